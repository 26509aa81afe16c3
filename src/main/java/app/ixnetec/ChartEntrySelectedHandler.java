/*
 * One-argument callback that pushes a selected chart Entry into the chart view model's
 * selectedEntry. A null entry is ignored, and Unit is returned on every path.
 */
package app.ixnetec;

import com.github.mikephil.charting.data.Entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartEntrySelectedHandler extends Lambda implements Function1 {
	public final UIIxneTec chartFragment;

	public ChartEntrySelectedHandler(UIIxneTec chartFragment)
	{
		super(1);
		this.chartFragment = chartFragment;
	}

	@Override
	public final Object invoke(Object value) {
		Entry entry = (Entry) value;
		if (entry != null) {
			UIIxneTec chart = this.chartFragment;
			// Static read that only forces class initialisation.
			int chartInit = UIIxneTec.INITIAL_STATE;
			VMIxneTec chartModel = chart.getChartViewModel();
			chartModel.getSelectedEntry().setValue(entry);
		}
		return Unit.INSTANCE;
	}
}
