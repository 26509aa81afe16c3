/*
 * Lets one Observer class drive either of two screens. The kind picks the fragment class the
 * target is cast to. Each value change sets that screen's animation resource, using the
 * three-phase one when the value is AudioChannel.TRI.
 */
package observers;

import androidx.lifecycle.Observer;

import app.tracking.AudioChannel;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.erlinstallation.UIConnectErl;
import fr.midazo.str.ui.erlinstallation.UIWaitErlSignal;

/**
 * Observer whose kind selects the screen it updates: 1 = UIConnectErl, 2 = UIWaitErlSignal; the
 * screen's animation follows the offer's power mode (mono or three-phase meter).
 */
public final class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Object target;

    public ObserverWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // Any other kind ignores the value; a target of the wrong class for its kind throws
        // ClassCastException on the first change.
        if (kind == 1) {
            UIConnectErl connectErl = (UIConnectErl) target;
            // Compared by reference, so only the TRI constant selects the three-phase animation;
            // null or any other value gets the default one.
            connectErl.binding.animation.setAnimation(
                    value == AudioChannel.TRI ? R.raw.anim_tri_connect_erl : R.raw.anim_connect_erl);
        } else if (kind == 2) {
            UIWaitErlSignal waitErlSignal = (UIWaitErlSignal) target;
            waitErlSignal.binding.animationView.setAnimation(
                    value == AudioChannel.TRI ? R.raw.anim_tri_wait_erl_signal : R.raw.anim_wait_erl_signal);
        }
    }
}
