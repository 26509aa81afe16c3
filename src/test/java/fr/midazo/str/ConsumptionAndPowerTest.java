package fr.midazo.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import review.ReviewClient;
import standin.StandInBackend;

/** Consumption, live power, equivalence, device-down dialog, power charts and the review prompt from UIMain's start. */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionAndPowerTest extends StandInCase {
    /**
     * The site added by the latest start() or visitWithReviewManager(); tests change its fields
     * after sign-in to change the answers that follow.
     */
    private StandInBackend.SiteData site;

    /** Starts with a site paired a day ago. */
    private UIMain start() throws Exception {
        site = backend.addSite("site-1", "PAIRED", "Paris");
        // The offer's status is dated a day back;
        // aSitePairedUnderAnHourAgoShowsThatItsConsumptionIsComing skips this step and gets the
        // waiting messages instead of totals.
        site.offer.getJSONObject("currentStatus").put("date", ZonedDateTime.now().minusDays(1).toString());
        return StandInSession.signedIn(R.id.UIUserSpace);
    }

    private static List<String> texts(UIMain main) {
        // Texts come in the order StandInSession lists them; awaitShown, livePower and the toolbar
        // reads rely on neighbouring entries belonging together.
        return StandInSession.visibleTexts(main.getWindow().getDecorView());
    }

    /** Waits until the screen shows [expected] in a row. */
    private static void awaitShown(UIMain main, String... expected) {
        // The expected strings must appear as one contiguous run, so a value, its unit and its tag
        // have to sit side by side in the list; polling until then rather than asserting once.
        StandInSession.await(String.join(" ", expected) + " shown", () -> Collections.indexOfSubList(texts(main), List.of(expected)) >= 0);
    }

    /** A number as the screens show it: the default locale, at most [digits] decimals, the rest cut. */
    private static String shown(double value, int digits) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.DOWN);
        // Going through Float.toString first keeps float precision, so 0.30000000000000004 becomes
        // 0.3 before cutting; RoundingMode.DOWN then truncates, e.g. 12.349 with two digits gives
        // 12.34 in the default locale's separators.
        return format.format(new java.math.BigDecimal(Float.toString((float) value)));
    }

    /** The answer the server computed for a series: of those asked, the one with the latest (or earliest) beginning. */
    private JSONObject answer(String series, boolean latest) {
        // Waits for at least one answer of the series, so the key list below is never empty.
        StandInSession.await(series + " asked", () -> backend.answers.keySet().stream().anyMatch(k -> k.startsWith(series + " ")));
        List<String> keys = new ArrayList<>();
        for (String k : backend.answers.keySet()) if (k.startsWith(series + " ")) keys.add(k);
        // Keys sort as plain text; the text after the series is taken to sort in time order, so
        // the first key is the earliest beginning and the last the latest.
        Collections.sort(keys);
        return backend.answers.get(latest ? keys.get(keys.size() - 1) : keys.get(0));
    }

    private static DialogFragment dialog(UIMain main, String tag) {
        // Polls by tag and returns that fragment; the cast fails if the tag belongs to a fragment
        // that is not a DialogFragment.
        StandInSession.await("dialog " + tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The live power shown (kW): its whole part and its decimals, as the screen writes them. */
    private static float livePower(UIMain main) {
        List<String> t = texts(main);
        int unit = Collections.indexOfSubList(t, List.of("kVA", "En ce moment"));
        // The whole part sits just before the unit and the comma-led decimals one entry earlier,
        // so they are joined whole part first: texts [",45", "3", "kVA", "En ce moment"] give "3"
        // + ".45" = 3.45 kW. Call only after liveValueShown is true; otherwise indexOfSubList
        // returns -1 and get throws.
        return Float.parseFloat(t.get(unit - 1) + t.get(unit - 2).replace(',', '.'));
    }

    private static boolean liveValueShown(UIMain main) {
        List<String> t = texts(main);
        int unit = Collections.indexOfSubList(t, List.of("kVA", "En ce moment"));
        // True only once the decimals entry, which begins with a comma, sits two places before the
        // unit; toPower waits for this so livePower can parse afterwards.
        return unit >= 2 && t.get(unit - 2).startsWith(",");
    }

    /** From the user space to the power screen, once its live power shows. */
    private static UIMain toPower(UIMain main) {
        main.findViewById(R.id.UIUserSpacePower).performClick();
        StandInSession.await("the live power", () -> liveValueShown(main));
        return main;
    }

    /** Waits until the screen shows how many units of [unitWatts] make the live power shown, with their word. */
    private static void awaitEquivalence(UIMain main, int unitWatts, String one, String many) {
        StandInSession.await(many + " of the power shown", () -> {
            // Recomputed on every poll from the value shown at that moment: 2.35 kW with 100 W
            // units gives round(23.5) = 24, written with the plural word; a count of 0 or 1 takes
            // the singular.
            int n = Math.round(livePower(main) * 1000 / unitWatts);
            return Collections.indexOfSubList(texts(main), List.of(String.valueOf(n), n >= 2 ? many : one)) >= 0;
        });
    }

    @Test
    public void theConsumptionShowsTheMonthAndYearAndTheLastHourAndTodayTabs() throws Exception {
        UIMain main = start();
        JSONObject month = answer("v2/sites/-/consumptions MONTHS 1", true).getJSONArray("consumptions").getJSONObject(0);
        JSONObject year = answer("v2/sites/-/consumptions YEARS 1", true).getJSONArray("consumptions").getJSONObject(0);
        // Month and year are compared cut to whole units; the last hour and today below use two
        // decimals for cost and one for energy.
        awaitShown(main, shown(month.getJSONObject("cost").getDouble("total"), 0), "€", "TTC", shown(month.getJSONObject("energyMeter").getDouble("total"), 0), "kWh");
        awaitShown(main, shown(year.getJSONObject("cost").getDouble("total"), 0), "€", "TTC", shown(year.getJSONObject("energyMeter").getDouble("total"), 0), "kWh");

        JSONObject lastHour = answer("v2/sites/-/consumptions HOURS 1", true).getJSONArray("consumptions").getJSONObject(0);
        awaitShown(main, shown(lastHour.getJSONObject("cost").getDouble("total"), 2), "€", "TTC", shown(lastHour.getJSONObject("energyMeter").getDouble("total"), 1), "kWh");
        StandInSession.clickText(main, shown(lastHour.getJSONObject("cost").getDouble("total"), 2)); // the info sheet
        StandInSession.await("the info sheet", () -> StandInSession.sheet(main, "UIUserSpaceConsumption") != null
                && StandInSession.findText(StandInSession.sheet(main, "UIUserSpaceConsumption"), "Les valeurs de consommation sont mises à jour régulièrement.") != null);
        dialog(main, "UIUserSpaceConsumption").dismiss();
        // Switching to the day tab leads to a DAYS request, whose latest answer is then read.
        StandInSession.clickText(main, "Aujourd'hui");
        JSONObject today = answer("v2/sites/-/consumptions DAYS 1", true).getJSONArray("consumptions").getJSONObject(0);
        awaitShown(main, shown(today.getJSONObject("cost").getDouble("total"), 2), "€", "TTC", shown(today.getJSONObject("energyMeter").getDouble("total"), 1), "kWh");
    }

    @Test
    public void theConsumptionTabsFollowTheirFlags() throws Exception {
        // With the last-hour flag off the pager holds a single page, and its title does not appear
        // among the texts.
        backend.flags.put("consumption_last_hour", "false");
        UIMain main = start();
        // Waits for the adapter as well as the view, since the item count is read from it next.
        StandInSession.await("the pages", () -> main.findViewById(R.id.consumption_viewpager) != null
                && ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.consumption_viewpager)).getAdapter() != null);
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.consumption_viewpager)).getAdapter().getItemCount());
        JSONObject month = answer("v2/sites/-/consumptions MONTHS 1", true).getJSONArray("consumptions").getJSONObject(0);
        awaitShown(main, shown(month.getJSONObject("cost").getDouble("total"), 0), "€", "TTC", shown(month.getJSONObject("energyMeter").getDouble("total"), 0), "kWh");
        JSONObject today = answer("v2/sites/-/consumptions DAYS 1", true).getJSONArray("consumptions").getJSONObject(0);
        awaitShown(main, shown(today.getJSONObject("cost").getDouble("total"), 2), "€", "TTC", shown(today.getJSONObject("energyMeter").getDouble("total"), 1), "kWh");
        assertFalse(texts(main).contains("Dernière heure"));
    }

    @Test
    public void aSitePairedUnderAnHourAgoShowsThatItsConsumptionIsComing() throws Exception {
        // No status date is set here, unlike start(), and the screen shows its two waiting
        // messages instead of totals.
        backend.addSite("site-1", "PAIRED", "Paris");
        UIMain main = StandInSession.signedIn(R.id.UIUserSpace);
        awaitShown(main, "Votre consommation de la dernière heure apparaîtra ici.", "Vos premières données de consommation arrivent bientôt.");
    }

    @Test
    public void theLivePowerIsTheServersInKwWithTheSubscribedPowerAndItsEquivalence() throws Exception {
        UIMain main = toPower(start());
        float kw = livePower(main);
        boolean sent = false;
        // The value shown is accepted if it matches, within 1e-6 kW, the site's watts for any
        // second of the last 30, which covers the time between the backend's answer and this read.
        for (int s = 0; s < 30 && !sent; s++) sent = Math.abs(site.watts(Instant.now().minusSeconds(s)) / 1000 - kw) < 1e-6;
        assertTrue(kw + " kW is a power the server sent", sent);
        awaitShown(main, "9", "kVA", "Puissance souscrite");
        int grey = main.getColor(R.color.grey_middle);
        // The header title of the ConnectionFragment found in the fragment tree carries the chips'
        // colour: grey here, red in the next test.
        StandInSession.await("the chips in grey", () -> connection(main).getBinding().headerBinding.titleText.getCurrentTextColor() == grey);
        // 100 W per person: 1.2 kW is shown as 12 people.
        awaitEquivalence(main, 100, "personne sur un vélo", "personnes sur un vélo");
    }

    @Test
    public void theChipsTurnRedPastTheSubscribedPower() throws Exception {
        UIMain main = start();
        // Set after start() but before the power screen opens, so its answers use a 3 kVA
        // subscription and a 3500 W base.
        site.subscribedPowerKva = 3;
        site.baseWatts = 3500;
        toPower(main);
        awaitShown(main, "3", "kVA", "Puissance souscrite");
        int red = main.getColor(R.color.live_max);
        StandInSession.await("the chips in red", () -> connection(main).getBinding().headerBinding.titleText.getCurrentTextColor() == red);
    }

    private static app.ixnetec.ConnectionFragment connection(UIMain main) {
        // Depth-first search from the activity's fragment manager through the child managers of
        // added fragments; returns the first ConnectionFragment met, or null when none is in the
        // tree.
        java.util.ArrayDeque<androidx.fragment.app.FragmentManager> managers = new java.util.ArrayDeque<>(List.of(main.getSupportFragmentManager()));
        while (!managers.isEmpty()) {
            for (androidx.fragment.app.Fragment f : managers.pop().getFragments()) {
                if (f instanceof app.ixnetec.ConnectionFragment) return (app.ixnetec.ConnectionFragment) f;
                // A child manager is pushed as soon as its fragment is seen, so it is searched
                // before managers queued earlier; fragments that are not added are not descended
                // into.
                if (f.isAdded()) managers.push(f.getChildFragmentManager());
            }
        }
        return null;
    }

    @Test
    public void theEquivalenceChoiceIsStoredAndShown() throws Exception {
        UIMain first = toPower(start());
        StandInSession.tap(StandInSession.findText(first.getWindow().getDecorView(), "personnes sur un vélo"));
        // recreateClosing receives the equivalence dialog's tag; the test then waits for the live
        // power again and reopens the dialog on the new activity.
        UIMain main = StandInSession.recreateClosing("UIDialogEquivalence");
        StandInSession.await("the live power", () -> liveValueShown(main));
        StandInSession.tap(StandInSession.findText(main.getWindow().getDecorView(), "personnes sur un vélo"));
        StandInSession.tap(main, "UIDialogEquivalence", "panneaux solaires");
        // The choice is made, then the dialog is cancelled rather than confirmed, and it must
        // still be kept and stored as SOLAR.
        dialog(main, "UIDialogEquivalence").requireDialog().cancel();
        StandInSession.await("solar panels shown", () -> texts(main).stream().anyMatch(t -> t.startsWith("panneau")));
        assertEquals("SOLAR", app.config.getPreferences().getString("equivalence", null));
        // 300 W per panel: 1.2 kW is shown as 4 panels.
        awaitEquivalence(main, 300, "panneau solaire", "panneaux solaires");
    }

    @Test
    public void aSilentErlOpensTheDeviceDownDialogToRetryOrToTheErlScreen() throws Exception {
        UIMain main = start();
        // The device is silent before the power screen opens, so no live value arrives.
        site.deviceLive = false;
        main.findViewById(R.id.UIUserSpacePower).performClick();
        long shown = System.currentTimeMillis();
        dialog(main, "UIDialogDeviceDown");
        // The dialog must not come before 20 s of silence since the click.
        assertTrue("after 20 s of silence", System.currentTimeMillis() - shown >= 20_000);
        assertNotNull(StandInSession.findText(StandInSession.sheet(main, "UIDialogDeviceDown"), "Votre ERL ne répond pas"));

        site.deviceLive = true; // back: the retry shows its power
        StandInSession.tap(main, "UIDialogDeviceDown", "Réessayer");
        StandInSession.await("the live power", () -> liveValueShown(main));
        // A retry that gets a live value closes the dialog.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("UIDialogDeviceDown") == null);

        site.deviceLive = false; // the first dialog's result is no answer to the second, which waits alone
        dialog(main, "UIDialogDeviceDown");
        long again = System.currentTimeMillis();
        StandInSession.await("24 s more", () -> System.currentTimeMillis() - again > 24_000);
        // After 24 s more of silence there is still one fragment under the dialog's tag, so the
        // silence did not add a second.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> "UIDialogDeviceDown".equals(f.getTag())).count());

        // Recreated with the night qualifier; the restored dialog's buttons must still act on the
        // new activity.
        UIMain remade = StandInSession.recreate("+night");
        StandInSession.tap(remade, "UIDialogDeviceDown", "Voir mon ERL");
        // The button leads to the device screen, and the power screen can still be opened from
        // there.
        StandInSession.await("the ERL screen", () -> UserSpaceTest.screen(remade) == R.id.UIUserDevice);
        remade.findViewById(R.id.UIUserSpacePower).performClick();
        StandInSession.await("the power screen again", () -> UserSpaceTest.screen(remade) == R.id.UIUserSpacePower);
    }

    @Test
    public void theChartsShowTheServersAveragesTheContractLinesAndTheMaxPowers() throws Exception {
        UIMain main = start();
        main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // the manifest's, which Robolectric does not apply
        main.findViewById(R.id.UIUserSpacePower).performClick();
        StandInSession.await("the power tabs", () -> texts(main).contains("Dernière heure"));
        backend.failBackend = true; // a failed load's error shows once, not again at the next resume that loads
        StandInSession.clickText(main, "Dernière heure");
        dialog(main, "UIIxneTec"); // the zoom hint
        StandInSession.await("the load's error", () -> ShadowToast.shownToastCount() > 0);
        // Counted once the failed load's toast has shown; the reload at the next resume must add
        // none.
        int errors = ShadowToast.shownToastCount();
        backend.failBackend = false;
        StandInSession.backgroundAndBack();
        StandInSession.await("the chart drawn", () -> chart(main) != null && chart(main).getData() != null);
        assertEquals(errors, ShadowToast.shownToastCount());
        LineChart chart = chart(main);

        // The chart's positive points must equal the latest one-minute answer, reversed into time
        // order and converted to kW.
        assertEquals(kwInTimeOrder(answer("v2/sites/-/elec-average-powers MINUTES 1", true)), drawn(chart));

        List<Float> lines = new ArrayList<>();
        for (LimitLine l : chart.getAxisLeft().getLimitLines()) lines.add(l.getLimit());
        // Three limit lines on the left axis, at 3, 6 and 9 kW in that order.
        assertEquals(List.of(3f, 6f, 9f), lines);

        // Both max-power requests share this key prefix; the later beginning is read as the
        // month's, the earlier as the year's.
        JSONObject monthMaxPower = answer("v3/sites/-/elec-max-powers null null", true).getJSONObject("maxMaxPower");
        JSONObject yearMaxPower = answer("v3/sites/-/elec-max-powers null null", false).getJSONObject("maxMaxPower");
        double monthMax = monthMaxPower.getDouble("value");
        double yearMax = yearMaxPower.getDouble("value");
        NumberFormat oneDigit = NumberFormat.getNumberInstance();
        oneDigit.setMinimumFractionDigits(1);
        oneDigit.setMaximumFractionDigits(1);
        oneDigit.setRoundingMode(RoundingMode.DOWN);
        // Max powers show with exactly one decimal, cut after passing through float: 7.06 shows as
        // 7.0, and 7 also as 7.0.
        StandInSession.await("the max powers", () -> texts(main).contains(oneDigit.format(new java.math.BigDecimal(Float.toString((float) monthMax)))) && texts(main).contains(oneDigit.format(new java.math.BigDecimal(Float.toString((float) yearMax)))));
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // Each max power's date is shown as day/month/year after the word le.
        assertTrue(texts(main).containsAll(List.of("le " + ZonedDateTime.parse(monthMaxPower.getString("date")).format(day),
                "le " + ZonedDateTime.parse(yearMaxPower.getString("date")).format(day))));

        // Turned as the system turns it: in landscape a drag reads the point at the mark into the toolbar, a pinch refines the interval.
        UserSpaceTest.described(main, "Pivoter").performClick();
        // Tapping the rotate button only requests landscape; recreating with +land applies the
        // matching configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        UIMain land = StandInSession.recreate("+land");
        // The chart needs its gesture listener and the toolbar's first text must be a time before
        // the drag's effect can be compared.
        StandInSession.await("the landscape chart and its point", () -> chart(land) != null && chart(land).getOnChartGestureListener() != null
                && texts(land).get(0).matches("\\d\\d:\\d\\d"));
        List<String> before = texts(land).subList(0, 3);
        // One finger dragged from 30% to 60% of the chart's width.
        touch(land, chart(land), new float[] {0.3f}, new float[] {0.6f});
        StandInSession.await("another point in the toolbar", () -> !texts(land).subList(0, 3).equals(before));
        List<String> read = texts(land).subList(0, 3);
        // The earliest 30-minute answer is searched for the half hour whose start time, kW value
        // and tenths of kW match the three toolbar texts read after the drag.
        JSONArray halfHours = answer("v2/sites/-/elec-average-powers MINUTES 30", false).getJSONArray("averagePowers");
        boolean found = false;
        for (int i = 0; i < halfHours.length(); i++) {
            JSONObject average = halfHours.getJSONObject(i);
            float kw = (float) average.getDouble("value") / 1000f;
            // Toolbar form: start time as HH:mm in the system zone, kW cut to three decimals, and
            // kW times ten rounded; 1.2345 kW gives 1.234 (in the locale's form) and 12.
            found |= read.equals(List.of(Instant.parse(average.getJSONObject("period").getString("startTime")).atZone(java.time.ZoneId.systemDefault())
                    .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")), shown(kw, 3), String.valueOf(Math.round(kw * 10))));
        }
        assertTrue(read + " is a half hour of the server's", found);
        // The fingers start 0.1 of the width apart (0.45 to 0.55) and end 0.44 apart (0.28 to
        // 0.72), a spread 4.4 times wider.
        touch(land, chart(land), new float[] {0.45f, 0.55f}, new float[] {0.28f, 0.72f}); // x4.4
        List<Float> fiveMinutes = kwInTimeOrder(answer("v2/sites/-/elec-average-powers MINUTES 5", false));
        // After the pinch the chart must show the earliest five-minute answer's averages.
        StandInSession.await("the chart drawn from five minutes' averages", () -> drawn(chart(land)).equals(fiveMinutes));
    }

    /** The server's averages in kW, in time order (it sends the latest first). */
    private static List<Float> kwInTimeOrder(JSONObject answer) throws Exception {
        JSONArray averages = answer.getJSONArray("averagePowers");
        List<Float> sent = new ArrayList<>();
        // Walks the array from its end so the list runs oldest first, dividing watts by 1000 as
        // floats.
        for (int i = averages.length() - 1; i >= 0; i--) sent.add((float) averages.getJSONObject(i).getDouble("value") / 1000f);
        return sent;
    }

    /** The chart's points above zero (those it has data for). */
    private static List<Float> drawn(LineChart chart) {
        List<Float> drawn = new ArrayList<>();
        // Only the first data set is read; points at zero or below are left out of the comparison.
        for (Entry e : chart.getData().getDataSets().get(0).getEntries()) if (e.getY() > 0) drawn.add(e.getY());
        return drawn;
    }

    /** Fingers put on [chart] at [from] (fractions of its width, one or two fingers), moved together to [to], then lifted. */
    private static void touch(UIMain main, LineChart chart, float[] from, float[] to) {
        int[] at = new int[2];
        // Coordinates are window pixels: the chart's window position plus a fraction of its width,
        // all fingers at half its height.
        chart.getLocationInWindow(at);
        View root = main.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        int n = from.length;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] xy = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 follow the finger index, matching the pointer index 1 used for
            // the second finger's down and up.
            ids[i].id = i;
            xy[i] = new MotionEvent.PointerCoords();
            xy[i].y = at[1] + chart.getHeight() / 2f;
        }
        // Eleven steps: step 0 puts the fingers down at from, steps 1 to 10 move them in straight
        // lines to to, 10 ms apart; a finger going from 0.45 to 0.28 is at 0.45 - 0.17 × 5 / 10 =
        // 0.365 at step 5.
        for (int step = 0; step <= 10; step++) {
            for (int i = 0; i < n; i++) xy[i].x = at[0] + chart.getWidth() * (from[i] + (to[i] - from[i]) * step / 10);
            if (step > 0) root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, n, ids, xy, 0, 0, 1, 1, 0, 0, 0, 0));
            else root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, xy, 0, 0, 1, 1, 0, 0, 0, 0));
            // ACTION_DOWN carries only the first pointer; a second finger then joins with
            // ACTION_POINTER_DOWN for index 1, at the same time and place.
            if (step == 0 && n > 1) root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, n, ids, xy, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // Lifting mirrors the press: the second pointer goes up at 110 ms, then the first with
        // ACTION_UP at 120 ms, both after the last move at 100 ms.
        if (n > 1) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, n, ids, xy, 0, 0, 1, 1, 0, 0, 0, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 1, ids, xy, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static LineChart chart(UIMain main) {
        // Takes the first chart that is shown, so charts on hidden pages are skipped; null when
        // none is shown.
        for (LineChart c : charts(main.getWindow().getDecorView())) if (c.isShown()) return c;
        return null;
    }

    private static List<LineChart> charts(View v) {
        List<LineChart> found = new ArrayList<>();
        // Depth-first from v, v included, so every LineChart in the window is found whatever its
        // nesting.
        if (v instanceof LineChart) found.add((LineChart) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) found.addAll(charts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    /**
     * A visit counted a day after the last one: [counter] visits so far, the offer's status dated
     * [statusDaysAgo] days back, the last review asked [requestDaysAgo] days back (null: never).
     */
    private void visitWithReviewManager(int counter, int statusDaysAgo, Integer requestDaysAgo, FakeReviewManager manager) throws Exception {
        // The review client is set before the session starts, so this visit goes through the given
        // fake manager.
        app.setComponent(new ReviewClient(manager));
        // The stored review state before this visit: the last counted visit two days back, the
        // given counter, and the last request null or the given number of days back.
        String before = new JSONObject().put("dateCounter", ZonedDateTime.now().minusDays(2).toString()).put("counter", counter)
                .put("dateRequest", requestDaysAgo == null ? null : ZonedDateTime.now().minusDays(requestDaysAgo).toString()).toString();
        app.config.getPreferences().edit().putString("reviewEvent", before).commit();
        site = backend.addSite("site-1", "PAIRED", "Paris");
        site.offer.getJSONObject("currentStatus").put("date", ZonedDateTime.now().minusDays(statusDaysAgo).toString());
        StandInSession.signedIn(R.id.UIUserSpace);
        // The visit is counted when the stored JSON differs from what was written; waiting for
        // that lets the tests read it right after.
        StandInSession.await("the visit counted", () -> !before.equals(app.config.getPreferences().getString("reviewEvent", "")));
    }

    @Test
    public void theReviewIsAskedAtTheSecondVisitOnceTheOfferIsAWeekOld() throws Exception {
        RecordingReviewManager manager = new RecordingReviewManager(app);
        visitWithReviewManager(1, 10, null, manager);
        // One visit stored and an offer ten days old: this visit launches the flow once and stores
        // a request date.
        StandInSession.await("the review flow", () -> manager.launched == 1);
        JSONObject stored = new JSONObject(app.config.getPreferences().getString("reviewEvent", null));
        assertFalse(stored.isNull("dateRequest"));
    }

    @Test
    public void theReviewWaitsUntilTheOfferIsAWeekOld() throws Exception {
        RecordingReviewManager manager = new RecordingReviewManager(app);
        visitWithReviewManager(1, 3, null, manager); // the offer is under 7 days old: the visit is given back
        JSONObject stored = new JSONObject(app.config.getPreferences().getString("reviewEvent", null));
        // The counter stays at 1 though a visit took place.
        assertEquals(1, stored.getInt("counter"));
        assertTrue(stored.isNull("dateRequest"));
        assertEquals(0, manager.launched);
    }

    @Test
    public void theReviewThresholdsComeFromTheTexts() throws Exception {
        backend.texts.put("rating_first_request_after_visit", "3");
        RecordingReviewManager manager = new RecordingReviewManager(app);
        visitWithReviewManager(1, 10, null, manager);
        // With the first request set for visit 3, the counter goes from 1 to 2 and no flow
        // launches.
        assertEquals(2, new JSONObject(app.config.getPreferences().getString("reviewEvent", null)).getInt("counter"));
        assertEquals(0, manager.launched);
    }

    @Test
    public void aRepeatReviewIsAskedAfterItsDelayAndItsVisitsAreCountedAgain() throws Exception {
        backend.texts.put("rating_visit_since_last_request", "2");
        backend.texts.put("rating_days_since_last_request", "40");
        RecordingReviewManager manager = new RecordingReviewManager(app);
        // The last request was 45 days back, past the 40-day delay, and this visit brings the
        // counter to 2, so the flow launches and the counter restarts at 0.
        visitWithReviewManager(1, 100, 45, manager);
        StandInSession.await("the review flow", () -> manager.launched == 1);
        StandInSession.await("the visits counted from 0", () -> app.config.getPreferences().getString("reviewEvent", "").contains("\"counter\":0"));
    }

    /** Play review's own fake manager, counting the flows it launches. */
    private static final class RecordingReviewManager extends FakeReviewManager {
        /**
         * Number of launchReviewFlow calls so far, polled by the tests.
         */
        int launched;

        RecordingReviewManager(android.content.Context context) {
            super(context);
        }

        @Override
        public com.google.android.gms.tasks.Task<Void> launchReviewFlow(android.app.Activity activity, com.google.android.play.core.review.ReviewInfo info) {
            // Counts before delegating, so the fake's own result is still returned.
            launched++;
            return super.launchReviewFlow(activity, info);
        }
    }
}
