/*
 * Once the tracking dialog is shown, compares the height of its content root with the scroll
 * view's height, less the subtitle's bottom margin when it has margin params, and stores whether
 * the content fits in the view model's cookie-banner flag.
 */
package app.faq;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.TwoButtonScreenBinding;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final InfoTrackingDialog dialogFragment;

    public DialogShowListener(InfoTrackingDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        InfoTrackingDialog this$0 = this.dialogFragment;
        r6.f_2.e(this$0, "this$0");
        TwoButtonScreenBinding binding = this$0.binding;
        if (binding == null) {
            r6.f_2.k("binding");
            throw null;
        } else {
            // Heights are read in onShow because before the dialog is shown its views are
            // unmeasured and would report 0.
            int scrollViewContentHeight = binding.layoutRoot.getHeight();
            binding = this$0.binding;
            if (binding == null) {
                r6.f_2.k("binding");
                throw null;
            } else {
                int scrollViewHeight = binding.scrollView.getHeight();
                binding = this$0.binding;

                if (binding != null) {
                    View consentText = binding.subtitleView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(consentText, "binding.subtitleView");
                    ViewGroup.LayoutParams layoutParams = consentText.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        int params = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        // Example: content 900, scroll view 1000 and margin 60 give 940, so 900 <
                        // 940 sets the flag true; content 950 would set it false.
                        int scrollViewEffectiveHeight = scrollViewHeight - params;
                        boolean cookieBannerVisible = scrollViewContentHeight < scrollViewEffectiveHeight;

                        // viewModel is a Lazy; getValue creates or fetches the
                        // CookieConsentViewModel on first use.
                        CookieConsentViewModel viewModel = (CookieConsentViewModel) this$0.viewModel.getValue();
                        viewModel.isCookieBannerVisible.j(cookieBannerVisible);
                    } else {
                        // Without margin params the full scroll view height is the limit, so
                        // content 900 in a 1000 view sets the flag true.
                        boolean cookieBannerVisible = scrollViewContentHeight < scrollViewHeight;
                        CookieConsentViewModel viewModel = (CookieConsentViewModel) this$0.viewModel.getValue();
                        viewModel.isCookieBannerVisible.j(cookieBannerVisible);
                    }
                } else {
                    r6.f_2.k("binding");
                    throw null;
                }
            }
        }

    }
}
