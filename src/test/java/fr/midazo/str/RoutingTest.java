package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.ErrorCode;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start's routing table (J01) and its first screens (J03, J05–J08), signed in through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest extends StandInCase {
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
        String[][] routes = {{"SUBSCRIBED", "UISubscribeWelcome"}, {"MAINTENANCE", "UIDeliveryError"}, {"UNSUBSCRIBED", "UINotQualified"}};
        for (String[] route : routes) {
            backend.sites.clear();
            app.config.saveSites(new java.util.ArrayList<>());
            backend.addSite("site-1", route[0], "Paris");
            // The first start signs in; the next ones start with the stored session.
            UIMain main = route == routes[0] ? signIn() : Robolectric.buildActivity(UIMain.class).setup().get();
            StandInSession.awaitDestination(main, app.getResources().getIdentifier(route[1], "id", app.getPackageName()));
        }
    }

    @Test
    public void twoSitesOfferAChoiceAndTheTappedSiteOpensItsOffer() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        backend.addSite("site-2", "SUBSCRIBED", "Lyon");
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UIChooseSite);

        RecyclerView list = StandInSession.currentFragment(main).requireView().findViewById(R.id.recycler);
        StandInSession.await("the site list", () -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        StandInSession.awaitDestination(main, R.id.UISubscribeWelcome);
        assertEquals(1, app.config.siteIndex());
    }

    @Test
    public void aSiteWithoutOfferIsNotQualified() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris").offerMissing = true;
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UINotQualified);
    }

    @Test
    public void aRefusedSessionGoesBackToLogin() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        UIMain first = signIn();
        StandInSession.awaitDestination(first, R.id.UIUserSpace);

        backend.endSessions();
        UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    @Test
    public void aNetworkFailureWhileRefreshingTheTokenGoesBackToLogin() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        backend.tokenLifetimeSeconds = 30;
        UIMain first = signIn();
        StandInSession.awaitDestination(first, R.id.UIUserSpace);

        backend.unreachable = true;
        UIMain main = Robolectric.buildActivity(UIMain.class).setup().get();
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    @Test
    public void theErrorScreenRetriesTheRouting() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        backend.failBackend = true;
        backend.texts.put("config_error_retry_btn", "Réessayer");
        UIMain main = signIn();
        StandInSession.awaitDestination(main, R.id.UIError);
        assertEquals(ErrorCode.GET_OFFER_FAILED.code, StandInSession.destinationArguments(main).getInt("errorCode"));

        backend.failBackend = false;
        StandInSession.clickText(main, "Réessayer");
        StandInSession.awaitDestination(main, R.id.UIUserSpace);
        assertFalse(app.config.loadSites().isEmpty());
    }
}
