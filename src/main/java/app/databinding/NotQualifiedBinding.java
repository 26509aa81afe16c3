/*
 * Declares the data-binding contract for the not-qualified layout. It holds three nullable
 * variables in protected fields with plain getters. Their setters are abstract, so
 * NotQualifiedBindingImpl can make each change mark dirty bits and schedule a rebind. The four
 * view references are fixed at construction from what the subclass pulls out of the inflated
 * hierarchy. inflate goes through DataBindingUtil, so the binding registered for
 * fragment_not_qualified is what comes back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import fr.midazo.str.edf.R;
import fr.midazo.str.ui.authentication.UINotQualified;

/**
 * Base binding for the not-qualified screen (fragment_not_qualified): the screen, the app version
 * and the eligibility flag it sets (UINotQualified).
 */
public abstract class NotQualifiedBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView eligibleText;
    public final TextView versionText;
    public final AppCompatButton disconnectButton;

    @Bindable
    protected UINotQualified mNotQualified;

    @Bindable
    protected String mVersion;

    @Bindable
    protected Boolean mIsEligible;

    protected NotQualifiedBinding(Object bindingComponent, View root, TextView titleText, TextView eligibleText,
            TextView versionText, AppCompatButton disconnectButton) {
        // Zero local observable fields: none of the three variables is watched for inner changes,
        // so only the setters lead to a rebind.
        super(0, root, bindingComponent);
        this.titleText = titleText;
        this.eligibleText = eligibleText;
        this.versionText = versionText;
        this.disconnectButton = disconnectButton;
    }

    @Nullable
    public UINotQualified getNotQualified() {
        return mNotQualified;
    }

    public abstract void setNotQualified(@Nullable UINotQualified notQualified);

    @Nullable
    public String getVersion() {
        return mVersion;
    }

    public abstract void setVersion(@Nullable String version);

    @Nullable
    public Boolean getIsEligible() {
        return mIsEligible;
    }

    public abstract void setIsEligible(@Nullable Boolean isEligible);

    /**
     * The generic return is inferred as NotQualifiedBinding, so the binding registered for this
     * layout must be of this type.
     */
    public static NotQualifiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_not_qualified, root, attachToRoot);
    }
}
