/*
 * Robolectric tests of the user space that UIMain reaches after sign-in. Each test seeds the
 * backend and app config inherited from StandInCase, signs in through StandInSession at a chosen
 * destination, and drives the UI by text, content description or view id. Every step that depends
 * on asynchronous UI work waits on a labelled condition through StandInSession.await. The static
 * helpers read the nested navigation host's current screen, find shown views by content
 * description, and open the side menu and tap one of its items.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user space reached from UIMain's start with a paired offer. */
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest extends StandInCase {
    private UIMain start() throws Exception {
        // The paired site is added only when the backend has none, so a test that adds its own
        // site-1 first, as the ERL test does, keeps that site and its settings.
        if (backend.sites.isEmpty()) backend.addSite("site-1", "PAIRED", "Paris");
        return StandInSession.signedIn(R.id.UIUserSpace);
    }

    /** The user space's own screen: the destination of its nested host. */
    static int screen(UIMain main) {
        // The main host's current fragment is the user space, and its child fragment manager holds
        // the nested host under nav_user_space_fragment.
        Fragment host = StandInSession.currentFragment(main).getChildFragmentManager().findFragmentById(R.id.nav_user_space_fragment);
        // Returning 0 while the nested host is missing or not yet a NavHostFragment lets
        // awaitScreen keep waiting instead of throwing; 0 is never a valid resource id, so it
        // never matches.
        if (!(host instanceof NavHostFragment)) return 0;
        NavDestination d = ((NavHostFragment) host).getNavController().getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    private static void awaitScreen(UIMain main, int id) {
        // The label uses the resource entry name, for example "screen UIUserSpacePower", so a
        // timeout names the expected screen.
        StandInSession.await("screen " + main.getResources().getResourceEntryName(id), () -> screen(main) == id);
    }

    /** The shown view described by [description]. */
    static View described(UIMain main, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches content descriptions that contain the text, ignoring case, so
        // more than one view can match "Menu".
        main.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only a shown match counts, which skips views in hidden layouts. Callers call
        // performClick on the result directly, so a missing view ends the test with a
        // NullPointerException.
        for (View v : found) if (v.isShown()) return v;
        return null;
    }

    private static DrawerLayout drawer(UIMain main) {
        // requireView throws if the current fragment has no view yet, so this is only called once
        // the user space is displayed.
        return StandInSession.currentFragment(main).requireView().findViewById(R.id.user_space_drawer);
    }

    /** Draws the screen as the display does at each frame (Robolectric draws none): the drawer slides in while drawn. */
    private static void awaitMenuOpen(UIMain main) {
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor's current size, and Bitmap.createBitmap rejects a width or
        // height of 0, so the window must already be laid out.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        StandInSession.await("the menu open", () -> {
            // Drawing inside the condition renders one more frame on every retry, which moves the
            // drawer's slide forward until isDrawerOpen reports true.
            decor.draw(frame);
            return drawer(main).isDrawerOpen(GravityCompat.START);
        });
    }

    /** Opens the side menu by its toolbar button and taps [item]. */
    private static void menu(UIMain main, String item) {
        described(main, "Menu").performClick();
        awaitMenuOpen(main);
        View menu = main.findViewById(R.id.user_space_menu);
        // The item is looked up again after the wait because the condition only returns whether
        // the item was found.
        StandInSession.await("\"" + item + "\" in the menu", () -> StandInSession.findText(menu, item) != null);
        StandInSession.tap(StandInSession.findText(menu, item));
        // Idling the main looper runs the work posted by the tap, such as navigation or starting
        // an activity, before the caller checks its result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theBottomBarSwitchesBetweenConsumptionPowerAndTheErl() throws Exception {
        UIMain main = start();
        // The user space opens on the consumption screen. Each bottom-bar item has the same id as
        // its destination, so clicking findViewById(id) leads to awaitScreen(id).
        awaitScreen(main, R.id.UIUserSpaceConsumption);
        StandInSession.await("the consumption's title", () -> StandInSession.findText(main.getWindow().getDecorView(), "Ma consommation") != null);
        main.findViewById(R.id.UIUserSpacePower).performClick();
        awaitScreen(main, R.id.UIUserSpacePower);
        StandInSession.await("the power's title", () -> StandInSession.findText(main.getWindow().getDecorView(), "Ma puissance") != null);
        main.findViewById(R.id.UIUserDevice).performClick();
        awaitScreen(main, R.id.UIUserDevice);
    }

    @Test
    public void theToolbarOpensTheMenuAndTheFeedbackOfTheScreen() throws Exception {
        backend.flags.put("device_state", "true");
        UIMain main = start();
        main.findViewById(R.id.UIUserDevice).performClick();
        awaitScreen(main, R.id.UIUserDevice);
        described(main, "Menu").performClick();
        awaitMenuOpen(main);

        described(main, "Votre avis").performClick();
        StandInSession.await("the feedback dialog", () -> main.getSupportFragmentManager().findFragmentByTag("UIUserSpaceToolbar") != null);
        // The feedback dialog opened from the device screen is tagged UIUserSpaceToolbar and
        // carries "ERL" as its feature argument.
        assertEquals("ERL", main.getSupportFragmentManager().findFragmentByTag("UIUserSpaceToolbar").requireArguments().getString("feature"));
    }

    @Test
    public void theMenuOpensTheServiceTheErlAndTheLinks() throws Exception {
        // The link is seeded before sign-in, and the "Éco-gestes" item must start an activity
        // whose data is exactly this URL.
        backend.texts.put("eco_gestures_link", "https://portal.example/eco");
        UIMain main = start();
        menu(main, "Mon ERL");
        awaitScreen(main, R.id.UIUserDevice);

        menu(main, "Éco-gestes");
        Intent eco = shadowOf(main).getNextStartedActivity();
        assertEquals("https://portal.example/eco", eco.getDataString());

        menu(main, "Mon espace client"); // not installed: its store page
        Intent store = shadowOf(main).getNextStartedActivity();
        // The actual URI is the assertion message, so a failure shows what was started instead.
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));

        menu(main, "Mon service");
        StandInSession.awaitDestination(main, R.id.UIUserService);
    }

    @Test
    public void theMenuDisconnects() throws Exception {
        UIMain main = start();
        menu(main, "Se déconnecter");
        // Disconnecting issues an auth request to the browser; answering it is what brings the app
        // back to the login screen.
        StandInSession.answerBrowser(main, StandInSession.nextAuthRequest(main));
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    @Test
    public void theErlScreenShowsWhetherTheDeviceSendsData() throws Exception {
        // Adding the site before start() makes start skip its own addSite. This site is then
        // marked as not sending data.
        backend.addSite("site-1", "PAIRED", "Paris").deviceLive = false;
        UIMain main = start();
        main.findViewById(R.id.UIUserDevice).performClick();
        awaitScreen(main, R.id.UIUserDevice);
        // The ViewModelProvider is scoped to the activity, so the test reads the ChartSelection
        // held at that scope.
        userspace.ChartSelection state = new androidx.lifecycle.ViewModelProvider(main).get(userspace.ChartSelection.class);
        // Boolean.FALSE.equals is false for both null and TRUE, so the wait ends only once the
        // state is explicitly false.
        StandInSession.await("the failed state", () -> Boolean.FALSE.equals(state.pendingState.getValue()));
        assertNotNull(StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Le module ne transmet plus de données. Vérifiez qu'il est bien branché et que votre box Internet est allumée."));
    }

    @Test
    public void theServiceShowsItsConditionsAndCookiesAndStopsTheOffer() throws Exception {
        backend.flags.put("device_state", "true");
        backend.flags.put("conditions", "false");
        UIMain main = start();
        menu(main, "Mon service");
        StandInSession.awaitDestination(main, R.id.UIUserService);

        StandInSession.clickText(main, "Voir les conditions");
        StandInSession.awaitDestination(main, R.id.UIUserConditions);
        assertNotNull("the tracking section (flag 13)", StandInSession.findText(StandInSession.currentFragment(main).requireView(),
                "Avec votre accord, nous mesurons l'audience de l'application."));
        View conditions = StandInSession.currentFragment(main).requireView();
        // With the conditions flag set to false, the conditions text must be absent, while the
        // conformity text next to it stays shown.
        assertNull("the conditions (flag 1)", StandInSession.findText(conditions, "Consultez les conditions générales d'utilisation du service."));
        assertNotNull("the conformity (flag 2)", StandInSession.findText(conditions, "Accessibilité : cette application est partiellement conforme au RGAA."));
        // Back returns from the conditions to the service screen, which the next steps need.
        main.getOnBackPressedDispatcher().onBackPressed();
        StandInSession.awaitDestination(main, R.id.UIUserService);

        StandInSession.clickText(main, "Arrêter le service");
        // The stop confirmation is a platform AlertDialog, so Robolectric's latest shown dialog
        // gives it. The later confirmation is a DialogFragment.
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // optString gives an empty string for a missing key, so an entry without status or reason
        // never matches.
        StandInSession.await("the UNSUBSCRIBED status", () -> backend.sites.get("site-1").statusHistory.stream()
                .anyMatch(st -> "UNSUBSCRIBED".equals(st.optString("status")) && "APP_USER_REQUEST".equals(st.optString("reason"))));
        // The DialogFragment can be attached before its dialog is created, so both the fragment
        // and getDialog are checked.
        StandInSession.await("the confirmation", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("UIUserService");
            return f != null && ((androidx.fragment.app.DialogFragment) f).getDialog() != null;
        });
        android.app.Dialog done = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UIUserService")).getDialog();
        ((android.app.AlertDialog) done).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the end of the offer sends the app to UINotQualified.
        StandInSession.awaitDestination(main, R.id.UINotQualified);
    }

    @Test
    public void theCookiesSectionsOpenAndTheAudienceSwitchOptsOutAndIn() throws Exception {
        // Tracking is saved as accepted before sign-in, so the first click on the switch opts out
        // and the second opts back in.
        app.config.saveTracking(true);
        UIMain main = start();
        menu(main, "Mon service");
        StandInSession.awaitDestination(main, R.id.UIUserService);
        StandInSession.clickText(main, "Gérer les cookies");
        StandInSession.awaitDestination(main, R.id.UIUserCookies);
        View cookies = StandInSession.currentFragment(main).requireView();
        String details = "Ils nous aident à améliorer l'application en mesurant son utilisation.";
        StandInSession.clickText(main, "Cookies de mesure d'audience");
        StandInSession.await("the audience details", () -> StandInSession.findText(cookies, details) != null);
        StandInSession.clickText(main, "Cookies de mesure d'audience");
        StandInSession.await("the audience details closed", () -> StandInSession.findText(cookies, details) == null);

        // The first SwitchCompat in the cookies view is taken as the audience switch.
        androidx.appcompat.widget.SwitchCompat audience = StandInSession.first(cookies, androidx.appcompat.widget.SwitchCompat.class);
        audience.performClick();
        StandInSession.await("opted out", () -> Boolean.FALSE.equals(app.config.loadTracking()));
        audience.performClick();
        StandInSession.await("opted in", () -> Boolean.TRUE.equals(app.config.loadTracking()));
    }

    @Test
    public void theMenuSpinnerSwitchesToTheOtherSiteAndItsScreen() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        backend.addSite("site-2", "SUBSCRIBED", "Lyon");
        // With two sites, the test starts at the site chooser rather than in the user space.
        UIMain main = StandInSession.signedIn(R.id.UIChooseSite);
        androidx.recyclerview.widget.RecyclerView list = StandInSession.currentFragment(main).requireView().findViewById(R.id.recycler);
        StandInSession.await("the site list", () -> list.getChildCount() == 2);
        // Row 0 is site-1, the paired one, which leads to the user space.
        list.getChildAt(0).performClick();
        StandInSession.awaitDestination(main, R.id.UIUserSpace);

        described(main, "Menu").performClick();
        awaitMenuOpen(main);
        android.widget.Spinner sites = main.findViewById(R.id.userSpaceSpinner);
        StandInSession.await("both sites", () -> sites.getCount() == 2 && sites.isShown());
        long now = android.os.SystemClock.uptimeMillis();
        sites.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0)); // the user's hand
        // Index 1 is site-2, whose SUBSCRIBED status sends the app to UISubscribeWelcome, and the
        // config then records 1 as the site index.
        sites.setSelection(1);
        StandInSession.awaitDestination(main, R.id.UISubscribeWelcome);
        assertEquals(1, app.config.siteIndex());
    }
}
