/*
 * Coroutine body run with a chosen ChartInterval. It raises the monthly-selected flag, asks the
 * chart view model to update its data for the current orientation and stores the interval as
 * aggregator. The finally block lowers the flag again whatever happens. g builds a fresh task
 * bound to the given scope, and c builds one and runs it immediately through l.
 */
package app.ixnetec;

import kotlinx.coroutines.CoroutineScope;

import android.content.res.Configuration;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
	c = "fr.midazo.str.ui.userSpace.power.UIIxneTec$onViewCreated$5$1",
	f = "UIIxneTec.kt",
	l = {},
	m = "invokeSuspend")
public final class ChartDataLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ChartInterval interval;
	public final UIIxneTec chartFragment;
	public Object scope$delegate;

	public ChartDataLoadTask(UIIxneTec chartFragment, ChartInterval interval, Continuation<? super ChartDataLoadTask> completion)
	{
		super(2, (Continuation) completion);
		this.chartFragment = chartFragment;
		this.interval = interval;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		ChartDataLoadTask task = new ChartDataLoadTask(this.chartFragment, this.interval, (Continuation) completion);
		// The scope is kept so l can test it after a NoDataException before clearing the chart.
		task.scope$delegate = value;
		return (Continuation<Unit>) (Continuation) task;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ChartDataLoadTask) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		kotlin.ResultKt.throwOnFailure(result);
		CoroutineScope scope = (CoroutineScope) this.scope$delegate;

		try {
			// the Kotlin calls below throw NoDataException without declaring it
			if (false) {
				throw (NoDataException) null;
			}
			int chartInit = UIIxneTec.INITIAL_STATE;
			VMIxneTec chartModel = this.chartFragment.getChartViewModel();
			chartModel.setMonthlySelected(true);
			// The argument is true only when V()'s requested orientation equals
			// Configuration.ORIENTATION_PORTRAIT.
			this.chartFragment.getChartViewModel().updateChartData(this.chartFragment.requireActivity().getRequestedOrientation() == Configuration.ORIENTATION_PORTRAIT);
			// The interval is stored only after updateChartData returns; if that call throws,
			// aggregator keeps its old value.
			this.chartFragment.getChartViewModel().setAggregator(this.interval);
		}

		catch (NoDataException e) {
			Log.e("UIIxneTec", "No data on chart", e);
			// The chart is cleared only when androidx.activity.n_2.z(scope) returns true;
			// otherwise the error is just logged.
			if (androidx.activity.n_2.z(scope)) {
				this.chartFragment.binding.chart.clear();
			}
		}

		catch (Exception e) {
			// Any other exception is logged and swallowed, and the task still returns Unit.
			Log.e("UIIxneTec", "Load chart data failed", e);
		}

		finally {
			VMIxneTec chartModel = this.chartFragment.getChartViewModel();
			// Runs on every path, so the monthly flag never stays true after a failure.
			chartModel.setMonthlySelected(false);
		}

		return Unit.INSTANCE;
	}
}
