/*
 * Tests the screens that come before installation. Each test signs in with one site, whose offer
 * status and ticReportState pick the start screen. It then clicks through and checks both the
 * screen reached and what the backend recorded: the housing survey, the consent status or the TIC
 * report orders. start sets up the site, and click waits for a button before pressing it.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInBackend;

/** The screens before installation, reached from UIMain's start by the stand-in's offer. */
@RunWith(RobolectricTestRunner.class)
public class PreInstallTest extends StandInCase {
    /** Signs in with one site whose offer is [status]; returns UIMain on the screen the routing chose. */
    private UIMain start(String status, String ticReportState, int destination) throws Exception {
        // Each test adds site-1 itself, so the offer holds exactly the status passed.
        StandInBackend.SiteData site = backend.addSite("site-1", status, "Paris");
        if (ticReportState != null) site.offer.put("ticReportState", ticReportState);
        return StandInSession.signedIn(destination);
    }

    private static void click(UIMain main, String text) {
        // The wait requires the button to be present and enabled, since a click on a missing or
        // disabled view would change nothing.
        StandInSession.await("\"" + text + "\" shown", () -> {
            View v = StandInSession.findText(StandInSession.currentFragment(main).requireView(), text);
            return v != null && v.isEnabled();
        });
        StandInSession.clickText(main, text);
    }

    @Test
    public void erlPossessionRequirementsAndTheHousingSurvey() throws Exception {
        UIMain main = start("ASSIGNED", null, R.id.UICheckERLPossession);
        click(main, "Suivant");
        StandInSession.awaitDestination(main, R.id.UIRequirements);
        click(main, "C'est parti");
        StandInSession.awaitDestination(main, R.id.UIDeviceLocation);

        View next = StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Suivant");
        // Before a housing type is chosen, the distance choices are not shown.
        assertNull(StandInSession.findText(next.getRootView(), "0 à 5 m")); // the survey's scene: the choice alone
        click(main, "Une maison");
        next.performClick(); // refused: a house without its distance
        // The condition holds at once; it serves only to pass through StandInSession.await before
        // the checks below.
        StandInSession.await("a pass", () -> true);
        assertNull(backend.sites.get("site-1").housingSurvey);
        assertEquals(R.id.UIDeviceLocation, StandInSession.destination(main));
        click(main, "0 à 5 m");
        click(main, "Suivant");
        // The survey is posted only after both answers, and it records the HOUSE choice.
        StandInSession.await("the survey", () -> backend.sites.get("site-1").housingSurvey != null);
        JSONObject survey = backend.sites.get("site-1").housingSurvey;
        assertTrue(survey.toString(), survey.toString().contains("HOUSE"));
        StandInSession.awaitDestination(main, R.id.UIUserConsent);

        main.onBackPressed(); // back on the survey: the choice alone again, and the same choice moves on
        StandInSession.awaitDestination(main, R.id.UIDeviceLocation);
        assertNull(StandInSession.findText(StandInSession.currentFragment(main).requireView(), "0 à 5 m"));
        click(main, "Une maison");
        click(main, "0 à 5 m");
    }

    @Test
    public void consentPostsTheStatusAndStartsTheInstallation() throws Exception {
        // With the survey off but consent on, "C'est parti" leads to UIUserConsent.
        backend.flags.put("housing_survey", "false");
        UIMain main = start("ASSIGNED", null, R.id.UICheckERLPossession);
        click(main, "Suivant");
        StandInSession.awaitDestination(main, R.id.UIRequirements);
        click(main, "C'est parti");
        StandInSession.awaitDestination(main, R.id.UIUserConsent);

        android.widget.CheckBox box = StandInSession.first(StandInSession.currentFragment(main).requireView(), android.widget.CheckBox.class);
        // The box is ticked before the start button is pressed.
        box.performClick();
        click(main, "Commencer l'installation");
        StandInSession.awaitDestination(main, R.id.UIErlInstallation);
        // Consent is posted as the offer's current status CONSENTED.
        assertEquals("CONSENTED", backend.sites.get("site-1").offer.getJSONObject("currentStatus").getString("status"));
    }

    @Test
    public void aDeliveredTicReportStartsTheTicInstallation() throws Exception {
        UIMain main = start("ASSIGNED", "DELIVERED", R.id.UICheckTicPossession);
        click(main, "Commencer l'installation");
        StandInSession.awaitDestination(main, R.id.UITicInstallation);
    }

    @Test
    public void anOrderedTicReportCanBeCancelled() throws Exception {
        // An ORDERED ticReportState routes to UIDeliveryTic.
        UIMain main = start("ASSIGNED", "ORDERED", R.id.UIDeliveryTic);
        assertNotNull(StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Votre demande a été envoyée."));
        // An order is placed on the backend so that the cancel has one to remove.
        backend.sites.get("site-1").ticReportOrders.add(new JSONObject().put("date", "2026-12-01T10:00:00Z"));
        click(main, "Annuler la demande");
        StandInSession.awaitDestination(main, R.id.UIErlInstallation);
        assertTrue(backend.sites.get("site-1").ticReportOrders.isEmpty());
    }
}
