/*
 * Drives the app's installation wizards end to end under Robolectric. Each test signs in against
 * the backend that StandInCase holds and lets UIMain route to a start screen. It then presses
 * labelled buttons and waits on the current step of the navigation host nested in the shown
 * screen. The helpers chain: toErlInstallation reaches the ERL installation graph, toDeviceConfig
 * and toTicReportOrder continue from it, and toUpdate enters by the user space. Backend flags set
 * beforehand turn off optional steps. A StandInErl made by erl() answers the device search and the
 * Wi-Fi provisioning, and awaitErl advances the main looper's clock so that its timed pauses
 * elapse.
 */
package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static fr.midazo.str.StandInSession.sheet;
import static fr.midazo.str.StandInSession.tap;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.briteria.ErlBleViewModel;
import app.tracking.AudioChannel;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIConnectErl;
import fr.midazo.str.ui.UIMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInErl;

/** The installation wizards walked from UIMain's start, the ERL's provisioning and the TIC report order. */
@RunWith(RobolectricTestRunner.class)
public class InstallWizardTest extends StandInCase {
    private UIMain start(String ticReportState, int destination) throws Exception {
        // site-1 is added only when absent, so a test that has already added it with a changed
        // offer, as the three-phase test does, keeps that offer. ticReportState is written only
        // when it is non-null.
        if (!backend.sites.containsKey("site-1")) backend.addSite("site-1", "ASSIGNED", "Paris");
        if (ticReportState != null) backend.sites.get("site-1").offer.put("ticReportState", ticReportState);
        // destination is the screen that the routing is expected to pick for this offer.
        return StandInSession.signedIn(destination);
    }

    /** The wizard's own step: the destination of the host nested in the current screen. */
    private static String step(UIMain main) {
        // The wizard's steps live in a NavHostFragment nested in the current screen, so the
        // activity's own destination cannot tell them apart. The first such host found is the one
        // read.
        for (Fragment f : StandInSession.currentFragment(main).getChildFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) {
                NavDestination d = ((NavHostFragment) f).getNavController().getCurrentDestination();
                Fragment shown = f.getChildFragmentManager().getPrimaryNavigationFragment();
                // This returns "none" while the host has no destination or its shown fragment is
                // not yet resumed, so awaitStep keeps polling through a transition instead of
                // matching a screen that is not up. Otherwise it returns the destination's
                // resource entry name, such as "UISearchLinky".
                return d == null || shown == null || !shown.isResumed() ? "none" : main.getResources().getResourceEntryName(d.getId());
            }
        }
        // This is returned when the current screen holds no nested host, for example while the
        // requirements screen shows.
        return "no host";
    }

    /** The requirements screen's title and instructions that show, once one pair does. */
    private static java.util.List<String> requirements(UIMain main) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        StandInSession.await("one title and its instructions", () -> {
            // The list is cleared on each poll so texts from earlier passes don't pile up. The
            // wait ends only when exactly two matching texts show, a title and its instructions.
            shown.clear();
            for (String t : StandInSession.visibleTexts(StandInSession.currentFragment(main).requireView())) {
                if (t.startsWith("Avant de") || t.startsWith("Munissez-vous")) shown.add(t);
            }
            return shown.size() == 2;
        });
        return shown;
    }

    private static void awaitStep(UIMain main, String name) {
        // step never returns null, and its "none" and "no host" never equal a screen name, so this
        // waits until the named screen is resumed.
        StandInSession.await("step " + name, () -> name.equals(step(main)));
    }

    private static void next(UIMain main, String text) {
        // The wait's label includes the current step, to make a timeout readable. The wait
        // requires the button to exist and be enabled before clickText, since a click on a
        // disabled or missing view would change nothing and the test would fail later, far from
        // the cause.
        StandInSession.await("\"" + text + "\" on " + step(main), () -> {
            View v = StandInSession.findText(StandInSession.currentFragment(main).requireView(), text);
            return v != null && v.isEnabled();
        });
        StandInSession.clickText(main, text);
    }

    /**
     * The full process (no TIC report) without survey or consent step, from the start
     * through the possession check and the requirements into the ERL installation; [off] are
     * further flags turned off.
     */
    private UIMain toErlInstallation(String... off) throws Exception {
        // With both flags off, "C'est parti" leads straight to UIErlInstallation, skipping
        // UIDeviceLocation and UIUserConsent.
        backend.flags.put("housing_survey", "false");
        backend.flags.put("consent_step", "false");
        // Callers pass "sealed_dialog" and "tic_questions" to drop the dialogs after UISearchLinky
        // and UIRemoveLinkyCover, so walk can press "Suivant" straight through.
        for (String flag : off) backend.flags.put(flag, "false");
        UIMain main = start(null, R.id.UICheckERLPossession);
        next(main, "Suivant");
        StandInSession.awaitDestination(main, R.id.UIRequirements);
        // A first install shows these texts, while the update's requirements show different ones
        // (see toUpdate).
        assertEquals(java.util.List.of("Avant de commencer", "Munissez-vous de votre module et du mot de passe de votre box."), requirements(main));
        next(main, "C'est parti");
        StandInSession.awaitDestination(main, R.id.UIErlInstallation);
        return main;
    }

    @Test
    public void theErlInstallationWalksToThePermissions() throws Exception {
        // Tracking is turned on so that the refusal reaches the tracker and shows in getSent().
        app.config.saveTracking(true);
        UIMain main = toErlInstallation("sealed_dialog", "tic_questions");
        awaitStep(main, "UISearchLinky"); // the offer's meter number, grouped
        // The search covers the whole decor view, not only the current fragment's view.
        StandInSession.await("the meter's number", () -> StandInSession.visibleTexts(main.getWindow().getDecorView()).contains("01 23 45 678901 23"));
        walk(main, "UISearchLinky", "UIRemoveLinkyCover", "UIConnectErl", "UIWaitErlSignal", "UIWaitErlCharged", "UIUserPermissions");

        // No permission is granted yet, so this press makes the activity request them, and
        // Robolectric's shadow records the request.
        next(main, "Autoriser"); // refused: tracked, and no second request
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        // No system dialog appears under Robolectric, so the test answers each requested
        // permission with PERMISSION_DENIED through the activity's callback.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        StandInSession.await("the refusal", () -> app.getTracker().getSent().contains(TrackingEvent.USER_PERMISSIONS_REJECT.trackingName));
        // The same request object is still the last one, which shows that the refusal did not
        // trigger another request.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());

        allowBluetooth(); // as the user answers the system's prompts
        next(main, "Autoriser");
        awaitStep(main, "UIDeviceConfig");
    }

    @Test
    public void aThreePhaseMetersOfferGivesTheStepsItsPowerMode() throws Exception {
        // site-1 is added before toErlInstallation so that start's containsKey check keeps this
        // offer and its changed typeCode.
        backend.addSite("site-1", "ASSIGNED", "Paris").offer.getJSONObject("linkyInfo").put("typeCode", "63");
        UIMain main = toErlInstallation("sealed_dialog", "tic_questions");
        walk(main, "UISearchLinky", "UIRemoveLinkyCover", "UIConnectErl");
        // The nested host is found by its id; after the walk, its primary navigation fragment is
        // the UIConnectErl screen.
        Fragment host = StandInSession.currentFragment(main).getChildFragmentManager().findFragmentById(R.id.nav_erl_install_fragment);
        UIConnectErl connect = (UIConnectErl) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The test expects the offer's typeCode "63" to reach the view model as AudioChannel.TRI.
        assertEquals(AudioChannel.TRI, ((ErlBleViewModel) connect.erlViewModel.getValue()).powerMode.getValue());
    }

    private static void walk(UIMain main, String... steps) {
        // The loop awaits each step in order and presses "Suivant" between steps but not after the
        // last, so the caller acts on the final step itself.
        for (int i = 0; i < steps.length; i++) {
            awaitStep(main, steps[i]);
            if (i < steps.length - 1) next(main, "Suivant");
        }
    }

    @Test
    public void theUpdateRebootsTheErlBeforeWaitingForItsCharge() throws Exception {
        UIMain main = toUpdate();
        // Unlike the first install, the update goes through UIRebootErl in place of UIConnectErl
        // and UIWaitErlSignal.
        walk(main, "UISearchLinky", "UIRemoveLinkyCover", "UIRebootErl", "UIWaitErlCharged", "UIUserPermissions");
    }

    /** From the start with a paired offer, through "Mon ERL" and the requirements, into the update. */
    private UIMain toUpdate() throws Exception {
        // A PAIRED offer routes to UIUserSpace, from which "Mon ERL" and then "Reconfigurer le
        // Wi-Fi" open the update.
        backend.addSite("site-1", "PAIRED", "Paris");
        UIMain main = StandInSession.signedIn(R.id.UIUserSpace);
        StandInSession.clickText(main, "Mon ERL");
        next(main, "Reconfigurer le Wi-Fi");
        StandInSession.awaitDestination(main, R.id.UIRequirements);
        assertEquals(java.util.List.of("Avant de reconfigurer", "Munissez-vous du nouveau mot de passe de votre box."), requirements(main));
        next(main, "C'est parti");
        StandInSession.awaitDestination(main, R.id.UIErlUpdate);
        return main;
    }

    @Test
    public void theUpdateJoinsTheNewWifiWithoutConfiguringMqttAgain() throws Exception {
        // erl() runs before the walk, because it grants the permissions; without them, "Suivant"
        // after UIWaitErlCharged would lead to UIUserPermissions.
        StandInErl erl = erl();
        UIMain main = toUpdate();
        walk(main, "UISearchLinky", "UIRemoveLinkyCover", "UIRebootErl", "UIWaitErlCharged");
        next(main, "Suivant");
        awaitErl(erl, "the Wi-Fi setup", () -> "UIWifiSetup".equals(step(main)));
        typePassword(main, "secret");
        next(main, "Connecter le module");
        awaitErl(erl, "the success", () -> StandInSession.destination(main) == R.id.UIInstallationSuccess);
        // The update joins the new network but sends no MQTT configuration, so mqttConfig stays
        // null.
        assertEquals("Maison", erl.joinedSsid);
        assertNull(erl.mqttConfig);
    }

    @Test
    public void theTicInstallationWalksToThePermissions() throws Exception {
        // A DELIVERED ticReportState routes to UICheckTicPossession rather than
        // UICheckERLPossession.
        UIMain main = start("DELIVERED", R.id.UICheckTicPossession);
        next(main, "Commencer l'installation");
        StandInSession.awaitDestination(main, R.id.UITicInstallation);
        // The TIC installation skips the cover and connection steps of the ERL installation.
        walk(main, "UISearchLinky", "UIWaitErlSignal", "UIWaitErlCharged", "UIUserPermissions");
    }

    @Test
    public void aTicReportCuesItsVideoOnceThePlayerIsReady() throws Exception {
        // The backend text supplies the video id that the player is expected to cue.
        backend.texts.put("tic_report_install_video_link", "tic-video");
        UIMain main = start("DELIVERED", R.id.UICheckTicPossession);
        next(main, "Commencer l'installation");
        StandInSession.awaitDestination(main, R.id.UITicInstallation);
        awaitStep(main, "UISearchLinky");

        app.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)); // the player waits for the network
        // Idling runs the main looper's queued tasks, including the broadcast's delivery.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.webkit.WebView player = StandInSession.first(StandInSession.currentFragment(main).requireView(), android.webkit.WebView.class);
        // Robolectric's WebView shadow keeps the interfaces added to the view, so the library's
        // bridge can be fetched by its name.
        Object bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) bridge).sendReady(); // as the page's script does
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        looper.runOneTask(); // the ready listeners
        looper.runOneTask(); // the cue
        // The cue carries the id from the backend text and a start of 0.0 seconds.
        assertEquals("javascript:cueVideo('tic-video', 0.0)", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void aSealedMeterIsReportedElseTheCoverComesOff() throws Exception {
        // No extra flags are off here, so the sealed dialog follows UISearchLinky.
        UIMain first = toErlInstallation();
        awaitStep(first, "UISearchLinky");
        next(first, "Suivant");
        // From here on the test uses the UIMain returned by recreateClosing, not first; the
        // "Suivant" that follows opens the dialog again on it.
        UIMain main = StandInSession.recreateClosing("UIDialogInfoSealed");
        next(main, "Suivant");
        // The "not sealed" answer continues to the cover step.
        tap(main, "UIDialogInfoSealed", "Non, il n'est pas scellé");
        awaitStep(main, "UIRemoveLinkyCover");

        // "Précédent" returns to UISearchLinky so the other answer can be tried on the same
        // dialog.
        next(main, "Précédent");
        awaitStep(main, "UISearchLinky");
        next(main, "Suivant");
        tap(main, "UIDialogInfoSealed", "Oui, il est scellé");
        tap(main, "UIDialogInfoSealed", "J'ai compris");
        // A sealed meter shows on the backend as a SEALED entry in the site's status history.
        StandInSession.await("the SEALED status", () -> backend.sites.get("site-1").statusHistory.stream()
                .anyMatch(s -> "SEALED".equals(s.optString("status"))));
    }

    @Test
    public void theTicQuestionsLeadToTheConnectionOrToATicReport() throws Exception {
        // Only the sealed dialog is off, so the TIC questions appear after UIRemoveLinkyCover.
        UIMain first = toErlInstallation("sealed_dialog");
        walk(first, "UISearchLinky", "UIRemoveLinkyCover");
        next(first, "Suivant");
        UIMain main = StandInSession.recreateClosing("UIDialogInfoTic");
        next(main, "Suivant");
        // Not seeing the terminals skips the other questions and goes on to the connection step.
        tap(main, "UIDialogInfoTic", "Non, je ne les vois pas");
        awaitStep(main, "UIConnectErl");

        next(main, "Précédent");
        awaitStep(main, "UIRemoveLinkyCover");
        next(main, "Suivant");
        // The static overload answers the questions the other way, which ends on the order screen.
        toTicReportOrder(main);
    }

    /** The TIC questions' answers that call for a TIC report: terminals seen, C1/C2 free, I1/I2 free. */
    private static void toTicReportOrder(UIMain main) {
        // Each tap answers one question of the dialog, in the order the dialog asks them.
        tap(main, "UIDialogInfoTic", "Oui, je les vois");
        tap(main, "UIDialogInfoTic", "Non, elles sont libres");
        tap(main, "UIDialogInfoTic", "Oui, elles sont libres");
        StandInSession.awaitDestination(main, R.id.UITicReportOrder);
    }

    /** From the start through the wizard's TIC questions to the TIC report order. */
    private UIMain toTicReportOrder() throws Exception {
        // This overload reaches the same questions from the start, then gives the same answers.
        UIMain main = toErlInstallation("sealed_dialog");
        walk(main, "UISearchLinky", "UIRemoveLinkyCover");
        next(main, "Suivant");
        toTicReportOrder(main);
        return main;
    }

    @Test
    public void aTicReportOrderReachesTheServerAndItsCancelReturnsToTheInstallation() throws Exception {
        UIMain main = toTicReportOrder();
        next(main, "Confirmer la demande");
        StandInSession.awaitDestination(main, R.id.UITicReportThanks);
        // The confirmation posts exactly one order to the site.
        assertEquals(1, backend.sites.get("site-1").ticReportOrders.size());
        // The order is also kept in the preferences under "lastTicReport", and the stored value
        // holds a ticDate field.
        assertTrue(app.preferences().getSharedPreferences().getString("lastTicReport", "").contains("ticDate"));

        // Cancelling removes the order on the backend, sets the offer's ticReportState to
        // CANCELLED and returns to the installation.
        next(main, "Annuler ma demande");
        StandInSession.awaitDestination(main, R.id.UIErlInstallation);
        assertTrue(backend.sites.get("site-1").ticReportOrders.isEmpty());
        assertEquals("CANCELLED", backend.sites.get("site-1").offer.optString("ticReportState"));
    }

    @Test
    public void previousLeavesTheTicReportOrderForTheInstallation() throws Exception {
        UIMain main = toTicReportOrder();
        // Leaving with "Précédent" returns to the installation and posts no order.
        next(main, "Précédent");
        StandInSession.awaitDestination(main, R.id.UIErlInstallation);
        assertTrue(backend.sites.get("site-1").ticReportOrders.isEmpty());
    }

    @Test
    public void aFailingOrderStaysWithTheErrorTextAndTheThanksCanDisconnect() throws Exception {
        UIMain main = toTicReportOrder();
        // failBackend makes the backend fail the confirmation's request.
        backend.failBackend = true;
        next(main, "Confirmer la demande");
        // The failure shows as a toast while the order screen stays and no order is stored.
        StandInSession.await("the error", () -> "Une erreur est survenue. Veuillez réessayer plus tard.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.UITicReportOrder, StandInSession.destination(main));
        assertTrue(backend.sites.get("site-1").ticReportOrders.isEmpty());

        // With the backend restored, the same screen retries and reaches the thanks screen.
        backend.failBackend = false;
        next(main, "Confirmer la demande");
        StandInSession.awaitDestination(main, R.id.UITicReportThanks);
        next(main, "Me déconnecter");
        // The sign-out goes through the browser; answering the next auth request lets the app
        // reach UILogin.
        StandInSession.answerBrowser(main, StandInSession.nextAuthRequest(main));
        StandInSession.awaitDestination(main, R.id.UILogin);
    }

    private void allowBluetooth() {
        // The test grants the scan, connect and fine location permissions, then enables the
        // adapter and the GPS provider, so the permissions step has nothing left to ask.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.bluetooth.BluetoothManager bluetooth = (android.bluetooth.BluetoothManager) app.getSystemService(android.content.Context.BLUETOOTH_SERVICE);
        shadowOf(bluetooth.getAdapter()).setEnabled(true);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void withPermissionsBluetoothAndLocationTheChargeStepGoesToTheDeviceSearch() throws Exception {
        allowBluetooth();
        UIMain main = toErlInstallation("sealed_dialog", "tic_questions");
        walk(main, "UISearchLinky", "UIRemoveLinkyCover", "UIConnectErl", "UIWaitErlSignal", "UIWaitErlCharged");
        next(main, "Suivant");
        // With everything already allowed, "Suivant" from the charge step skips UIUserPermissions.
        awaitStep(main, "UIDeviceConfig");
    }

    @Test
    public void busyC1C2TerminalsReportTheMeterSealed() throws Exception {
        UIMain main = toErlInstallation("sealed_dialog");
        walk(main, "UISearchLinky", "UIRemoveLinkyCover");
        next(main, "Suivant");
        tap(main, "UIDialogInfoTic", "Oui, je les vois");
        // Busy C1/C2 terminals lead to an acknowledgement that also disconnects.
        tap(main, "UIDialogInfoTic", "Oui, elles sont occupées");
        tap(main, "UIDialogInfoTic", "J'ai compris, me déconnecter");
        // The report carries both the SEALED status and the reason "C1C2".
        StandInSession.await("SEALED for C1C2", () -> backend.sites.get("site-1").statusHistory.stream()
                .anyMatch(st -> "SEALED".equals(st.optString("status")) && "C1C2".equals(st.optString("reason"))));
    }

    /** Waits on the ERL's provisioning, whose pauses (seconds to minutes) run on the looper's clock: 1 s a turn. */
    private static void awaitErl(StandInErl erl, String what, java.util.function.BooleanSupplier done) {
        // The limit is 60 s of wall-clock time. Each turn makes the ERL advertise again, then
        // moves the looper's clock 1 s, so a pause of 90 s on the looper takes 90 turns. The
        // condition is checked after each advance.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            erl.advertise();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            if (done.getAsBoolean()) return;
            try {
                // The short real sleep gives work on other threads real time to run between turns.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    private static void typePassword(UIMain main, String password) {
        // The text is set straight on the first UIPassField in the current screen's view.
        StandInSession.first(StandInSession.currentFragment(main).requireView(), fr.midazo.str.ui.UIPassField.class).setText(password);
    }

    /** An ERL in reach with two networks around it, "Maison" taking "secret". */
    private StandInErl erl() {
        allowBluetooth();
        StandInErl erl = new StandInErl(app);
        // -40 is the higher level, so "Maison" is the strongest network; the device-search test
        // expects it to be selected first.
        erl.networks.put("Voisin", -80);
        erl.networks.put("Maison", -40);
        // Only "Maison" has a password here; tests add others as they need them.
        erl.passwords.put("Maison", "secret");
        return erl;
    }

    /** From the start to the device search of the ERL installation. */
    private UIMain toDeviceConfig() throws Exception {
        UIMain main = toErlInstallation("sealed_dialog", "tic_questions");
        // This precondition holds: erl() or allowBluetooth() must have run first, or "Suivant"
        // from UIWaitErlCharged leads to UIUserPermissions instead of the device search.
        walk(main, "UISearchLinky", "UIRemoveLinkyCover", "UIConnectErl", "UIWaitErlSignal", "UIWaitErlCharged");
        next(main, "Suivant");
        return main;
    }

    @Test
    public void theErlIsFoundAndCheckedThenJoinsTheWifiAndTheOfferIsPaired() throws Exception {
        StandInErl erl = erl();
        UIMain main = toDeviceConfig();
        awaitErl(erl, "the configuration's bar moving", () -> {
            com.slaviboy.progressbar.ProgressBar bar = StandInSession.first(StandInSession.currentFragment(main).requireView(), com.slaviboy.progressbar.ProgressBar.class);
            // A percentage above 0 shows that the configuration with the ERL has begun.
            return bar != null && bar.getPercentage() > 0;
        });
        awaitErl(erl, "the Wi-Fi setup", () -> "UIWifiSetup".equals(step(main)));
        View setup = StandInSession.currentFragment(main).requireView();
        assertEquals("the strongest first", "Maison", ((android.widget.Spinner) StandInSession.first(setup, android.widget.Spinner.class)).getSelectedItem().toString());
        next(main, "Connecter le module");
        // An empty password is refused with a toast, and the screen stays.
        assertEquals("Veuillez saisir le mot de passe du réseau Wi-Fi.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        typePassword(main, "secret");
        next(main, "Connecter le module");
        awaitErl(erl, "the success", () -> StandInSession.destination(main) == R.id.UIInstallationSuccess);
        assertEquals("Maison", erl.joinedSsid);
        // The message argument is mqttConfig itself, so a failure shows what was sent.
        assertTrue(erl.mqttConfig, erl.mqttConfig.contains("mqtt.example"));
        assertTrue(backend.sites.get("site-1").statusHistory.stream().anyMatch(st -> "PAIRED".equals(st.optString("status"))));
        next(main, "Mon service");
        StandInSession.awaitDestination(main, R.id.UIUserSpace);
        // The wizard's feedback button fragment is removed once the wizard is left.
        assertNull("the wizard's feedback button left in the activity", main.getSupportFragmentManager().findFragmentById(R.id.btn_feedback));
    }

    @Test
    public void anErlWhoseSerialIsUnreadableOrAnotherIsRefusedAndARetryFindsTheRightOne() throws Exception {
        StandInErl erl = erl();
        // With informing off, the search ends on the error screen showing "Code erreur : 14".
        erl.informing = false;
        UIMain main = toDeviceConfig();
        awaitErl(erl, "the error screen", () -> "UIInstallationError".equals(step(main)));
        assertNotNull(StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Code erreur : 14"));

        erl.informing = true;
        // With the ERL informing again, serial "ERL-9999" is refused with code 15, and "ERL-0001"
        // gets through to the Wi-Fi setup.
        erl.serial = "ERL-9999";
        next(main, "Réessayer");
        // The screen is already UIInstallationError from the first attempt, so the wait also
        // requires the new code's text; the step check alone would hold at once.
        awaitErl(erl, "the error screen", () -> "UIInstallationError".equals(step(main))
                && StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Code erreur : 15") != null);

        erl.serial = "ERL-0001";
        next(main, "Réessayer");
        awaitErl(erl, "the Wi-Fi setup", () -> "UIWifiSetup".equals(step(main)));
    }

    @Test
    public void noErlInReachEndsOnTheErrorScreenWhoseExitLeavesTheWizard() throws Exception {
        StandInErl erl = erl();
        // An ERL that never advertises ends the search on the error screen with code 12.
        erl.advertising = false;
        UIMain main = toDeviceConfig();
        awaitErl(erl, "the error screen", () -> "UIInstallationError".equals(step(main)));
        assertNotNull(StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Code erreur : 12"));
        next(main, "Quitter");
        // "Quitter" leaves the wizard for the possession check.
        StandInSession.awaitDestination(main, R.id.UICheckERLPossession);
    }

    @Test
    public void aWrongPasswordLeadsBackToTheWifiSetupWithTheError() throws Exception {
        StandInErl erl = erl();
        // "Voisin" gets a password, so "wrong" fails as a wrong password for a known network.
        erl.passwords.put("Voisin", "autre");
        UIMain first = toDeviceConfig();
        awaitErl(erl, "the Wi-Fi setup", () -> "UIWifiSetup".equals(step(first)));
        android.widget.Spinner networks = StandInSession.first(StandInSession.currentFragment(first).requireView(), android.widget.Spinner.class);
        networks.setSelection(1); // the weaker one, still chosen once the screen is made anew (a switch to night mode)
        StandInSession.await("Voisin chosen", () -> "Voisin".equals(networks.getSelectedItem().toString()));
        // main is the activity made anew with the "+night" qualifier; first is no longer used.
        UIMain main = StandInSession.recreate("+night");
        awaitStep(main, "UIWifiSetup");
        // The weaker network chosen before recreation is still the one selected.
        assertEquals("Voisin", ((android.widget.Spinner) StandInSession.first(StandInSession.currentFragment(main).requireView(), android.widget.Spinner.class)).getSelectedItem().toString());
        typePassword(main, "wrong");
        next(main, "Connecter le module");
        // The step is already UIWifiSetup, so the wait also requires the error layout and the "Mot
        // de passe incorrect" text.
        awaitErl(erl, "the Wi-Fi setup again", () -> "UIWifiSetup".equals(step(main))
                && StandInSession.first(StandInSession.currentFragment(main).requireView(), com.google.android.material.textfield.TextInputLayout.class) != null
                && StandInSession.findText(StandInSession.currentFragment(main).requireView(), "Mot de passe incorrect") != null);
        // The failed attempt joins no network and pairs nothing on the backend.
        assertNull(erl.joinedSsid);
        assertFalse(backend.sites.get("site-1").statusHistory.stream().anyMatch(st -> "PAIRED".equals(st.optString("status"))));
    }

    @Test
    public void aNetworkTheErlDoesNotListIsTypedByHand() throws Exception {
        StandInErl erl = erl();
        erl.passwords.put("Cachée", "secret"); // not broadcast: never scanned
        UIMain main = toDeviceConfig();
        awaitErl(erl, "the Wi-Fi setup", () -> "UIWifiSetup".equals(step(main)));
        next(main, "Mon réseau n'apparaît pas");
        // The test presses the dialog's negative button; after that, the setup screen takes a
        // network name typed into its text field.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        View setup = StandInSession.currentFragment(main).requireView();
        typePassword(main, "secret");
        next(main, "Connecter le module");
        // With the name still empty, the attempt is refused with a toast.
        assertEquals("Veuillez saisir le nom du réseau Wi-Fi.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The name goes into the first TextInputEditText of the setup view kept from before.
        StandInSession.first(setup, com.google.android.material.textfield.TextInputEditText.class).setText("Cachée");
        next(main, "Connecter le module");
        awaitErl(erl, "the success", () -> StandInSession.destination(main) == R.id.UIInstallationSuccess);
        assertEquals("Cachée", erl.joinedSsid);
    }
}
