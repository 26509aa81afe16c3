/*
 * Continuation state for PowerNowViewModel's displayPowers suspend function. l stores the resumed
 * result, marks resumeState and re-enters pumpPendingValues with this same object, so that call
 * picks up from the saved state.
 */
package app.ixnetec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
	c = "fr.midazo.str.ui.userSpace.power.VMPowerNow",
	f = "UIPowerNow.kt",
	l = {
	557
}, m = "displayPowers")
public final class DisplayPowersContinuation extends ContinuationImpl {
	public Object result;
	public int resumeState;
	public PowerNowViewModel delegateModel;
	public final PowerNowViewModel viewModel;

	public DisplayPowersContinuation(PowerNowViewModel viewModel0, Continuation<? super DisplayPowersContinuation> completion)
	{
		super((Continuation) completion);
		this.viewModel = viewModel0;
	}

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// Sets the sign bit of resumeState while keeping its other bits.
		this.resumeState |= -2147483648;
		// Returns whatever pumpPendingValues returns, a result or the suspension marker.
		return this.viewModel.pumpPendingValues(this);
	}
}
