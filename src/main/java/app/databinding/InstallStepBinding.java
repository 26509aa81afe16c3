/*
 * Declares the binding for the live power layout: a header binding and a content binding nested
 * inside it, the plain views around them, and three variables (a status object, a detail view
 * model and a no-argument Kotlin callback). A subclass implements the setters. getContainerLines
 * gives a second name for the lines container, and inflate builds the concrete binding from
 * fragment_power_now.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import fr.midazo.str.edf.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ixnetec.ConnectionFragment;
import app.ixnetec.PowerNowViewModel;
import app.functions.ActionProvider;

public abstract class InstallStepBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ConnectionFragment statusModel;
    public PowerNowViewModel detailModel;
    /**
     * A Kotlin Function0 returning Unit, so a stored value is a callback invoked with no
     * arguments; it starts as null and this class never assigns it.
     */
    public Function0<Unit> itemsState;

    static {
        DEFAULT_VALUE = 0;
    }

    public InstallStepBinding(Object bindingComponent, View view, StatusBinding2 headerBinding, ConstraintLayout illustrationView, LinearLayout layoutContainer, SelectableValueBinding contentBinding, AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView titleText, TextView subtitleText, TextView footerText, TextView detailText) {
        super(8, view, bindingComponent);
        this.headerBinding = headerBinding;
        this.illustrationView = illustrationView;
        this.layoutContainer = layoutContainer;
        this.contentBinding = contentBinding;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.detailText = detailText;
    }

    /**
     * Abstract: this class never writes statusModel, detailModel or itemsState, so those fields
     * hold only what a subclass's setters put there.
     */
    public abstract void setDetailModel(PowerNowViewModel powerNowModel);
    public abstract void setItemsState(Function0<Unit> callback);
    public abstract void setStatusModel(ConnectionFragment statusModel);


    public final StatusBinding2 headerBinding;
    public final ConstraintLayout illustrationView;
    public final LinearLayout layoutContainer;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final SelectableValueBinding contentBinding;

    /** The name the live power screen uses for {@link #layoutContainer}. */
    public final LinearLayout getContainerLines() {
        return layoutContainer;
    }
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextView detailText;

    /**
     * The generic DataBindingUtil result is typed as InstallStepBinding, so fragment_power_now has
     * to map to a subclass of this class or the return throws ClassCastException.
     */
    public static InstallStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_power_now, root, attachToRoot);
    }





}
