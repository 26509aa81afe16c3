/*
 * Turns scaling and panning gestures on a LineChart into callbacks. A scale reports the chart's X
 * scale and then behaves as a zero-distance translate. Each translate looks up the entry at a
 * fixed horizontal position under the touch's Y and passes it to onEntrySelected. All other
 * gestures are ignored.
 */
package userspace;

import android.util.Log;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import app.faq.EntryConsumerLambda;
import app.faq.FloatConsumerLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChartGestureListener implements OnChartGestureListener {
    public final LineChart chart;
    /**
     * The constructor receives an EntryConsumerLambda and a FloatConsumerLambda and stores them in
     * these Function1 fields.
     */
    public final Function1<Entry, Unit> onEntrySelected;
    public final Function1<Float, Unit> onScaled;

    public ChartGestureListener(final LineChart chart,
                                final EntryConsumerLambda onEntrySelected,
                                final FloatConsumerLambda onScaled) {
        this.chart = chart;
        this.onEntrySelected = onEntrySelected;
        this.onScaled = onScaled;
    }

    @Override
    public final void onChartScale(
            final MotionEvent me,
            final float scaleX,
            final float scaleY) {
        /**
         * Passes the chart's scale to the callback.
         */
        onScaled.invoke(chart.getScaleX());
        // Reuses the translate path so the selected entry is refreshed after the zoom changes the
        // visible range.
        onChartTranslate(me, 0.0F, 0.0F);
    }

    @Override
    public final void onChartTranslate(
            final MotionEvent me,
            final float dX,
            final float dY) {
        // Picks the entry at 72% of the content width.
        final float contentRight = chart.getViewPortHandler()
                .contentRight();
        final float percent = 72.0f;
        // x is 72% of contentRight measured from the view's left edge: contentRight 1000 gives
        // 720.
        final float xOfPoint = percent * contentRight / 100;
        try {
            final Entry entry = chart.getEntryByTouchPoint(
                    xOfPoint,
                    me.getY());
            onEntrySelected.invoke(entry);
        } catch (final Exception e) {
            String tag = "IxneTecGestureListener";
            String msg = "no entry at " + contentRight;
            Log.e(tag, msg);
        }
    }

    @Override
    public final void onChartGestureEnd(
            final MotionEvent me,
            final ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public final void onChartGestureStart(
            final MotionEvent me,
            final ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public final void onChartLongPressed(final MotionEvent me) {
    }

    @Override
    public final void onChartDoubleTapped(final MotionEvent me) {
    }

    @Override
    public final void onChartSingleTapped(final MotionEvent me) {
    }

    @Override
    public final void onChartFling(
            final MotionEvent me1,
            final MotionEvent me2,
            final float velocityX,
            final float velocityY) {
    }
}
