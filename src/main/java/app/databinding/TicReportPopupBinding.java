/*
 * Binds a yes/no popup about a TIC report: the title and both button texts get fixed keys on the
 * initial pass. The image is the tri drawable when the mode is TRI and the mono drawable
 * otherwise. The two buttons send their taps through onClick to the FaqPresenter. The presenter is
 * read only when a button is tapped, so setViewModel stores it without changing any view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.faq.FaqPresenter;
import app.listener.ClickHandler;
import app.tracking.AudioChannel;
import fr.midazo.str.edf.R;

public final class TicReportPopupBinding extends SelectionBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray sViewIds;
    /**
     * Bit 1 is the view model, bit 2 the mode, and bit 4 the initial pass from j0.
     */
    public long dirtyFlags;
    public final AppCompatButton mboundView3;
    public final AppCompatButton mboundView4;
    public final AppCompatImageView report;
    public final TextView title;
    public final ClickHandler yesClickListener;
    public final ClickHandler noClickListener;

    static {
        sViewIds = new SparseIntArray();
        // Slot 5 holds the view found by R.id.bar; the constructor reads only slots 0 to 4.
        sViewIds.put(R.id.bar, 5);
    }

    public TicReportPopupBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 6, null, sViewIds));
    }

    private TicReportPopupBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        this.title = (TextView) objArr[1];
        this.title.setTag(null);
        this.report = (AppCompatImageView) objArr[2];
        this.report.setTag(null);
        this.mboundView3 = (AppCompatButton) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatButton) objArr[4];
        this.mboundView4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // d0 binds id 1 to mboundView3, which gets the yes key, and id 2 to mboundView4, which
        // gets the no key.
        this.yesClickListener = new ClickHandler(this, 1);
        this.noClickListener = new ClickHandler(this, 2);
        j0();
    }

    @Override
    public final void onClick(int i) {
        // Taps are dropped while mViewModel is null, and ids other than 1 and 2 return without any
        // action.
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                FaqPresenter faqPresenter = this.mViewModel;
                if (faqPresenter != null) {
                    z = true;
                }
                if (z) {
                    faqPresenter.onNoAnswer();
                    return;
                }
                return;
            }
            return;
        }
        FaqPresenter faqPresenter2 = this.mViewModel;
        if (faqPresenter2 != null) {
            z = true;
        }
        if (z) {
            faqPresenter2.onYesAnswer();
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o0();
    }

    @Override
    public final boolean m0(int i, int i2, Object obj) {
        // No LiveData is observed, so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 30 (mode) and 36 (view model) are accepted; any other id returns false.
        if (30 == variableId) setMode((AudioChannel) variable);
        else if (36 == variableId) setViewModel((FaqPresenter) variable);
        else return false;
        return true;
    }

    @Override
    public final void setMode(AudioChannel audioChannel) {
        this.mMode = audioChannel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        F(30);
        o0();
    }

    @Override
    public final void setViewModel(FaqPresenter faqPresenter) {
        this.mViewModel = faqPresenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        F(36);
        o0();
    }

    @Override
    public final void d0() {
        long j;
        Drawable drawable;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AudioChannel audioChannel = this.mMode;
        // 6 is 4|2, so the image is chosen on the initial pass and after setMode; bit 1 alone
        // leaves it untouched.
        long j2 = j & 6;
        if (j2 != 0) {
            // A null mode is not TRI, so it gets the mono drawable. Example: mode TRI loads
            // illu_tri_report3 through the report view's context.
            boolean isTri = audioChannel == AudioChannel.TRI;
            if (j2 != 0) {
                j = isTri ? j | 16 : j | 8;
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.report.getContext(), isTri ? R.drawable.illu_tri_report3 : R.drawable.illu_mono_report3);
        } else {
            drawable = null;
        }
        // Listeners and text keys are set only once per j0 reset, since nothing else in this class
        // sets bit 4.
        if ((j & 4) != 0) {
            androidx.activity.n_2.V(this.title, "tic_report_popup_i1i2_title", null, null, null);
            this.mboundView3.setOnClickListener(this.yesClickListener);
            androidx.activity.n_2.V(this.mboundView3, "tic_report_popup_i1i2_yes", null, null, null);
            this.mboundView4.setOnClickListener(this.noClickListener);
            androidx.activity.n_2.V(this.mboundView4, "tic_report_popup_i1i2_no", null, null, null);
        }
        if ((j & 6) != 0) {
            this.report.setImageDrawable(drawable);
        }
    }
}
