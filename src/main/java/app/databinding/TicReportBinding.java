/*
 * Binds a yes/no report dialog. Fixed texts and four click listeners are applied on a full rebind,
 * and an AudioChannel status decides what is passed to n_2.X for the on and off icons of both
 * answers. Clicks go through ClickHandler source ids to _internalCallbackOnClick, which calls the
 * current FaqPresenter's onYesAnswer or onNoAnswer. setStatus and setItemModel store their
 * variables and set bits 0x2 and 0x1, and j0 sets the full-rebind bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.databinding.callback.ClickHandler;
import app.faq.FaqPresenter;
import app.tracking.AudioChannel;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;

public final class TicReportBinding extends FaqReportBindingBase implements ClickHandler.ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags: 0x1 presenter, 0x2 status, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView titleView;
    public final AppCompatButton noButton;
    public final TextView questionView;
    public final LinearLayout yesContainer;
    public final AppCompatImageView yesIconOff;
    public final AppCompatImageView yesIconOn;
    public final AppCompatButton yesButton;
    public final LinearLayout noContainer;
    public final AppCompatImageView noIconOff;
    public final AppCompatImageView noIconOn;
    public final ClickHandler noContainerListener;
    public final ClickHandler noButtonListener;
    public final ClickHandler yesContainerListener;
    public final ClickHandler yesButtonListener;

    static {
        // The bar image is found by id into slot 11, after the ten views at slots 1 to 10.
        sViewsWithIds.put(R.id.bar, 11);
    }

    public TicReportBinding(c_2 bindingComponent, View root) {
        // Twelve slots: the root at 0, ten views at 1 to 10 and the bar at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TicReportBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        AppCompatImageView bar = (AppCompatImageView) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.noButton = (AppCompatButton) bindings[10];
        this.noButton.setTag(null);
        this.questionView = (TextView) bindings[2];
        this.questionView.setTag(null);
        this.yesContainer = (LinearLayout) bindings[3];
        this.yesContainer.setTag(null);
        this.yesIconOff = (AppCompatImageView) bindings[4];
        this.yesIconOff.setTag(null);
        this.yesIconOn = (AppCompatImageView) bindings[5];
        this.yesIconOn.setTag(null);
        this.yesButton = (AppCompatButton) bindings[6];
        this.yesButton.setTag(null);
        this.noContainer = (LinearLayout) bindings[7];
        this.noContainer.setTag(null);
        this.noIconOff = (AppCompatImageView) bindings[8];
        this.noIconOff.setTag(null);
        this.noIconOn = (AppCompatImageView) bindings[9];
        this.noIconOn.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 call onYesAnswer, and ids 3 and 4 call onNoAnswer, as routed in
        // _internalCallbackOnClick.
        this.noContainerListener = new ClickHandler(this, 3);
        this.noButtonListener = new ClickHandler(this, 4);
        this.yesContainerListener = new ClickHandler(this, 1);
        this.yesButtonListener = new ClickHandler(this, 2);
        j0();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                FaqPresenter presenter = this.itemModel;
                if (presenter != null) {
                    presenter.onYesAnswer();
                }
                break;
            }
            case 2: {
                FaqPresenter presenter = this.itemModel;
                if (presenter != null) {
                    presenter.onYesAnswer();
                }
                break;
            }
            case 3: {
                FaqPresenter presenter = this.itemModel;
                if (presenter != null) {
                    presenter.onNoAnswer();
                }
                break;
            }
            case 4: {
                FaqPresenter presenter = this.itemModel;
                if (presenter != null) {
                    presenter.onNoAnswer();
                }
                break;
            }
        }
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AudioChannel status = this.state;
        // 0x6 is the status bit plus full rebind. Example: MONO gives isTri false and isMono true,
        // so both off icons get false and both on icons true; TRI reverses this; null or any other
        // value gives false to all four.
        long statusChanged = 0x6L & dirtyFlags;
        boolean isTri = false;
        boolean isMono = false;
        if (statusChanged != 0L) {
            isTri = status == AudioChannel.TRI;
            isMono = status == AudioChannel.MONO;
        }
        // Texts and listeners depend on no variable, so they are set only on a full rebind. No
        // mask tests the presenter bit 0x1, because clicks read itemModel directly.
        if ((dirtyFlags & 0x4L) != 0L) {
            n_2.V(this.titleView, "dialog_tic_report_title", null, null, null);
            // Listener wiring: noButton uses id 4, yesContainer id 1, yesButton id 2 and
            // noContainer id 3.
            this.noButton.setOnClickListener(this.noButtonListener);
            n_2.V(this.noButton, "dialog_tic_report_no", null, null, null);
            n_2.V(this.questionView, "dialog_tic_report_question", null, null, null);
            this.yesContainer.setOnClickListener(this.yesContainerListener);
            this.yesButton.setOnClickListener(this.yesButtonListener);
            n_2.V(this.yesButton, "dialog_tic_report_yes", null, null, null);
            this.noContainer.setOnClickListener(this.noContainerListener);
        }
        if (statusChanged != 0L) {
            // The yes and no icons get the same pair of values, so both answers show the same
            // on/off state for a given status.
            n_2.X(this.yesIconOff, isTri);
            n_2.X(this.yesIconOn, isMono);
            n_2.X(this.noIconOff, isTri);
            n_2.X(this.noIconOn, isMono);
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        o0();
    }

    @Override
    public final void setStatus(AudioChannel status) {
        this.state = status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        F(30);
        o0();
    }

    @Override
    public final void setItemModel(FaqPresenter presenter) {
        this.itemModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        F(36);
        o0();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) setStatus((AudioChannel) variable);
        else if (36 == variableId) setItemModel((FaqPresenter) variable);
        else return false;
        return true;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
