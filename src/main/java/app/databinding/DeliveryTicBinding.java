/*
 * Abstract base for the binding of the delivery TIC fragment. It holds the layout's views and the
 * variables delivery, stepEnabled and version, and leaves the setters to a subclass. Each view
 * passed to the constructor is stored under two names, so accessService and primaryButton, for
 * example, are the same button. inflate creates the binding from R.layout.fragment_delivery_tic
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import fr.midazo.str.ui.authentication.UIDeliveryTic;

public abstract class DeliveryTicBinding extends ViewDataBinding {

    /**
     * Zero, matching the first argument this constructor passes to super.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatButton accessService;
    public final ImageView bar;
    public final TextView body;
    public final TextView body2;
    public final LinearLayout content;
    public UIDeliveryTic delivery;
    public final AppCompatButton disconnect;
    public final AppCompatImageView image;
    public final LinearLayout scrollView;
    public Boolean stepEnabled;
    public final TextView title;
    public String version;
    /** The same views under the names the implementation binds. */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final AppCompatImageView iconImage;
    public final ImageView logoImage;
    public final TextView messageText;
    public final TextView detailText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The argument order fixes which view lands in which field: two buttons, then two
     * LinearLayouts, the title TextView, the AppCompatImageView and the ImageView, then the two
     * body texts.
     */
    public DeliveryTicBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, AppCompatImageView appCompatImageView, ImageView imageView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.accessService = appCompatButton;
        this.disconnect = appCompatButton2;
        this.content = linearLayout;
        this.scrollView = linearLayout2;
        this.title = textView;
        this.image = appCompatImageView;
        this.bar = imageView;
        this.body = textView2;
        this.body2 = textView3;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.titleText = textView;
        this.iconImage = appCompatImageView;
        this.logoImage = imageView;
        this.messageText = textView2;
        this.detailText = textView3;
    }

    public abstract void clearValues();

    public abstract void setDelivery(UIDeliveryTic uIDeliveryTic);

    public abstract void setStepEnabled(Boolean bool);

    public static DeliveryTicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the binding it creates for fragment_delivery_tic
        // is returned as a DeliveryTicBinding through type inference.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_delivery_tic, root, attachToRoot);
    }
}
