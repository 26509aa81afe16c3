/*
 * Recomputes a MediatorLiveData whenever a watched source changes, for one of three view models
 * chosen by mode. The delivered value is cast but never used. Each branch calls a static helper
 * that reads the owner's own state and writes into target.
 */
package app.faq;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.subscription.DistanceRange;
import app.setup.preinstall.DeviceLocationState;
import r6.Intrinsics;
import app.tracking.FeedbackReaction;
import app.ixnetec.PowerNowViewModel;

public final class GradientObserver implements Observer {
    /**
     * 0 means FeedbackViewModel, 1 DeviceLocationState and any other value PowerNowViewModel;
     * owner must match, or the cast throws.
     */
    public final int mode;
    public final androidx.lifecycle.ViewModel owner;
    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                MediatorLiveData target = this.target;
                FeedbackViewModel viewModel = (FeedbackViewModel) this.owner;
                FeedbackReaction reaction = (FeedbackReaction) value;
                Intrinsics.e(target, "$this_apply");
                Intrinsics.e(viewModel, "this$0");
                // The submit state is rebuilt from the view model's state, not from the reaction
                // just received.
                FeedbackViewModel.updateCanSubmit(target, viewModel);
                return;
            }
            case 1: {
                DeviceLocationState locationState = (DeviceLocationState) this.owner;
                MediatorLiveData target = this.target;
                DistanceRange range = (DistanceRange) value;
                Intrinsics.e(locationState, "this$0");
                Intrinsics.e(target, "$this_apply");
                DeviceLocationState.applyLocation(locationState, target);
                return;
            }
            default: {
                PowerNowViewModel viewModel = (PowerNowViewModel) this.owner;
                MediatorLiveData target = this.target;
                Float gradient = (Float) value;
                Intrinsics.e(viewModel, "this$0");
                Intrinsics.e(target, "$this_apply");
                PowerNowViewModel.computeGradientColor(viewModel, target);
                return;
            }
        }
    }

    /**
     * Fixes mode 0, so this form only serves FeedbackViewModel.
     */
    public GradientObserver(MediatorLiveData target, FeedbackViewModel owner) {
        this.mode = 0;
        this.target = target;
        this.owner = owner;
    }

    /**
     * General form: the caller picks the mode and must pass an owner of the matching type.
     */
    public GradientObserver(androidx.lifecycle.ViewModel owner, MediatorLiveData target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }
}
