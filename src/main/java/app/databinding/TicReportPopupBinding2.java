/*
 * Binds a yes/no popup about a TIC report: a title, a report picture chosen from the report type,
 * and two buttons whose clicks go to a FaqPresenter. Setters mark bits in mDirtyFlags, and d0
 * snapshots and clears them. d0 loads the picture when the report type or the initial bit changed,
 * and sets texts and click listeners only on the initial pass. The presenter is read at click
 * time, so replacing it needs no rebind of the views.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.callback.OnClickListener;
import app.faq.FaqPresenter;
import app.tracking.AudioChannel;
import fr.midazo.str.edf.R;

public final class TicReportPopupBinding2 extends TicReportBaseBinding implements OnClickListener.Listener {

  public static final SparseIntArray VIEW_IDS;
  static {
    // The bar view gets slot 5 of the six binding slots and is not kept as a field; slots 0 to 4
    // are cast in the constructor.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.bar, 5);
  }
  // views
  @NonNull
  public final TextView title;
  @NonNull
  public final AppCompatImageView reportPhoto;
  @NonNull
  public final AppCompatButton yesButton;
  @NonNull
  public final AppCompatButton noButton;
  public final OnClickListener mCallback3;
  public final OnClickListener mCallback4;
  // state
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): reportType
      flag 2 (0x4L): null
      flag 3 (0x8L): reportType != TRI
      flag 4 (0x10L): reportType == TRI
    flag mapping end*/

  public TicReportPopupBinding2(@Nullable final androidx.databinding.c_2 bindingComponent, @NonNull final View root) {
    // Six slots: 0 is the root LinearLayout, 1 to 4 are the title, photo and two buttons, and 5 is
    // the bar.
    this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 6, null, VIEW_IDS));
  }
  private TicReportPopupBinding2(final androidx.databinding.c_2 bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.reportPhoto = (AppCompatImageView) bindings[2];
    this.reportPhoto.setTag(null);
    this.yesButton = (AppCompatButton) bindings[3];
    this.yesButton.setTag(null);
    this.noButton = (AppCompatButton) bindings[4];
    this.noButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 2);
    j0();
  }

  // callback impls
  @Override
  public final void _internalCallbackHandleClick(int mSourceId) {
    // mPresenter is read when the click arrives; if it is null, the click does nothing.
    if (mSourceId == 1) {
      FaqPresenter handler = this.mPresenter;
      if (handler != null) {
        handler.onYesAnswer();
      }
    } else if (mSourceId == 2) {
      FaqPresenter handler = this.mPresenter;
      if (handler != null) {
        handler.onNoAnswer();
      }
    }
  }

  @Override
  public final void d0() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared in one locked step, so a change made while d0 runs sets fresh
      // bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AudioChannel reportType = this.mReportType;
    // 0x6 covers both the report type bit and the initial bit, so the picture is also loaded on
    // the first pass; with no report type set, isTri is false and the mono picture is chosen.
    long reportTypeFlags = dirtyFlags & 0x6L;
    Drawable reportDrawable;
    if (reportTypeFlags != 0) {
        boolean isTri = reportType == AudioChannel.TRI;
        if (reportTypeFlags != 0) {
            dirtyFlags |= isTri ? 0x10L : 0x8L;
        }
        Context context;
        int drawableId;
        if (isTri) {
            context = reportPhoto.getContext();
            drawableId = R.drawable.illu_tri_report_c1c2;
        } else {
            context = reportPhoto.getContext();
            drawableId = R.drawable.illu_mono_report_c1c2;
        }
        // The drawable is loaded through AppCompatResources using the photo view's own context.
        reportDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
    } else {
        reportDrawable = null;
    }
    // Texts and listeners are set only when the initial bit 0x4 is present; only j0 and the start
    // value set it, and the setters never do.
    if ((0x4L & dirtyFlags) != 0) {
        androidx.activity.n_2.V(this.title, "tic_report_popup_c1c2_title", null, null, null);
        this.yesButton.setOnClickListener(mCallback3);
        androidx.activity.n_2.V(this.yesButton, "tic_report_popup_c1c2_yes", null, null, null);
        this.noButton.setOnClickListener(mCallback4);
        androidx.activity.n_2.V(this.noButton, "tic_report_popup_c1c2_no", null, null, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        reportPhoto.setImageDrawable(reportDrawable);
    }
  }

  @Override
  public final boolean h0() {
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
        // After a reset only the initial bit is left, so the next d0 writes the texts, the
        // listeners and the picture.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 30 and 36 are the ids the two setters pass to F; any other id returns false.
    if (30 == variableId) setReportType((AudioChannel) variable);
    else if (36 == variableId) setPresenter((FaqPresenter) variable);
    else return false;
    return true;
  }

  @Override
  public final void setReportType(@Nullable AudioChannel reportType) {
    this.mReportType = reportType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    F(30);
    o0();
  }

  @Override
  public final void setPresenter(@Nullable FaqPresenter presenter) {
    this.mPresenter = presenter;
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
}
