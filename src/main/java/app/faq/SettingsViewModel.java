package app.faq;

import android.app.Application;

import fr.midazo.str.STR;

public final class SettingsViewModel extends androidx.lifecycle.AndroidViewModel {

    public final androidx.lifecycle.MutableLiveData<Boolean> isFeatureEnabled;
    public String cachedLabel;
    public String cachedUrl;
    public Integer cachedCode;

    public SettingsViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        var currentApplication = getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentApplication, "getApplication<STR>()");
        STR stack = (STR) currentApplication;
        // The flag is read once at construction. Later flag changes do not update this LiveData.
        boolean featureEnabled = stack.getFeatureFlags().isEnabled(14);
        this.isFeatureEnabled = new androidx.lifecycle.MutableLiveData<>(featureEnabled);
    }
}
