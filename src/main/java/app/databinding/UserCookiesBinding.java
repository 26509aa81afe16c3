/*
 * Binds a cookie-settings screen to a CookiesViewModel and a UIUserCookies screen. Four LiveData
 * fields of the view model feed the screen through dirty bits: d0 passes each one it reads to r0
 * under an index, and m0 switches on that same index to set the matching bit. d0 recomputes only
 * the values whose bits are set, then updates section visibility, arrow rotation, the consent
 * switch, the details text and the feedback button. Click listeners are wired on a full rebind and
 * routed by id to onClick. onClick toggles consent, expands sections, goes back or opens a
 * feedback dialog.
 */
package app.databinding;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;

import app.analytics.AnalyticsTracker;
import app.callback.ClickHandler;
import app.faq.FeedbackDialog;
import app.tracking.TrackingEvent;
import fr.midazo.str.ui.userSpace.UIUserCookies;
import userspace.CookiesViewModel;

public final class UserCookiesBinding extends CookiesBinding implements ClickHandler.ClickCallbackHandler {

    /**
     * Slots 12 to 15 hold views found only by id; slot 12, the container, is passed upward as a
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(fr.midazo.str.edf.R.id.container, 12);
        sViewsWithIds.put(fr.midazo.str.edf.R.id.necessary_img, 13);
        sViewsWithIds.put(fr.midazo.str.edf.R.id.line2, 14);
        sViewsWithIds.put(fr.midazo.str.edf.R.id.line3, 15);
    }
    // Bits 0-3: view model live data, 4: view model, 5: fragment, 6: full rebind
    public long mDirtyFlags = -1L;
    /**
     * These three views belong to this class rather than to CookiesBinding and are filled from
     * slots 1 to 3 in the constructor.
     */
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final AppCompatImageButton feedbackButton;
    /**
     * Each handler carries the id onClick switches on: switch 7, necessary arrow 3, necessary
     * title 4, audience arrow 5, back 1, audience title 6, feedback 2.
     */
    public final ClickHandler audienceSwitchCallback;
    public final ClickHandler necessaryDetailsCallback;
    public final ClickHandler necessaryTrackingCallback;
    public final ClickHandler firstIconCallback;
    public final ClickHandler backCallback;
    public final ClickHandler audienceLayoutCallback;
    public final ClickHandler feedbackCallback;

    public UserCookiesBinding(androidx.databinding.c_2 bindingComponent, View root) {
        // Sixteen slots: 0 to 11 for tagged views, 12 to 15 for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private UserCookiesBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[11]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[5]
            );
        this.audienceDetailsText.setTag(null);
        this.audienceSwitch.setTag(null);
        this.audienceTitle.setTag(null);
        this.detailsText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Slots 1 to 3 fill this class's own final fields; every other tagged view is handed to
        // CookiesBinding in the super call.
        this.backButton = (AppCompatImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.feedbackButton = (AppCompatImageButton) bindings[3];
        this.feedbackButton.setTag(null);
        this.necessaryDetailsText.setTag(null);
        this.necessaryTitle.setTag(null);
        this.audienceArrow.setTag(null);
        this.necessaryArrow.setTag(null);
        root.setTag(fr.midazo.str.edf.R.id.dataBinding, this);
        audienceSwitchCallback = new ClickHandler(this, 7);
        necessaryDetailsCallback = new ClickHandler(this, 3);
        necessaryTrackingCallback = new ClickHandler(this, 4);
        backCallback = new ClickHandler(this, 1);
        firstIconCallback = new ClickHandler(this, 5);
        audienceLayoutCallback = new ClickHandler(this, 6);
        feedbackCallback = new ClickHandler(this, 2);
        // j0 comes after all seven callbacks exist, since its full-rebind bit makes d0 attach
        // them.
        j0();
    }

    @Override
    public final void j0() {
        synchronized(this) {
                // 0x40 lies inside the recompute mask 0x5f and inside every view block's mask in
                // d0, so this one bit refreshes the whole screen.
                mDirtyFlags = 0x40L;
        }
        o0();
    }

    @Override
    public final boolean h0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 to 3 matches the first argument of the r0 calls in d0. Each handler sets
        // bit 1 << localFieldId (0x1, 0x2, 0x4, 0x8) only when fieldId is 0 and then returns true;
        // any other field or id is refused.
        switch (localFieldId) {
            case 0 :
                return onChangeAudienceDetailsVisible((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeNecessaryDetailsVisible((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeCookiesDetails((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeAudienceTrackingEnabled((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudienceDetailsVisible(LiveData<?> isAudienceDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNecessaryDetailsVisible(LiveData<?> isNecessaryDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookiesDetails(LiveData<?> cookiesDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudienceTrackingEnabled(LiveData<?> isAudienceTrackingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        // Copies and clears the bits under the lock, so an observer that fires during this pass
        // leaves its bit for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CookiesViewModel cookieSettings = this.cookieSettings;
        boolean feedbackVisible;
        int audienceArrowRotation;
        boolean necessaryDetailsVisible;
        String cookiesDetails;
        boolean audienceTrackingEnabled;
        boolean audienceDetailsVisible;
        int necessaryArrowRotation;
        // 0x5f covers the four LiveData bits, the view-model bit and the full-rebind bit but not
        // 0x20, the screen bit. Example: dirty 0x20 gives 0x20 & 0x5f = 0, so the defaults apply
        // and none of the masks 0x40, 0x50, 0x51, 0x52, 0x54 or 0x58 matches.
        if ((dirtyFlags & 0x5fL) != 0L) {
            // feedbackVisible is true unless the view model has hasFeature13 set, and a missing
            // view model counts as not set; only bits 0x10 and 0x40 compute it. Example:
            // cookieSettings null and dirty 0x40 gives !false, which is true.
            feedbackVisible = (dirtyFlags & 0x50L) != 0L
                    ? !(cookieSettings != null ? cookieSettings.hasFeature13 : false) : false;
            // Bits 0x1, 0x10 or 0x40 reread isSeen. An open section turns the arrow to 270 and a
            // closed one to 90; for example, isSeen false gives audienceDetailsVisible false and a
            // rotation of 90.
            long audienceDetailsFlags = dirtyFlags & 0x51L;
            // necessaryArrowRotation starts at 270 and drops to 90 when the section is closed;
            // when the section's bits are clear it becomes 0 and is not applied.
            necessaryArrowRotation = 270;
            if (audienceDetailsFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> isAudienceDetailsVisible;
                if (cookieSettings != null) {
                    isAudienceDetailsVisible = cookieSettings.isSeen;
                } else {
                    isAudienceDetailsVisible = null;
                }
                // Index 0 pairs isSeen with the case in m0 that sets bit 0x1.
                r0(0, isAudienceDetailsVisible);
                audienceDetailsVisible = ViewDataBinding.safeUnbox(isAudienceDetailsVisible != null ? isAudienceDetailsVisible.getValue() : null);
                if (audienceDetailsFlags != 0L) {
                    dirtyFlags |= audienceDetailsVisible ? 1024L : 512L;
                }
                audienceArrowRotation = audienceDetailsVisible ? 270 : 90;
            } else {
                audienceDetailsVisible = false;
                audienceArrowRotation = 0;
            }
            long necessaryDetailsFlags = dirtyFlags & 0x52L;
            if (necessaryDetailsFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> isNecessaryDetailsVisible;
                if (cookieSettings != null) {
                    isNecessaryDetailsVisible = cookieSettings.isExpanded;
                } else {
                    isNecessaryDetailsVisible = null;
                }
                // Index 1 pairs isExpanded with the case in m0 that sets bit 0x2.
                r0(1, isNecessaryDetailsVisible);
                necessaryDetailsVisible = ViewDataBinding.safeUnbox(isNecessaryDetailsVisible != null ? isNecessaryDetailsVisible.getValue() : null);
                if (necessaryDetailsFlags != 0L) {
                    dirtyFlags |= necessaryDetailsVisible ? 256L : 128L;
                }
                if (!necessaryDetailsVisible) {
                    necessaryArrowRotation = 90;
                }
            } else {
                necessaryDetailsVisible = false;
                necessaryArrowRotation = 0;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> cookiesDetailsData;
                if (cookieSettings != null) {
                    cookiesDetailsData = cookieSettings.cookiesUrl;
                } else {
                    cookiesDetailsData = null;
                }
                // Index 2 pairs cookiesUrl with bit 0x4; its string, or null, is later passed
                // along with the user_cookies_details resource string.
                r0(2, cookiesDetailsData);
                if (cookiesDetailsData != null) {
                    cookiesDetails = cookiesDetailsData.getValue();
                } else {
                    cookiesDetails = null;
                }
            } else {
                cookiesDetails = null;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> isAudienceTrackingEnabled;
                if (cookieSettings != null) {
                    isAudienceTrackingEnabled = cookieSettings.consentGiven;
                } else {
                    isAudienceTrackingEnabled = null;
                }
                // Index 3 pairs consentGiven with bit 0x8.
                r0(3, isAudienceTrackingEnabled);
                audienceTrackingEnabled = ViewDataBinding.safeUnbox(isAudienceTrackingEnabled != null ? isAudienceTrackingEnabled.getValue() : null);
            } else {
                audienceTrackingEnabled = false;
            }
        } else {
            // Reached only when no bit in 0x5f is set, so these defaults never reach a view: every
            // block that follows needs one of those bits.
            cookiesDetails = null;
            audienceTrackingEnabled = false;
            feedbackVisible = false;
            necessaryArrowRotation = 0;
            necessaryDetailsVisible = false;
            audienceDetailsVisible = false;
            audienceArrowRotation = 0;
        }
        // Runs on 0x1, 0x10 or 0x40 and updates the audience details text and its arrow together,
        // so the two stay in step.
        if ((dirtyFlags & 0x51L) != 0L) {
            androidx.activity.n_2.X(this.audienceDetailsText, audienceDetailsVisible);
            if (ViewDataBinding.t >= 11) {
                this.audienceArrow.setRotation(audienceArrowRotation);
            }
        }
        // Listeners, keyed texts and link handling are set only on a full rebind;
        // LinkMovementMethod makes links inside detailsText respond to taps.
        if ((dirtyFlags & 0x40L) != 0L) {
            androidx.activity.n_2.V(this.audienceDetailsText, "user_cookies_audience_tracking_details", null, null, null);
            this.audienceSwitch.setOnClickListener(audienceSwitchCallback);
            this.audienceTitle.setOnClickListener(audienceLayoutCallback);
            androidx.activity.n_2.V(this.audienceTitle, "user_cookies_audience_tracking", null, null, null);
            this.detailsText.setMovementMethod(LinkMovementMethod.getInstance());
            this.backButton.setOnClickListener(backCallback);
            androidx.activity.n_2.V(this.titleText, "user_cookies_title", null, null, null);
            this.feedbackButton.setOnClickListener(feedbackCallback);
            androidx.activity.n_2.V(this.necessaryDetailsText, "user_cookies_necessary_tracking_details", null, null, null);
            this.necessaryTitle.setOnClickListener(necessaryTrackingCallback);
            androidx.activity.n_2.V(this.necessaryTitle, "user_cookies_necessary_tracking", null, null, null);
            this.audienceArrow.setOnClickListener(firstIconCallback);
            this.necessaryArrow.setOnClickListener(necessaryDetailsCallback);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            SwitchCompat audienceSwitch = this.audienceSwitch;
            // The switch is written only when its shown state differs from the computed consent
            // value.
            if (audienceSwitch.isChecked() != audienceTrackingEnabled) {
                audienceSwitch.setChecked(audienceTrackingEnabled);
            }
        }
        // Runs on 0x4, 0x10 or 0x40 and passes the cookies URL as the extra argument next to the
        // user_cookies_details resource string.
        if ((dirtyFlags & 0x54L) != 0L) {
            TextView detailsText = this.detailsText;
            androidx.activity.n_2.V(detailsText, "user_cookies_details",
                    detailsText.getResources().getString(fr.midazo.str.edf.R.string.user_cookies_details), cookiesDetails, null);
        }
        // Runs on the same bits, 0x10 or 0x40, that computed feedbackVisible.
        if ((dirtyFlags & 0x50L) != 0L) {
            androidx.activity.n_2.T(this.feedbackButton, feedbackVisible);
        }
        // Mirrors the audience block for the necessary section, on bits 0x2, 0x10 or 0x40.
        if ((dirtyFlags & 0x52L) != 0L) {
            androidx.activity.n_2.X(this.necessaryDetailsText, necessaryDetailsVisible);
            if (ViewDataBinding.t >= 11) {
                this.necessaryArrow.setRotation(necessaryArrowRotation);
            }
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Both variables are read once before the switch; each case does nothing when the one it
        // needs is null.
        UIUserCookies cookies = this.userCookies;
        CookiesViewModel cookieSettings = this.cookieSettings;

        switch(sourceId) {
            case 7: {
                if (cookieSettings != null) {
                    Boolean value = cookieSettings.consentGiven.getValue();
                    // A null consent value counts as enabled. Example: null gives enabled true, so
                    // COOKIES_UNCHECK_AUDIENCE is logged, consentGiven becomes false and optOut
                    // runs. A value of false instead logs COOKIES_CHECK_AUDIENCE, sets true and
                    // runs optIn.
                    boolean enabled = value == null ? Boolean.TRUE : value;
                    if (!enabled) {
                        Context applicationContext = cookieSettings.app.getApplicationContext();
                        AnalyticsTracker.logEvent(applicationContext, TrackingEvent.COOKIES_CHECK_AUDIENCE);
                    } else {
                        Context applicationContext = cookieSettings.app.getApplicationContext();
                        AnalyticsTracker.logEvent(applicationContext, TrackingEvent.COOKIES_UNCHECK_AUDIENCE);
                    }
                    cookieSettings.consentGiven.setValue(!enabled);
                    // The break inside the if ends the case after optOut, so optIn runs only when
                    // consent was off.
                    if (enabled) {
                        cookieSettings.app.optOut();
                        break;
                    }
                    cookieSettings.app.optIn();
                }
                break;
            }
            // Cases 3 and 4 (necessary arrow and title) both toggle the necessary section; cases 5
            // and 6 (audience arrow and title) both toggle the audience section.
            case 3: {
                if (cookies != null) {
                    cookies.toggleNecessaryCookies();
                }
                break;
            }
            case 4: {
                if (cookies != null) {
                    cookies.toggleNecessaryCookies();
                }
                break;
            }
            case 1: {
                if (cookies != null) {
                    cookies.V().onBackPressed();
                }
                break;
            }
            case 5: {
                if (cookies != null) {
                    cookies.toggleAudienceCookies();
                }
                break;
            }
            case 6: {
                if (cookies != null) {
                    cookies.toggleAudienceCookies();
                }
                break;
            }
            case 2: {
                // Logs the tap, then shows a FeedbackDialog whose "feature" argument is "Cookies",
                // under the tag "UIUserCookies" in the activity's support fragment manager.
                if (cookies != null) {
                    AnalyticsTracker.logEvent(cookies.W(), TrackingEvent.COOKIES_TAP_FEEDBACK);
                    FeedbackDialog dialog = new FeedbackDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("feature", "Cookies");
                    dialog.setArguments(bundle);
                    dialog.show(cookies.requireActivity().getSupportFragmentManager(), "UIUserCookies");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 36 match the ids the two setters pass to F; any other id is refused.
        if (23 == variableId) setCookieSettings((CookiesViewModel) variable);
        else if (36 == variableId) setCookies((UIUserCookies) variable);
        else return false;
        return true;
    }

    @Override
    public final void setCookieSettings(CookiesViewModel cookieSettings) {
        this.cookieSettings = cookieSettings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        F(23);
        o0();
    }

    @Override
    public final void setCookies(UIUserCookies cookies) {
        this.userCookies = cookies;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        F(36);
        o0();
    }
}
