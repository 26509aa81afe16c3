/*
 * Binds the max-power panel to an IxneTecViewModel held as viewState. Five observed sources each
 * own one dirty bit, which m0 sets: the month and year date strings, the month and year Pair
 * readings, and a loading flag; 0x20 marks a new view state and 0x40 a full invalidation. d0 reads
 * and clears the bits under the lock, re-reads only the sources whose mask matches, passes each to
 * r0 under its slot, and hands the results to n_2 helpers. The constructor assigns every view
 * before its closing j0 call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import fr.midazo.str.edf.R;
import org.threeten.bp.ZonedDateTime;
import app.ixnetec.IxneTecViewModel;
import androidx.activity.n_2;
import androidx.databinding.c_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

public final class PowerMaxBinding extends InfoPanelBinding {

    /**
     * Maps R.id.btn_info to slot 13 of the fourteen-slot array that the constructor requests from
     * l0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_info, 13);
    }
    // views
    public final ProgressBar progressBar;
    public final TextView kvaLabel;
    public final TextView maxValueText;
    public final TextView maxValueUnitLabel;
    public final TextView maxValueUnitText;
    // The base's views under this layout's names.
    public final TextView monthDateText;
    public final LinearLayout monthValueLayout;
    public final LinearLayout yearValueLayout;
    public final TextView yearDateText;
    public final TextView thisMonthLabel;
    public final TextView thisYearLabel;
    public final TextView titleLabel;

    // data binding
    public long mDirtyFlags = -1L;

    public PowerMaxBinding(c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Slots 10, 4, 7, 11, 2, 3 and 1 go to the base in that order and come back as monthDateText,
     * monthValueLayout, yearValueLayout, yearDateText, thisMonthLabel, thisYearLabel and
     * titleLabel. Slot 13 is the info button listed in sViewsWithIds, and slot 0 is the root
     * layout.
     */
    private PowerMaxBinding(c_2 bindingComponent, View root, Object[] mBindings) {
        super(bindingComponent, root, (TextView) mBindings[10],
                (LinearLayout) mBindings[4],
                (LinearLayout) mBindings[7],
                (TextView) mBindings[11],
                (TextView) mBindings[2],
                (TextView) mBindings[3],
                (TextView) mBindings[1]);
        monthDateText = headerText;
        monthValueLayout = contentLayout;
        yearValueLayout = footerLayout;
        yearDateText = firstValue;
        thisMonthLabel = secondValue;
        thisYearLabel = thirdValue;
        titleLabel = fourthValue;

        AppCompatImageView btnInfo = (AppCompatImageView) mBindings[13];

        monthDateText.setTag(null);
        monthValueLayout.setTag(null);
        yearValueLayout.setTag(null);
        yearDateText.setTag(null);

        ((ConstraintLayout) mBindings[0]).setTag(null);

        progressBar = (ProgressBar) mBindings[12];
        progressBar.setTag(null);

        maxValueText = (TextView) mBindings[5];
        maxValueText.setTag(null);

        kvaLabel = (TextView) mBindings[6];
        kvaLabel.setTag(null);

        maxValueUnitText = (TextView) mBindings[8];
        maxValueUnitText.setTag(null);

        maxValueUnitLabel = (TextView) mBindings[9];
        maxValueUnitLabel.setTag(null);

        thisMonthLabel.setTag(null);
        thisYearLabel.setTag(null);
        titleLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);

        j0();
    }
    /**
     * Flag bits are 0x1 month date, 0x2 month reading, 0x4 year date, 0x8 year reading, 0x10
     * loading, 0x20 new view state and 0x40 everything. The field starts at -1, so this returns
     * true until the constructor's j0 sets it to 0x40.
     */
    @Override
    public final boolean h0() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }
    /**
     * Replaces the flags with 0x40 rather than ORing them in. Every mask in d0 contains 0x40, so
     * the next pass refreshes every view, and only this bit reaches the fixed-label block.
     */
    @Override
    public final void j0() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        o0();
    }

    /**
     * localFieldID is the slot each source is given through r0 in d0, from 0 (month date) to 4
     * (loading), so these cases and those r0 calls must stay in step. An unknown id leaves
     * propagate false.
     */
    @Override
    public final boolean m0(int localFieldID, int fieldID, Object obj) {

        boolean propagate = false;

        switch (localFieldID)
        {
            case 0: {
                propagate = onChangeMaxPowerOfMonthDate((s_2<String>) obj, fieldID);
                break;
            }
            case 1: {
                propagate = onChangeMaxPowerOfMonth((LiveData<Pair<ZonedDateTime, Float>>) obj, fieldID);
                break;
            }
            case 2: {
                propagate = onChangeMaxPowerOfYearDate((s_2<String>) obj, fieldID);
                break;
            }
            case 3: {
                propagate = onChangeMaxPowerOfYear((LiveData<Pair<ZonedDateTime, Float>>) obj, fieldID);
                break;
            }
            case 4: {
                propagate = onChangeIsLoading((LiveData<Boolean>) obj, fieldID);
                break;
            }
        }

        return propagate;
    }

    //data binding
    private boolean onChangeIsLoading(LiveData<Boolean> isLoading, int fieldID) {
        // Only fieldID 0 sets this source's bit and returns true; any other fieldID returns false.
        // The other three handlers follow the same rule with their own bit.
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxPowerOfMonthDate(s_2<String> dateOfMaxPowerOfMonth, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxPowerOfMonth(LiveData<Pair<ZonedDateTime, Float>> maxPowerOfMonth, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxPowerOfYearDate(s_2<String> dateOfMaxPowerOfYear, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxPowerOfYear(LiveData<Pair<ZonedDateTime, Float>> maxPowerOfYear, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock, so a change arriving while views are
     * updated sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    public final void d0() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // observables
        String monthDate = null, yearDate = null;
        boolean isLoading = false;
        Pair<ZonedDateTime, Float> monthValuePair = null, yearValuePair = null;
        Float monthMaxValue = null, yearMaxValue = null;

        // 0x7F covers every bit. Each inner mask is one source bit plus 0x20 and 0x40, so a new
        // view state or an invalidation re-reads all five sources. For example, flags of 0x2 match
        // only the 0x62 masks: the month reading is re-read and shown, and the dates and loading
        // flag are left alone.
        if ((dirtyFlags & 0x7F) != 0) {

            if ((dirtyFlags & 0x61) != 0) {
                s_2<String> liveData = null;
                if (viewState != null) {
                    liveData = viewState.maxPowerOfMonthDate;
                }
                // r0 is called even when liveData is null, so a missing viewState still reaches
                // slot 0.
                r0(0, liveData);

                if (liveData != null) {
                    monthDate = liveData.d();
                }
            }

            if ((dirtyFlags & 0x62) != 0) {
                MutableLiveData<Pair<ZonedDateTime, Float>> liveData = null;
                if (viewState != null) {
                    liveData = viewState.getMaxPowerOfMonth();
                }
                r0(1, liveData);

                if (liveData != null) {
                    monthValuePair = liveData.getValue();
                }

                // monthMaxValue stays null when either the LiveData or its Pair is absent. Only
                // the Float half of the Pair is used; the ZonedDateTime is not read.
                if (monthValuePair != null) {
                    monthMaxValue = monthValuePair.getSecond();
                }
            }

            if ((dirtyFlags & 0x64) != 0) {
                s_2<String> liveData = null;
                if (viewState != null) {
                    liveData = viewState.maxPowerOfYearDate;
                }
                r0(2, liveData);

                if (liveData != null) {
                    yearDate = liveData.d();
                }
            }

            if ((dirtyFlags & 0x68) != 0) {
                MutableLiveData<Pair<ZonedDateTime, Float>> liveData = null;
                if (viewState != null) {
                    liveData = viewState.getMaxPowerOfYear();
                }
                r0(3, liveData);

                if (liveData != null) {
                    yearValuePair = liveData.getValue();
                }

                if (yearValuePair != null) {
                    yearMaxValue = yearValuePair.getSecond();
                }
            }

            if ((dirtyFlags & 0x70) != 0) {
                u_2<Boolean> liveData = null;
                if (viewState != null) {
                    liveData = viewState.getDailySelected(); // raised while the max powers load
                }
                r0(4, liveData);

                isLoading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
        }
        // Runs on a loading change, a new view state or an invalidation. isLoading goes to n_2.T
        // for the dates, layouts and labels, and to n_2.X for the progress bar alone.
        if ((dirtyFlags & 0x70) != 0) {

            n_2.T(monthDateText, isLoading);
            n_2.T(monthValueLayout, isLoading);
            n_2.T(yearValueLayout, isLoading);
            n_2.T(yearDateText, isLoading);

            n_2.X(progressBar, isLoading);

            n_2.T(thisMonthLabel, isLoading);
            n_2.T(thisYearLabel, isLoading);
            n_2.T(titleLabel, isLoading);
        }

        // These keys depend on no source, so they are applied only on invalidation (0x40), not
        // when the view state changes.
        if ((dirtyFlags & 0x40) != 0) {

            n_2.V(kvaLabel, "common_kva", null, null, null);
            n_2.V(maxValueUnitLabel, "common_kva", null, null, null);

            n_2.V(thisMonthLabel, "power_max_this_month", null, null, null);
            n_2.V(thisYearLabel, "power_max_this_year", null, null, null);

            n_2.V(titleLabel, "power_max_title", null, null, null);
        }

        // n_2.V receives the key, the R.string.power_max_date_value text read through the view's
        // own Resources, and the month date, which is null when no view state or source exists.
        if ((dirtyFlags & 0x61) != 0) {
            TextView monthDateView = monthDateText;
            n_2.V(monthDateView, "power_max_date_value",
                    monthDateView.getResources().getString(R.string.power_max_date_value), monthDate, null);
        }

        if ((dirtyFlags & 0x64) != 0) {
            TextView yearDateView = yearDateText;
            n_2.V(yearDateView, "power_max_date_value",
                    yearDateView.getResources().getString(R.string.power_max_date_value), yearDate, null);
        }

        // The month maximum goes to maxValueText and, below, the year maximum goes to
        // maxValueUnitText. Each is passed to n_2.W with 1 and true.
        if ((dirtyFlags & 0x62) != 0) {
            n_2.W(maxValueText, monthMaxValue, 1, true);
        }

        if ((dirtyFlags & 0x68) != 0) {
            n_2.W(maxValueUnitText, yearMaxValue, 1, true);
        }
    }

    /**
     * Sets 0x20, which every source mask in d0 includes, so the next pass re-reads all five
     * sources from the new view state. The fixed labels under 0x40 are not reapplied.
     */
    @Override
    public final void setViewState(IxneTecViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Only variable id 23, the view state, is accepted; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewState((IxneTecViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
