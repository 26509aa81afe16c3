/*
 * Abstract binding for a screen with two buttons, a title and subtitle, and an instructions area
 * inside a scroll view under a ConstraintLayout root. It declares a CookieConsentViewModel step
 * model and an InfoTrackingDialog connection model as bindable variables, and subclasses implement
 * their setters. This class only stores the view references.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import app.faq.InfoTrackingDialog;
import app.faq.CookieConsentViewModel;

public abstract class TwoButtonScreenBinding extends ViewDataBinding {

  public static final int UNSET = 0;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RelativeLayout instructionsView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public CookieConsentViewModel stepModel;

  @Bindable
  public InfoTrackingDialog connectionModel;

  public TwoButtonScreenBinding(Object _bindingComponent, View _root,
                                AppCompatButton firstButton, AppCompatButton secondButton,
                                ConstraintLayout layoutRoot, RelativeLayout instructionsView,
                                ScrollView scrollView, TextView titleView, TextView subtitleView) {
    // Declares two observed local fields for subclasses.
    super(2, _root, _bindingComponent);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layoutRoot = layoutRoot;
    this.instructionsView = instructionsView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setStepModel(@Nullable CookieConsentViewModel stepModel);

  public abstract void setConnectionModel(@Nullable InfoTrackingDialog connectionModel);

}
