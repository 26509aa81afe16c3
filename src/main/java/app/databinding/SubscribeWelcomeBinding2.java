/*
 * Binds the subscription welcome screen, made of two buttons and two texts, and routes clicks back
 * through the welcome fragment held in welcomeUi. The constructor maps the inflated slots to
 * fields, clears view tags, creates two click callbacks and then calls j0. j0 sets the initial
 * bit, so the first d0 attaches the listeners and text keys. At click time the handler reads
 * welcomeUi, records an analytics event and then either navigates or disconnects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import app.callback.OnClickListener;
import app.tracking.TrackingEvent;
import app.util.CoroutineUtils;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIMain;
import fr.midazo.str.ui.preinstallation.UISubscribeWelcome;

public final class SubscribeWelcomeBinding2 extends SubscribeWelcomeBinding implements OnClickListener.Listener {

  public static final SparseIntArray VIEW_IDS;
  static {
    // Puts logo, subtitle and btn_faq at slots 5, 6 and 7 of the eight binding slots; the
    // constructor casts slots 0 to 4 and slot 6.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.logo, 5);
    VIEW_IDS.put(R.id.subtitle, 6);
    VIEW_IDS.put(R.id.btn_faq, 7);
  }
  public final OnClickListener mCallback1;
  public final OnClickListener mCallback2;
  // The base's views under this layout's names.
  public final AppCompatButton btnContinue;
  public final AppCompatButton btnDisconnect;
  public final TextView subtitle1;
  public final TextView subtitle3;
  // state
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/

  public SubscribeWelcomeBinding2(@Nullable final androidx.databinding.c_2 bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 8, null, VIEW_IDS));
  }
  private SubscribeWelcomeBinding2(final androidx.databinding.c_2 bindingComponent, final View root,
      final Object[] bindings) {
    // Slot order passed to the base: 4 and 3 are buttons, 6 is the subtitle placed by VIEW_IDS,
    // and 2 and 1 are texts.
    super(bindingComponent, root
        , (AppCompatButton) bindings[4]
        , (AppCompatButton) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // These read base fields that the super call has just assigned, so they must come after it.
    this.btnContinue = accessService;
    this.btnDisconnect = disconnect;
    this.subtitle1 = subtitle;
    this.subtitle3 = message;
    this.btnContinue.setTag(null);
    this.btnDisconnect.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitle1.setTag(null);
    this.subtitle3.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be fetched from the view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    j0();
  }

  // callback impls
  @Override
  public final void _internalCallbackHandleClick(int mSourceId) {
    // welcomeUi is copied and null-checked, so a click before setHandler does nothing;
    // requireContext and requireActivity throw if the fragment is not attached.
    if (mSourceId == 1) {
      androidx.fragment.app.Fragment handler = welcomeUi;
      if (handler != null) {
        AnalyticsTracker.track(handler.requireContext(), TrackingEvent.SUBSCRIBE_WELCOME_TAP_SERVICE);
        CoroutineUtils.findNavController(handler.requireActivity(), R.id.nav_host_fragment).navigate(
            R.id.action_UISubscribeWelcome_to_user_service_graph, null);
      }
    } else if (mSourceId == 2) {
      // Disconnect needs the host activity to be a UIMain; any other activity makes the cast throw
      // ClassCastException.
      androidx.fragment.app.Fragment handler = welcomeUi;
      if (handler != null) {
        AnalyticsTracker.track(handler.requireContext(), TrackingEvent.SUBSCRIBE_WELCOME_TAP_DISCONNECT);
        ((UIMain) handler.requireActivity()).disconnect();
      }
    }
  }

  @Override
  public final void d0() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a change made while d0 runs sets fresh
    // bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the initial bit 0x2, which j0 sets, enters this block, so listeners and text keys are
    // applied once after each reset.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnContinue.setOnClickListener(mCallback2);
        androidx.activity.n_2.V(this.btnContinue, "subscribe_welcome_btn_disconnect", null, null, null);
        this.btnDisconnect.setOnClickListener(mCallback1);
        androidx.activity.n_2.V(this.btnDisconnect, "config_success_next_btn", null, null, null);
        androidx.activity.n_2.V(this.subtitle1, "subscribe_welcome_instructions_bis", null, null, null);
        androidx.activity.n_2.V(this.subtitle3, "subscribe_welcome_title", null, null, null);
    }
  }

  @Override
  public final boolean h0() {
    // Any set bit counts as pending, including the -1 start value before j0 runs.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final void j0() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    o0();
  }

  @Override
  public final void setHandler(@Nullable UISubscribeWelcome Handler) {
    this.welcomeUi = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    F(36);
    o0();
  }

  @Override
  public final boolean m0(int localFieldId, int fieldId, Object object) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36 is the id setHandler passes to F; any other id returns false so the caller knows the
        // variable was not taken.
        if (36 == variableId) {
            setHandler((UISubscribeWelcome) variable);
        } else {
            return false;
        }
        return true;
    }
}
