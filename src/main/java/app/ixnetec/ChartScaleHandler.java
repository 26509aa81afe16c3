/*
 * Receives the chart's horizontal scale after a pinch (ChartGestureListener.onChartScale) and picks
 * the averaging interval that suits it: the more the chart is zoomed in, the finer the interval.
 * When the interval changes, the chart data are rebuilt for it by a ChartDataLoadTask in the
 * fragment's view lifecycle scope.
 */
package app.ixnetec;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.chartFragment.getViewLifecycleOwner()),
				EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartDataLoadTask(this.chartFragment, interval, null));
		}
		return Unit.INSTANCE;
	}
}
