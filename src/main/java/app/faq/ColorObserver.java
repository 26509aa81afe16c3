/*
 * Recomputes a LiveData target from an owner chosen by mode whenever a watched source emits. Mode
 * 0 hands off to a FeedbackViewModel helper, and modes 4 and up hand off to a PowerNowViewModel
 * helper. Modes 1 to 3 compute the new target value inline, from the owner's state or the emitted
 * value.
 */
package app.faq;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callback.AuthState;
import app.subscription.DeliveryStatusInfo;
import fr.midazo.str.edf.R;
import app.setup.preinstall.CheckErlPossessionViewModel;
import kotlin.Pair;
import r6.Intrinsics;
import app.ixnetec.PowerNowViewModel;
import app.tracking.ColorScale;
import app.util.ServiceUiDefaults;

public final class ColorObserver implements Observer {
    /**
     * Must match the owner's type: 0 FeedbackViewModel, 1 AuthState, 2
     * CheckErlPossessionViewModel, 3 Application, any other PowerNowViewModel; a mismatch throws
     * on cast.
     */
    public final int mode;
    public final Object owner;
    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                MediatorLiveData target = this.target;
                FeedbackViewModel viewModel = (FeedbackViewModel) this.owner;
                String text = (String) value;
                Intrinsics.e(target, "$this_apply");
                Intrinsics.e(viewModel, "this$0");
                FeedbackViewModel.updateCanSubmit(target, viewModel);
                return;
            }
            case 1: {
                MutableLiveData target = this.target;
                AuthState authState = (AuthState) this.owner;
                DeliveryStatusInfo.StatusReason reason = (DeliveryStatusInfo.StatusReason) value;
                Intrinsics.e(target, "$this_apply");
                Intrinsics.e(authState, "this$0");
                // Ignores the emitted reason and rereads deliveryStatus from authState; target is
                // true only when that reason is non-null and isOther() holds.
                DeliveryStatusInfo.StatusReason current = authState.getDeliveryStatus().getValue();
                target.setValue(current != null && current.isOther());
                return;
            }
            case 2: {
                MutableLiveData target = this.target;
                CheckErlPossessionViewModel viewModel = (CheckErlPossessionViewModel) this.owner;
                String text = (String) value;
                Intrinsics.e(target, "$this_apply");
                Intrinsics.e(viewModel, "this$0");
                // With erlPossessed false the result is always false; otherwise it is true only
                // for non-empty text, so "" gives false and "12" gives true.
                target.setValue(viewModel.erlPossessed ? Boolean.valueOf(!(text == null || text.length() == 0)) : Boolean.FALSE);
                return;
            }
            case 3: {
                MutableLiveData target = this.target;
                Context application = (Application) this.owner;
                Pair pair = (Pair) value;
                Intrinsics.e(target, "$this_apply");
                Intrinsics.e(application, "$application");
                String text = null;
                // A null pair or a null first value yields the common_value_null text; otherwise
                // target gets the date formatted with DEFAULT_FORMAT.
                if ((pair != null ? (org.threeten.bp.ZonedDateTime) pair.getFirst() : null) != null) {
                    org.threeten.bp.ZonedDateTime date = (org.threeten.bp.ZonedDateTime) pair.getFirst();
                    if (date != null) {
                        text = date.format(ServiceUiDefaults.DEFAULT_FORMAT);
                    }
                } else {
                    text = application.getString(R.string.common_value_null);
                }
                target.setValue(text);
                return;
            }
            default: {
                PowerNowViewModel viewModel = (PowerNowViewModel) this.owner;
                MediatorLiveData target = this.target;
                ColorScale gradient = (ColorScale) value;
                Intrinsics.e(viewModel, "this$0");
                Intrinsics.e(target, "$this_apply");
                PowerNowViewModel.computeGradientColor(viewModel, target);
                return;
            }
        }
    }

    public ColorObserver(PowerNowViewModel owner, MediatorLiveData target) {
        // Mode 4 lands in the default branch, the PowerNowViewModel gradient update.
        this.mode = 4;
        this.owner = owner;
        this.target = target;
    }

    /**
     * The caller chooses the mode and must pass an owner of the matching type.
     */
    public ColorObserver(MediatorLiveData target, Object owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }
}
