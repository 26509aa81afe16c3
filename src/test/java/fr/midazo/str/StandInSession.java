package fr.midazo.str;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.auth.AppState;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInBackend;

/**
 * Test helper: the JVM's one stand-in server (target/standin) and the app's real sign-in path,
 * driven as a user and a browser would: UILogin's connect button, AppAuth's management activity,
 * the browser step answered by the stand-in, the redirect, the result back to UIMain.
 */
public final class StandInSession {
    private static StandInBackend backend;
    private static org.robolectric.android.controller.ActivityController<UIMain> started;
    private static android.graphics.Bitmap frame;

    private StandInSession() {
    }

    /**
     * For the start of each test: the stand-in server, started on first use, with its data cleared
     * (no sites, flags, texts; up). Also drops lifecycle's shared AndroidViewModelFactory, which
     * keeps the Application of the first test of the JVM (its view models would use that old STR).
     */
    public static synchronized StandInBackend backend() throws Exception {
        java.lang.reflect.Field shared = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        shared.setAccessible(true);
        shared.set(null, null);
        if (backend == null) backend = StandInBackend.start(new File("target/standin"));
        backend.sites.clear();
        backend.flags.clear();
        backend.texts.clear();
        backend.featureRatings.clear();
        backend.answers.clear();
        backend.failBackend = false;
        backend.down = false;
        backend.unreachable = false;
        backend.tokenLifetimeSeconds = 3600;
        backend.refreshGrants = backend.revocations = backend.sessionsEnded = 0;
        return backend;
    }

    /** UIMain started and signed in through the stand-in sign-in service; waits for [destination]. */
    public static UIMain signedIn(int destination) throws Exception {
        started = org.robolectric.Robolectric.buildActivity(UIMain.class).setup();
        UIMain main = started.get();
        awaitDestination(main, R.id.UILogin);
        signIn(main);
        awaitDestination(main, destination);
        return main;
    }

    /** UIMain made anew in [qualifiers] (such as "+land"), as the system does on a rotation: the orientation it asked for is kept. */
    public static UIMain recreate(String qualifiers) {
        int orientation = started.get().getRequestedOrientation();
        org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers);
        UIMain main = started.recreate().get();
        main.setRequestedOrientation(orientation);
        return main;
    }

    /** UIMain made anew (a switch to night mode) while the sheet under [tag] shows; waits until the sheet, whose caller is gone, has closed. */
    public static UIMain recreateClosing(String tag) {
        await(tag + " shown", () -> sheet(started.get(), tag) != null);
        UIMain main = recreate("+night");
        await(tag + " closed", () -> main.getSupportFragmentManager().findFragmentByTag(tag) == null);
        return main;
    }

    /** The test's signed-in UIMain sent to the background and brought back. */
    public static void backgroundAndBack() {
        started.pause().stop().restart().resume();
    }

    /** Ends the test's signed-in UIMain, so that none of its loads reaches the server in the next test. */
    public static void finishStarted() {
        if (started != null) started.pause().stop().destroy();
        started = null;
    }

    /** Idles the main looper (letting network threads answer) until [done] holds; fails after 30 s. */
    public static void await(String what, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // runs due frames too
            drawFrame();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Draws the started UIMain's window as a device's frame would: MotionLayout moves its transitions as it is drawn. */
    private static void drawFrame() {
        View root = started == null ? null : started.get().getWindow().getDecorView();
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        }
        root.draw(new android.graphics.Canvas(frame));
    }

    public static NavController nav(UIMain main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return ((NavHostFragment) host).getNavController();
    }

    /** The id of UIMain's current destination, 0 before the start destination is set. */
    public static int destination(UIMain main) {
        try {
            return nav(main).getCurrentDestination() == null ? 0 : nav(main).getCurrentDestination().getId();
        } catch (RuntimeException noGraphYet) {
            return 0;
        }
    }

    public static Bundle destinationArguments(UIMain main) {
        NavBackStackEntry entry = nav(main).getCurrentBackStackEntry();
        return entry == null ? null : entry.getArguments();
    }

    /** Waits until the start (or routing) ends on [destinationId] and its fragment is resumed. */
    public static void awaitDestination(UIMain main, int destinationId) {
        String name = main.getResources().getResourceEntryName(destinationId);
        await("destination " + name + " (now " + destinationName(main) + ")", () -> {
            if (destination(main) != destinationId) return false;
            Fragment shown = currentFragment(main);
            return shown != null && shown.isResumed();
        });
    }

    public static String destinationName(UIMain main) {
        int id = destination(main);
        return id == 0 ? "none" : main.getResources().getResourceEntryName(id);
    }

    public static Fragment currentFragment(UIMain main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A browser on the simulated device (Robolectric has none, and AppAuth needs one), then the
     * app's AppState rebuilt as STR builds it, so its AuthorizationService finds the browser.
     */
    public static void installBrowser(STR app) {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        PackageInfo info = new PackageInfo();
        info.packageName = browser.getPackageName();
        info.signatures = new Signature[] {new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        app.sso = new AppState(app.config, app.ff, new AuthorizationService(app),
                new AppState.ClientConfig(NoClientAuthentication.INSTANCE));
    }

    /**
     * Signs in from UILogin (UIMain must show it): taps connect, answers the browser step with the
     * stand-in, delivers the redirect and hands the management activity's result back to UIMain.
     * The token exchange and the routing then run in the app; wait with {@link #awaitDestination}.
     */
    public static void signIn(UIMain main) throws Exception {
        installBrowser((STR) main.getApplication());
        Button connect = findButton(currentFragment(main).requireView());
        connect.performClick();
        answerBrowser(main, nextAuthRequest(main));
    }

    /** Waits for the next AppAuth request (sign-in or end of session) that UIMain starts for a result. */
    public static ShadowActivity.IntentForResult nextAuthRequest(UIMain main) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        await("an AppAuth request", () -> {
            // Robolectric also lists here the starts that AppAuth's own activities made
            for (ShadowActivity.IntentForResult r; (r = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getExtras() != null && r.intent.getExtras().containsKey("authRequest")) return (request[0] = r) != null;
            }
            return false;
        });
        return request[0];
    }

    /**
     * The browser step of an AppAuth request that UIMain started for a result (sign-in or end of
     * session): AppAuth's management activity opens the browser, the stand-in answers, the redirect
     * comes back, and the management activity's result goes back to UIMain.
     */
    public static void answerBrowser(UIMain main, ShadowActivity.IntentForResult request) {
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, request.intent).setup();
        Intent browserIntent = nextStarted(management.get(), i -> Intent.ACTION_VIEW.equals(i.getAction()) && i.getData() != null);
        String redirect = backend.authorize(browserIntent.getData().toString());

        ActivityController<RedirectUriReceiverActivity> receiver = Robolectric.buildActivity(
                RedirectUriReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create();
        Intent response = nextStarted(receiver.get(), i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(AuthorizationManagementActivity.class.getName()));
        management.pause().newIntent(response).resume();

        ShadowActivity shadowManagement = shadowOf(management.get());
        shadowOf(main).receiveResult(request.intent, shadowManagement.getResultCode(), shadowManagement.getResultIntent());
    }

    /** The next activity start (Robolectric records them for the whole app) that [matches]. */
    private static Intent nextStarted(android.app.Activity from, java.util.function.Predicate<Intent> matches) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (matches.test(i)) return i;
        }
        throw new AssertionError("no matching activity start from " + from.getClass().getSimpleName());
    }

    /** The texts of the visible TextViews under [v], in tree order. */
    public static java.util.List<String> visibleTexts(View v) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return texts;
        if (v instanceof android.widget.TextView) texts.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the visible view of the current screen that shows [text] (or its clickable parent). */
    public static void clickText(UIMain main, String text) {
        View view = findText(currentFragment(main).requireView(), text);
        if (view == null) fail("no visible \"" + text + "\" in " + visibleTexts(currentFragment(main).requireView()));
        tap(view);
    }

    /** Clicks [view], or its first clickable parent. */
    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The window of the dialog shown under [tag], null while there is none. */
    public static View sheet(UIMain main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || ((androidx.fragment.app.DialogFragment) f).getDialog() == null ? null
                : ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    /** Waits for [text] in the dialog shown under [tag], then taps it. */
    public static void tap(UIMain main, String tag, String text) {
        await("\"" + text + "\" in " + tag, () -> sheet(main, tag) != null && findText(sheet(main, tag), text) != null);
        tap(findText(sheet(main, tag), text));
    }

    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of [type] under [v], in tree order. */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Button findButton(View v) {
        if (v instanceof Button && v.getVisibility() == View.VISIBLE) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
