/*
 * Receives the chart's horizontal scale after a pinch (ChartGestureListener.onChartScale) and picks
 * the averaging interval that suits it: the more the chart is zoomed in, the finer the interval.
 * When the interval changes, the chart's observer of the selected interval rebuilds the data for it.
 */
package app.ixnetec;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartScaleHandler extends Lambda implements Function1 {
	public final UIIxneTec chartFragment;

	public ChartScaleHandler(UIIxneTec chartFragment)
	{
		super(1);
		this.chartFragment = chartFragment;
	}

	@Override
	public final Object invoke(Object value) {
		float scaleX = value != null ? (Float) value : 1f;
		ChartInterval interval;
		if (scaleX >= 8f) {
			interval = ChartInterval.ONE_MINUTE;
		} else if (scaleX >= 4f) {
			interval = ChartInterval.FIVE_MINUTES;
		} else if (scaleX >= 2f) {
			interval = ChartInterval.FIFTEEN_MINUTES;
		} else {
			interval = ChartInterval.THIRTY_MINUTES;
		}
		VMIxneTec chartModel = this.chartFragment.getChartViewModel();
		if (chartModel.getAggregator() != interval) {
			chartModel.setSelectedAggregator(interval);
		}
		return Unit.INSTANCE;
	}
}
