/*
 * Binds a single help button to two models. The profile model's featureEnabled LiveData,
 * registered under local id 0, decides through d0 whether the button is flagged as disabled; the
 * summary model is read only when the button is clicked. Setters store a model, set a bit and
 * request a rebind, and LiveData changes come back through m0 and set bit 1. On click, the summary
 * model's view model supplies two strings that are turned into a tracking event and a feature type
 * before the dialog is shown.
 */
package app.databinding;

import fr.midazo.str.edf.R;

/**
 * Data binding for the help button.
 *
 * The button is hidden unless the profile model's {@code featureEnabled} flag is set.
 * When clicked, it logs the context's tracking event and opens a {@code FeedbackDialog}
 * for the context's feature.
 */
public final class InfoButtonBinding extends ProfileHeaderBinding implements click.ClickHandler.ClickCallback {

    public final androidx.appcompat.widget.AppCompatImageButton infoButton;
    public final click.ClickHandler clickListener;
    public long dirtyFlags = -1L;

    /**
     * Instantiates help button layout.
     */
    public InfoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One slot, the button itself at index 0, with no includes and no id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private InfoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root, bindingComponent);
        this.infoButton = ((androidx.appcompat.widget.AppCompatImageButton) bindings[0]);
        this.infoButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new click.ClickHandler(this, 1);
        j0();
    }

    /**
     * Updates the button visibility from the profile model's {@code featureEnabled} flag.
     */
    @Override
    public void d0() {
        final long dirtyFlags;
        androidx.lifecycle.u_2<java.lang.Boolean> featureEnabledData = null;
        app.faq.FeatureViewModel feedbackItem = null;
        boolean featureDisabled = false;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        feedbackItem = this.profileModel;
        // 19 is 16|2|1: a full rebind, a new profile model or a featureEnabled change. The summary
        // model's bit 4 is left out because d0 shows nothing from it.
        if ((dirtyFlags & 19) != 0) {

                if (feedbackItem != null) {
                    featureEnabledData = feedbackItem.featureEnabled;
                }
                updateLiveDataRegistration(0, featureEnabledData);

                // Unboxing with a null default, then negating: a missing model, LiveData or value
                // gives false, which becomes featureDisabled = true; only a stored true yields
                // false.
                featureDisabled = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(featureEnabledData != null ? featureEnabledData.d() : null));
        }

        if ((dirtyFlags & 19) != 0) {

            androidx.activity.n_2.T(this.infoButton, featureDisabled);
        }
        // The listener is attached once, on the full rebind from j0.
        if ((dirtyFlags & 16) != 0) {

            this.infoButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean h0() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j0() {
        synchronized(this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean m0(int localFieldId, int fieldId, java.lang.Object object) {
        switch (localFieldId) {
        case 0 :
            return onChangeFeatureEnabled((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeFeatureEnabled(androidx.lifecycle.LiveData<?> viewModelFeatureEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSummaryModel(app.faq.FeedbackContext FeedbackContext) {
        this.summaryModel = FeedbackContext;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setProfileModel(app.faq.FeatureViewModel ProfileModel) {
        this.profileModel = ProfileModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        app.faq.FeedbackContext cachedSummaryModel = this.summaryModel;
        boolean summaryModelNotNull = false;
        summaryModelNotNull = (cachedSummaryModel) != (null);
        if (summaryModelNotNull) {
            // The label must equal a TrackingEvent constant name exactly, or valueOf throws
            // IllegalArgumentException; a null label skips tracking but still lets the dialog
            // open.
            String trackingEvent = cachedSummaryModel.getViewModel().cachedLabel;
            if (trackingEvent != null) {
                app.analytics.AnalyticsTracker.track(cachedSummaryModel.requireContext(), app.tracking.TrackingEvent.valueOf(trackingEvent));
            }
            String feature = cachedSummaryModel.getViewModel().cachedUrl;
            if (feature != null) {
                // The same rule holds for the feature string, which must name a FeatureType
                // constant; name() then yields that same string for the bundle.
                app.tracking.FeatureType featureType = app.tracking.FeatureType.valueOf(feature);
                app.faq.FeedbackDialog dialog = new app.faq.FeedbackDialog();
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("feature", featureType.name());
                dialog.setArguments(bundle);
                // The dialog receives the feature under the key feature and is shown with the tag
                // UIFeedbackItem on the activity's support fragment manager.
                dialog.show(cachedSummaryModel.requireActivity().getSupportFragmentManager(), "UIFeedbackItem");
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts 36 for the summary model and 23 for the profile model; any other id returns
        // false.
        if (36 == variableId) {
            setSummaryModel((app.faq.FeedbackContext) variable);
        } else if (23 == variableId) {
            setProfileModel((app.faq.FeatureViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
