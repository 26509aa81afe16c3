/*
 * Abstract binding holding a FeatureViewModel as profileModel and a FeedbackContext as
 * summaryModel, with abstract setters for both.
 */
package app.databinding;

import android.view.View;


import app.faq.FeatureViewModel;
import app.faq.FeedbackContext;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public FeatureViewModel profileModel;
    public FeedbackContext summaryModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileHeaderBinding(View root, Object contentView) {
        super(1, root, contentView);
    }

    public abstract void setProfileModel(FeatureViewModel profileModel);

    public abstract void setSummaryModel(FeedbackContext summaryModel);
}
