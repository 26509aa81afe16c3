package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.faq.InfoTrackingDialog;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The tracking-consent prompt and analytics, help and feature ratings, from UIMain's start. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest extends StandInCase {
    /** No tracking choice stored: the consent prompt shows. */
    @Before
    public void noTrackingChoice() {
        // Null, not false, is the unmade choice that brings the prompt.
        app.config.saveTracking(null);
    }

    private static DialogFragment shownDialog(UIMain main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the activity's top-level fragments are searched; the first instance of the type
            // whose dialog is showing is returned, and the type must be a DialogFragment subclass
            // for the casts.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void theConsentPromptAtFirstStartStoresTheChoiceAndTrackingStartsAfterIt() throws Exception {
        org.robolectric.android.controller.ActivityController<UIMain> first = Robolectric.buildActivity(UIMain.class).setup();
        StandInSession.await("the consent prompt", () -> shownDialog(first.get(), InfoTrackingDialog.class) != null);
        org.robolectric.RuntimeEnvironment.setQualifiers("+night"); // made anew while it shows: the start asks again
        UIMain main = first.recreate().get();
        StandInSession.awaitDestination(main, R.id.UILogin);
        StandInSession.await("the consent prompt", () -> shownDialog(main, InfoTrackingDialog.class) != null);
        // Recreating must not stack a second prompt on the restored one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InfoTrackingDialog).count());
        // Before the choice no login-screen event has been sent, whether or not a tracker exists
        // yet.
        assertTrue(app.getTracker() == null || !app.getTracker().getSent().contains(TrackingEvent.LOGIN_DISPLAY.trackingName));

        View dialogView = shownDialog(main, InfoTrackingDialog.class).requireView();
        StandInSession.findText(dialogView, "Accepter").performClick();
        // Accepting stores true and sends the optin event.
        StandInSession.await("the choice", () -> Boolean.TRUE.equals(app.config.loadTracking()));
        assertTrue(app.getTracker().getSent().contains("optin"));

        // A fresh activity with the stored choice shows no prompt and tracks the login screen.
        UIMain again = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(again, R.id.UILogin);
        assertNull(shownDialog(again, InfoTrackingDialog.class));
        assertTrue(app.getTracker().getSent().toString(), app.getTracker().getSent().contains(TrackingEvent.LOGIN_DISPLAY.trackingName));
    }

    @Test
    public void theHelpButtonOpensTheFaqPage() throws Exception {
        app.config.saveTracking(false);
        // The server-down flag sends the start to the server-down screen, with advisor calls
        // turned off.
        backend.flags.put("server_down", "true");
        backend.flags.put("advisor_call", "false");
        UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(main, R.id.UIServerDown);

        StandInSession.clickText(main, "Aide");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The positive button must start an ACTION_VIEW intent for the FAQ page.
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://faq.example", faq.getDataString());
    }

    @Test
    public void aRatingIsStoredByTheServerAndABadOneNeedsAReason() throws Exception {
        app.config.saveTracking(false);
        backend.addSite("site-1", "PAIRED", "Paris");
        // A failing backend during sign-in leads to the error screen, whose feedback button is
        // used here; the backend is restored before rating.
        backend.failBackend = true;
        org.robolectric.android.controller.ActivityController<UIMain> started = Robolectric.buildActivity(UIMain.class).setup();
        UIMain main = started.get();
        StandInSession.awaitDestination(main, R.id.UILogin);
        StandInSession.signIn(main);
        StandInSession.awaitDestination(main, R.id.UIError);
        backend.failBackend = false;

        // The feedback button lives in a child fragment of the current screen, found by its
        // container id.
        Fragment feedback = StandInSession.currentFragment(main).getChildFragmentManager().findFragmentById(R.id.btn_feedback);
        StandInSession.first(feedback.requireView(), android.widget.ImageButton.class).performClick();
        StandInSession.await("the rating sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        android.widget.TextView bad = (android.widget.TextView) StandInSession.findText(sheet.getWindow().getDecorView(), "Mauvais");
        bad.performClick();
        // Choosing a reaction tints its top icon white.
        StandInSession.await("the chosen reaction's icon white", () -> iconColor(bad) == android.graphics.Color.WHITE);
        View submit = StandInSession.findText(sheet.getWindow().getDecorView(), "Envoyer");
        // A bad rating with no reason keeps submit disabled, and nothing reaches the server.
        assertFalse(submit.isEnabled());
        assertTrue(backend.featureRatings.isEmpty());

        EditText reason = StandInSession.first(sheet.getWindow().getDecorView(), EditText.class);
        reason.setText("Trop lent");
        StandInSession.await("submit enabled", submit::isEnabled);
        submit.performClick();
        StandInSession.await("the rating", () -> !backend.featureRatings.isEmpty());
        JSONObject rating = backend.featureRatings.get(0);
        assertEquals("DISLIKE", rating.getString("response"));
        assertEquals("Trop lent", rating.getString("reason"));
        // After sending, a thanks dialog is added under the feedback tag.
        StandInSession.await("the thanks", () -> main.getSupportFragmentManager().findFragmentByTag("UIDialogFeedback") != null);

        // A good one the server failed to store is sent once at the next tap, though the app went to the background between.
        StandInSession.first(feedback.requireView(), android.widget.ImageButton.class).performClick();
        // Waits for a new sheet, not the first one still referenced, that holds the good option.
        StandInSession.await("the rating sheet again", () -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing()
                && StandInSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bien") != null);
        View good = StandInSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bien");
        backend.failBackend = true;
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        StandInSession.tap(good);
        // With the backend failing, the tap ends in a toast, counted against the number shown
        // before it.
        StandInSession.await("the failure's message", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        backend.failBackend = false;
        // Pause, stop, restart and resume stand for going to the background and back before the
        // second tap.
        started.pause().stop().restart().resume();
        StandInSession.tap(good);
        StandInSession.await("the good rating", () -> backend.featureRatings.size() == 2);
        long stored = System.currentTimeMillis();
        // One more second passes after the second rating arrives, so a repeated send would show as
        // a third.
        StandInSession.await("a second more", () -> System.currentTimeMillis() - stored > 1000);
        assertEquals("LIKE", backend.featureRatings.get(1).getString("response"));
        assertEquals(2, backend.featureRatings.size());
    }

    /** The tint of [button]'s icon above its word (a shape placeholder: its state's tint). */
    private static int iconColor(android.widget.TextView button) {
        // Reads private drawable fields by reflection: the top compound drawable (index 1) gives
        // its state, and that state's tint default colour is returned, or 0 when no tint is set.
        Object shape = org.robolectric.util.ReflectionHelpers.getField(button.getCompoundDrawables()[1], "mGradientState");
        android.content.res.ColorStateList tint = org.robolectric.util.ReflectionHelpers.getField(shape, "mTint");
        return tint == null ? 0 : tint.getDefaultColor();
    }
}
