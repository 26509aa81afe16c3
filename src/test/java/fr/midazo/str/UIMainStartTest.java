/*
 * Starts UIMain as Robolectric launches it and checks where start-up lands. With no session and
 * the backend down, it shows login with texts from the stored tenant file. Stored flags can send
 * it to the server-down screen. After sign-in it reaches the user space, or the offer error when
 * the backend fails. write puts files beside the feature flag file, where the app reads them at
 * start.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.tracking.ErrorCode;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start and sign-in through UIMain as Robolectric launches it, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class UIMainStartTest extends StandInCase {
    /** Writes one of the app's stored files (feature_flipping.json, tenant_text.json) where STR reads them. */
    private void write(String file, String json) throws Exception {
        // The stored files share the flag file's directory; mkdirs creates it before the app has
        // written anything there.
        File dir = app.ff.getFile().getParentFile();
        dir.mkdirs();
        Files.write(new File(dir, file).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private UIMain start() {
        // setup runs create, start and resume, so routing has begun before the activity is
        // returned.
        ActivityController<UIMain> c = Robolectric.buildActivity(UIMain.class).setup();
        return c.get();
    }

    @Test
    public void withoutSessionOrServerTheStartShowsLoginWithItsTexts() throws Exception {
        // With the backend down, the text checked on screen can only come from the file written
        // before the start.
        backend.down = true;
        write("tenant_text.json", "{\"connexion_main_text\":\"Suivez votre consommation\"}");
        UIMain main = start();
        StandInSession.awaitDestination(main, R.id.UILogin);

        List<String> texts = StandInSession.visibleTexts(StandInSession.currentFragment(main).requireView());
        assertTrue(texts.toString(), texts.contains("Suivez votre consommation"));
        // The button's text is looked up as a string resource by name; an id of 0 would mean the
        // resource is absent.
        int button = app.getResources().getIdentifier("connexion_button", "string", app.getPackageName());
        assertNotEquals("R.string.connexion_button (fallback text) is missing", 0, button);
        assertTrue(texts.toString(), texts.contains(app.getString(button)));
    }

    @Test
    public void serverDownFlagInTheStoredFlagsRoutesToServerDown() throws Exception {
        backend.down = true;
        // The backend is down, so only the stored flag file can route the start to the server-down
        // screen.
        write("feature_flipping.json", "{\"server_down\":true}");
        UIMain main = start();
        StandInSession.awaitDestination(main, R.id.UIServerDown);
    }

    @Test
    public void signInRoutesTheOneSiteByItsOfferState() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        UIMain main = start();
        StandInSession.awaitDestination(main, R.id.UILogin);

        // Backed out of the sign-in with no answer: the loading overlay goes.
        StandInSession.installBrowser(app);
        StandInSession.first(StandInSession.currentFragment(main).requireView(), android.widget.Button.class).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = StandInSession.nextAuthRequest(main);
        // While the sign-in request is pending, the container overlay is visible. A cancelled
        // result must then hide it, which is awaited as GONE.
        assertEquals(android.view.View.VISIBLE, ((app.databinding.NavHostBinding) main.getBinding()).container.getVisibility());
        org.robolectric.Shadows.shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null);
        StandInSession.await("the overlay gone", () -> ((app.databinding.NavHostBinding) main.getBinding()).container.getVisibility() == android.view.View.GONE);

        // A second sign-in after the cancel must still complete.
        StandInSession.signIn(main);
        StandInSession.awaitDestination(main, R.id.UIUserSpace);
        assertTrue(app.config.loadAuthState().isAuthorized());
        // The first stored site's lastName holds the backend site's id.
        assertEquals("site-1", app.config.loadSites().get(0).lastName);
    }

    @Test
    public void failingBackendAfterSignInShowsTheOfferError() throws Exception {
        backend.addSite("site-1", "PAIRED", "Paris");
        // The offer call fails right after sign-in, so routing lands on the error screen with
        // GET_OFFER_FAILED.
        backend.failBackend = true;
        UIMain main = start();
        StandInSession.awaitDestination(main, R.id.UILogin);

        StandInSession.signIn(main);
        StandInSession.awaitDestination(main, R.id.UIError);
        assertEquals(ErrorCode.GET_OFFER_FAILED.code, StandInSession.destinationArguments(main).getInt("errorCode"));
    }
}
