/*
 * View model shared by the user space screens. It derives whether a search query is present, plus
 * an index and a time label from the toolbar selection. It also carries the feature and event that
 * the feedback button rates. The derived values are MediatorLiveData built over searchQuery and
 * selection in the constructor, so they update only while observed. rate looks up the instance
 * scoped to an activity and sets details, then offers.
 */
package userspace;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import fr.midazo.str.STR;

import app.briteria.LiveDataObserver;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import app.tracking.ColorScale;
import app.tracking.FeatureType;
import app.tracking.TrackingEvent;
import internal.Intrinsics;

public final class UserSpacePresenter extends AndroidViewModel {
    public final boolean hasFeature13;
    public final MediatorLiveData<Integer> selectedIndex;
    public final MediatorLiveData<Boolean> hasQuery;
    public final MediatorLiveData<String> selectionLabel;
    public final MutableLiveData<TrackingEvent> offers;
    public final MutableLiveData<FeatureType> details;
    public final MutableLiveData<CharSequence> searchQuery;

    /**
     * Toolbar selection; the hour and minute of price become selectionLabel.
     */
    public static final class ToolbarState {
        public final ColorScale offer;
        public final Float rate;
        public final ZonedDateTime price;

        public ToolbarState(final ColorScale offer,
                            final Float rate,
                            final ZonedDateTime price) {
            this.offer = offer;
            this.rate = rate;
            this.price = price;
        }
    }

    public final MutableLiveData<ToolbarState> selection;
    public final STR app;

    public UserSpacePresenter(final Application application) {
        super(application);
        Intrinsics.e(application, "application");

        this.app = (STR) getApplication();
        this.searchQuery = new MutableLiveData<CharSequence>("");
        final MediatorLiveData<Boolean> result = new
                MediatorLiveData<>();
        // hasQuery is derived from searchQuery, and a MediatorLiveData observes its sources
        // only while it has active observers.
        result.addSource(
                this.searchQuery,
                query -> result.setValue(query != null && query.length() != 0));

        // An empty or null query gives false, and "ab" gives true.
        this.hasQuery = result;

        this.selection = new MutableLiveData<ToolbarState>(null);
        final MediatorLiveData<Integer> switchMap = new MediatorLiveData<Integer>();
        switchMap.addSource(this.selection, new LiveDataObserver(switchMap, 1));
        this.selectedIndex = switchMap;

        final MediatorLiveData<String> switchMap_ = new MediatorLiveData<>();
        // A selection priced at 14:05 gives "14:05", and a null selection or price gives an empty
        // label.
        switchMap_.addSource(this.selection, state -> switchMap_.setValue(state == null || state.price == null ? "" : state.price.format(DateTimeFormatter.ofPattern("HH:mm"))));

        this.selectionLabel = switchMap_;
        this.offers = new MutableLiveData<TrackingEvent>();
        this.details = new MutableLiveData<FeatureType>();
        // Read once at construction.
        this.hasFeature13 =
                this.app.getFeatureFlags().isEnabled(13);
    }

    /** The feature that the toolbar's feedback button rates (details) and the tap's event (offers): the shown screen's. */
    public static void rate(androidx.fragment.app.FragmentActivity activity, FeatureType feature, TrackingEvent event) {
        // ViewModelProvider on the activity returns the same instance to every caller scoped to
        // that activity, so observers elsewhere see these values.
        UserSpacePresenter presenter = new androidx.lifecycle.ViewModelProvider(activity).get(UserSpacePresenter.class);
        // details is set before offers, so an observer of offers can read the matching details.
        presenter.details.setValue(feature);
        presenter.offers.setValue(event);
    }
}
