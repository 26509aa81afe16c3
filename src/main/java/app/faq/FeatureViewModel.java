package app.faq;

import android.app.Application;

import fr.midazo.str.STR;

public final class FeatureViewModel extends androidx.lifecycle.AndroidViewModel {

    public final androidx.lifecycle.MutableLiveData<Boolean> featureEnabled;
    public String cachedLabel;
    public String cachedUrl;

    public FeatureViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        var currentApplication = getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentApplication, "getApplication<STR>()");
        STR str = (STR) currentApplication;
        // The flag is sampled once at construction. It is not observed afterward.
        boolean isFeatureEnabled = str.getFeatureFlags().isEnabled(13);
        this.featureEnabled = new androidx.lifecycle.MutableLiveData<>(isFeatureEnabled);
    }
}
