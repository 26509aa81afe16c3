/*
 * One-argument callback that pushes a selected chart Entry into the chart view model's
 * selectedEntry. A null entry is ignored, and Unit is returned on every path.
 */
package app.ixnetec;

import com.github.mikephil.charting.data.Entry;

import h6.Unit;
import q6.Function1;
import r6.Lambda;

public final class ChartEntrySelectedHandler extends Lambda implements Function1 {
	public final ChartDataModel chartFragment;

	public ChartEntrySelectedHandler(ChartDataModel chartFragment)
	{
		super(1);
		this.chartFragment = chartFragment;
	}

	@Override
	public final Object f(Object value) {
		Entry entry = (Entry) value;
		if (entry != null) {
			ChartDataModel chart = this.chartFragment;
			// Static read that only forces class initialisation.
			int chartInit = ChartDataModel.INIT;
			ChartViewModel chartModel = chart.getChartViewModel();
			chartModel.selectedEntry.j(entry);
		}
		return Unit.a;
	}
}
