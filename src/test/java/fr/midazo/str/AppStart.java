package fr.midazo.str;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInBackend;

/**
 * Not a test: the program's start (README). Starts the stand-in servers, launches UIMain with
 * Robolectric, optionally signs in, prints the visible screen's texts and writes a PNG to
 * target/screenshots/. Its name does not match Surefire's default includes; run it with
 *   mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Options: -Dstart.signIn=true (sign in through the stand-in), -Dstart.offer=PAIRED (the state of the
 * offer of the one site the stand-in serves: ASSIGNED, CONSENTED, SEALED, SUBSCRIBED, PAIRED,
 * MAINTENANCE...), -Dstart.sites=1 (how many such sites).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInBackend backend = StandInSession.backend();
        int sites = Integer.getInteger("start.sites", 1);
        for (int i = 1; i <= sites; i++) {
            backend.addSite("site-" + i, System.getProperty("start.offer", "PAIRED"), "Paris");
        }
        // Not closed: the start only shows the screens (destroying the activity is not part of the start).
        ActivityController<UIMain> c = Robolectric.buildActivity(UIMain.class).setup();
        UIMain main = c.get();
        StandInSession.await("the start destination", () -> StandInSession.destination(main) != 0);
        snap(main, "start");
        if (Boolean.getBoolean("start.signIn")) {
            int login = StandInSession.destination(main);
            StandInSession.signIn(main);
            StandInSession.await("routing after sign-in", () -> StandInSession.destination(main) != login);
            StandInSession.awaitDestination(main, StandInSession.destination(main));
            snap(main, "signed-in");
        }
    }

    private static void snap(UIMain main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        System.out.println("=== screen " + name + ": " + StandInSession.destinationName(main) + " ===");
        dump(root, 0);
        Fragment host = main.getSupportFragmentManager().findFragmentById(fr.midazo.str.edf.R.id.nav_host_fragment);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) dumpDialog(f);
        if (host != null) for (Fragment f : host.getChildFragmentManager().getFragments()) dumpDialog(f);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** A dialog the screen shows on top (its own window), e.g. the tracking consent. */
    private static void dumpDialog(Fragment f) {
        Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return;
        System.out.println("--- dialog " + f.getClass().getSimpleName() + " ---");
        dump(dialog.getWindow().getDecorView(), 1);
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
