/*
 * Checks how a session ends in UIMain. Logging out through the disconnect button clears the stored
 * authorization and sites and raises the backend's revocation and end-session counters. A token
 * refresh that the backend refuses sends the user back to login with a toast.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log out and token upkeep through UIMain, against the stand-in sign-in service. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends StandInCase {
    @Test
    public void logOutEndsTheSessionAndShowsLogin() throws Exception {
        backend.addSite("site-1", "SUBSCRIBED", "Paris");
        // signedIn keeps this activity as the started one, so StandInCase's teardown finishes it
        // after the test.
        UIMain main = StandInSession.signedIn(R.id.UISubscribeWelcome);

        StandInSession.clickText(main, "Se déconnecter");
        StandInSession.answerBrowser(main, StandInSession.nextAuthRequest(main));

        StandInSession.awaitDestination(main, R.id.UILogin);
        assertFalse(app.config.loadAuthState().isAuthorized());
        assertTrue(app.config.loadSites().isEmpty());
        assertTrue(backend.revocations > 0);
        assertTrue(backend.sessionsEnded > 0);
    }

    @Test
    public void expiringTokensAreRefreshedAndALostSessionGoesBackToLogin() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        // A 30-second token lifetime makes the app refresh during sign-in, which refreshGrants
        // confirms.
        backend.tokenLifetimeSeconds = 30;
        UIMain main = StandInSession.signedIn(R.id.UIUserSpace);
        assertTrue(backend.refreshGrants > 0);

        // The live power polls the backend; once the sign-in service refuses the refresh, the session is lost.
        backend.endSessions();
        StandInSession.clickText(main, "Puissance");
        StandInSession.awaitDestination(main, R.id.UILogin);
        // The toast can appear after the navigation, so it is awaited before its text is compared.
        StandInSession.await("the session-lost toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_not_authenticated_description), ShadowToast.getTextOfLatestToast());
    }
}
