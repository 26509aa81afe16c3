/*
 * Drives UIMain's start-up routing under Robolectric against the test backend: each test sets the
 * backend's sites, offer states and failure switches, starts the activity, then waits for the
 * navigation destination it expects. Most tests sign in through signIn; any later UIMain built in
 * the same test starts with the session the app has already stored. The outcomes covered are one
 * offer screen per state, the site chooser, not-qualified, a return to login once the session is
 * refused, and the error screen with its code and its retry.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.ErrorCode;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start's routing table and its first screens, signed in through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest extends StandInCase {
    /**
     * Builds and sets up a fresh UIMain, waits for login, and signs in. It then waits until
     * routing has left UILogin or the stored auth state is authorized, so the caller's
     * awaitDestination starts from a routing already under way.
     */
    private UIMain signIn() throws Exception {
        UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(main, R.id.UILogin);
        StandInSession.signIn(main);
        StandInSession.await("routing after sign-in", () -> StandInSession.destination(main) != R.id.UILogin
                || app.config.loadAuthState().isAuthorized());
        return main;
    }

    @Test
    public void eachOfferStateOpensItsScreen() throws Exception {
        // Each pair is an offer state for the only site and the resource name of the destination
        // it must open. For example, UNSUBSCRIBED must open UINotQualified.
        String[][] routes = {{"SUBSCRIBED", "UISubscribeWelcome"}, {"MAINTENANCE", "UIDeliveryError"}, {"UNSUBSCRIBED", "UINotQualified"}};
        for (String[] route : routes) {
            // Both the backend's sites and the app's stored sites are emptied, so each round
            // routes only the single site added next.
            backend.sites.clear();
            app.config.saveSites(new java.util.ArrayList<>());
            backend.addSite("site-1", route[0], "Paris");
            // The first start signs in; the next ones start with the stored session.
            UIMain main = route == routes[0] ? signIn() : Robolectric.buildActivity(UIMain.class).setup().get();
            // The destination id is resolved from its resource name at run time, because the table
            // holds names rather than R.id constants.
            StandInSession.awaitDestination(main, app.getResources().getIdentifier(route[1], "id", app.getPackageName()));
            // The delivery problem shows the offer's description.
            if (route[1].equals("UIDeliveryError")) StandInSession.await("the description", () -> StandInSession.visibleTexts(main.getWindow().getDecorView()).contains("https://tracking.example/parcel/42"));
        }
    }

    @Test
    public void twoSitesOfferAChoiceAndTheTappedSiteOpensItsOffer() throws Exception {
        // With two sites, routing stops on the chooser instead of opening an offer screen.
        backend.addSite("site-1", "PAIRED", "Paris");
        backend.addSite("site-2", "SUBSCRIBED", "Lyon");
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UIChooseSite);

        RecyclerView list = StandInSession.currentFragment(main).requireView().findViewById(R.id.recycler);
        StandInSession.await("the site list", () -> list.getChildCount() == 2);
        // Taps the second row, the SUBSCRIBED site. The welcome screen and a stored site index of
        // 1 then both show that the tapped position was used.
        list.getChildAt(1).performClick();
        StandInSession.awaitDestination(main, R.id.UISubscribeWelcome);
        assertEquals(1, app.config.siteIndex());
    }

    @Test
    public void aSiteWithoutOfferIsNotQualified() throws Exception {
        // offerMissing makes the backend answer this site's offer request without an offer.
        backend.addSite("site-1", "PAIRED", "Paris").offerMissing = true;
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UINotQualified);
    }

    @Test
    public void withoutASiteTheUserStaysNotQualifiedAndSignedIn() throws Exception {
        // No site is added, so the signed-in user has nothing to route to.
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UINotQualified);
        // Runs the main looper for one more second, so that any late navigation or sign-out would
        // already have happened before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(R.id.UINotQualified, StandInSession.destination(main));
        assertTrue(app.config.loadAuthState().isAuthorized());
        // The not-qualified screen also shows the app's version text.
        assertNotNull("the version", StandInSession.findText(StandInSession.currentFragment(main).requireView(), "1.0.139"));
    }

    @Test
    public void sitesLeftOutOfTheChoiceKeepTheSessionUntilItsDisconnectButton() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        backend.addSite("site-2", "MAINTENANCE", "Lyon");
        backend.addSite("site-3", "TERMINATED", "Nice");
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UIChooseSite);
        // Waits until the backend has counted one login for the first site, then checks that the
        // chooser and the session both remain.
        StandInSession.await("the login posted for the first site", () -> backend.sites.get("site-1").logins == 1);
        assertEquals(R.id.UIChooseSite, StandInSession.destination(main));
        assertTrue(app.config.loadAuthState().isAuthorized());

        StandInSession.clickText(main, "Se déconnecter");
        // The disconnect button starts an end-of-session request, which goes through the same
        // browser step as sign-in.
        StandInSession.answerBrowser(main, StandInSession.nextAuthRequest(main));
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    @Test
    public void aRefusedSessionGoesBackToLogin() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        UIMain first = signIn();
        StandInSession.awaitDestination(first, R.id.UIUserSpace);

        // endSessions makes the backend refuse the stored session, so a new UIMain routes to login
        // instead of the user space.
        backend.endSessions();
        UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    @Test
    public void aNetworkFailureWhileRefreshingTheTokenShowsTheNetworkErrorAndARefusedRefreshGoesBackToLogin() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        // A 30-second token lifetime makes later starts refresh the token, and the network failure
        // hits that refresh.
        backend.tokenLifetimeSeconds = 30;
        UIMain first = signIn();
        StandInSession.awaitDestination(first, R.id.UIUserSpace);

        backend.unreachable = true; // for the offer, then for the sites
        // In the first round stored sites exist, so the offer call fails. In the second round the
        // stored sites are cleared first, so the sites call fails. Both rounds must show
        // NETWORK_ERROR.
        for (int i = 0; i < 2; i++) {
            if (i == 1) app.config.saveSites(java.util.List.of());
            UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
            StandInSession.awaitDestination(main, R.id.UIError);
            assertEquals(ErrorCode.NETWORK_ERROR.code, StandInSession.destinationArguments(main).getInt("errorCode"));
        }

        backend.unreachable = false;
        // The backend is reachable again but the session has ended, so the refresh is refused and
        // the start goes to login.
        backend.endSessions();
        UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    @Test
    public void theErrorScreenRetriesTheRouting() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        // failBackend makes the offer request fail with GET_OFFER_FAILED. The retry button's label
        // comes from the backend's texts.
        backend.failBackend = true;
        backend.texts.put("config_error_retry_btn", "Réessayer");
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UIError);
        assertEquals(ErrorCode.GET_OFFER_FAILED.code, StandInSession.destinationArguments(main).getInt("errorCode"));
        assertNotNull("the code's message", StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Votre offre n'a pas pu être récupérée."));

        // failBackend is cleared before the retry is tapped, so the second routing reaches the
        // user space and stores the site.
        backend.failBackend = false;
        StandInSession.clickText(main, "Réessayer");
        StandInSession.awaitDestination(main, R.id.UIUserSpace);
        assertFalse(app.config.loadSites().isEmpty());
    }
}
