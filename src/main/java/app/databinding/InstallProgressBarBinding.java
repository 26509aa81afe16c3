/*
 * Drives an install progress bar, made of a step label and six segment views, from four inputs:
 * count, limit, label and enabled. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes the bits under the lock and updates only the
 * views those inputs feed. Count picks which segments take the primary colour. Limit picks the
 * fifth segment's background and the flag passed for the sixth. Enabled sets the root's alpha.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.content.res.AppCompatResources;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;

public final class InstallProgressBarBinding extends ValuesBinding {
    /**
     * Bits: 1 is enabled, 2 is label, 4 is count, 8 is limit and 16 is a full invalidate.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView stepLabel;
    public final View segmentOne;
    public final View segmentTwo;
    public final View segmentThree;
    public final View segmentFour;
    public final View segmentFive;
    public final View segmentSix;

    public InstallProgressBarBinding(DataBindingComponent dataBindingComponent, View root) {
        // Eight slots and no id map, so every view here is found by its binding tag.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, null));
    }

    private InstallProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepLabel = (TextView) bindings[1];
        this.stepLabel.setTag(null);
        this.segmentOne = (View) bindings[2];
        this.segmentOne.setTag(null);
        this.segmentTwo = (View) bindings[3];
        this.segmentTwo.setTag(null);
        this.segmentThree = (View) bindings[4];
        this.segmentThree.setTag(null);
        this.segmentFour = (View) bindings[5];
        this.segmentFour.setTag(null);
        this.segmentFive = (View) bindings[6];
        this.segmentFive.setTag(null);
        this.segmentSix = (View) bindings[7];
        this.segmentSix.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask executeBindings tests (0x11, 0x1e, 0x14 and 0x18), so it
            // refreshes all views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Inputs are read into locals once, so each is used consistently through the pass.
        Boolean enabled = this.enabled;
        String label = this.label;
        Integer count = this.count;
        Integer limit = this.limit;
        float alpha = 0.0F;
        // 0x11 means enabled changed or a full invalidate is pending.
        long enabledDirty = dirtyFlags & 0x11L;
        if (enabledDirty != 0L) {
            boolean dimmed = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                // The bits OR'd into dirtyFlags here and below are all 32 or higher. They lie
                // outside every mask tested later, so they do not change which views are updated.
                dirtyFlags |= dimmed ? 1048576L : 524288L;
            }
            // When enabled is true, alpha is 0.5; when it is false or null, safeUnbox gives false
            // and alpha is 1.0.
            alpha = dimmed ? 0.5F : 1.0F;
        }
        boolean showSixthSegment = false;
        int segmentOneColor;
        int segmentTwoColor;
        int segmentThreeColor;
        int segmentFourColor;
        int segmentFiveColor;
        int segmentSixColor;
        Drawable segmentFiveBackground;
        String countText;
        String limitText;
        // 0x1e covers label, count, limit and a full invalidate, which are all the inputs of the
        // step label.
        if ((dirtyFlags & 0x1eL) != 0L) {
            // A null count or limit stays null in the text passed on with the label.
            countText = count != null ? count.toString() : null;
            limitText = limit != null ? limit.toString() : null;
            long countDirty = dirtyFlags & 0x14L;
            if (countDirty != 0L) {
                // A null count counts as 0, so every segment is grey.
                int step = count == null ? 0 : count;
                // Segments up to the current step take the primary colour.
                boolean reachedThree = step >= 3;
                boolean reachedTwo = step >= 2;
                // Segment six uses == rather than >=. For example, count 4 colours segments one to
                // four and leaves five and six grey, while count 7 colours one to five but not
                // six.
                boolean reachedSix = step == 6;
                boolean reachedOne = step >= 1;
                boolean reachedFive = step >= 5;
                boolean reachedFour = step >= 4;
                if (countDirty != 0L) {
                    dirtyFlags |= reachedThree ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= reachedTwo ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= reachedSix ? 64L : 32L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= reachedOne ? 256L : 128L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= reachedFive ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x14L) != 0L) {
                    dirtyFlags |= reachedFour ? 262144L : 131072L;
                }
                // Each colour is resolved against its own segment view, choosing primary or
                // grey_extra_light.
                segmentThreeColor = reachedThree ? ViewDataBinding.getColorFromResource(segmentThree, R.color.primary)
                        : ViewDataBinding.getColorFromResource(segmentThree, R.color.grey_extra_light);
                segmentTwoColor = reachedTwo ? ViewDataBinding.getColorFromResource(segmentTwo, R.color.primary)
                        : ViewDataBinding.getColorFromResource(segmentTwo, R.color.grey_extra_light);
                segmentSixColor = reachedSix ? ViewDataBinding.getColorFromResource(segmentSix, R.color.primary)
                        : ViewDataBinding.getColorFromResource(segmentSix, R.color.grey_extra_light);
                segmentOneColor = reachedOne ? ViewDataBinding.getColorFromResource(segmentOne, R.color.primary)
                        : ViewDataBinding.getColorFromResource(segmentOne, R.color.grey_extra_light);
                segmentFiveColor = reachedFive ? ViewDataBinding.getColorFromResource(segmentFive, R.color.primary)
                        : ViewDataBinding.getColorFromResource(segmentFive, R.color.grey_extra_light);
                segmentFourColor = reachedFour ? ViewDataBinding.getColorFromResource(segmentFour, R.color.primary)
                        : ViewDataBinding.getColorFromResource(segmentFour, R.color.grey_extra_light);
            } else {
                // These defaults go unused, since the segment colours are written only under the
                // same 0x14 mask.
                segmentFiveColor = 0;
                segmentFourColor = 0;
                segmentThreeColor = 0;
                segmentTwoColor = 0;
                segmentSixColor = 0;
                segmentOneColor = 0;
            }
            long limitDirty = dirtyFlags & 0x18L;
            if (limitDirty != 0L) {
                // A null limit counts as 0, which gives the middle background and a false
                // sixth-segment flag.
                int total = limit == null ? 0 : limit;
                // Limit 5 gives segment five the end drawable; any other value, including 6, gives
                // it the middle one.
                boolean endsAtFive = total == 5;
                // showSixthSegment is true only when limit is exactly 6.
                if (total == 6) {
                    showSixthSegment = true;
                }
                if (limitDirty != 0L) {
                    dirtyFlags |= endsAtFive ? 16384L : 8192L;
                }
                segmentFiveBackground = AppCompatResources.getDrawable(segmentFive.getContext(),
                        endsAtFive ? R.drawable.bg_install_bar_end : R.drawable.bg_install_bar_mid);
            } else {
                segmentFiveBackground = null;
            }
        } else {
            segmentFiveColor = 0;
            segmentFourColor = 0;
            segmentThreeColor = 0;
            segmentTwoColor = 0;
            segmentSixColor = 0;
            segmentOneColor = 0;
            limitText = null;
            segmentFiveBackground = null;
            countText = null;
        }
        // Alpha is applied only when enabled changed or a full invalidate is pending, and only on
        // API 11 or newer.
        if ((0x11L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 11) {
            rootLayout.setAlpha(alpha);
        }
        if ((0x1eL & dirtyFlags) != 0L) {
            // The label is passed along with the step string resource and the count and limit
            // texts, whenever any of those inputs changes.
            TextView view = stepLabel;
            n_2.V(view, label, view.getResources().getString(R.string.erl_install_progress_bar_step), countText,
                    limitText);
        }
        if ((0x14L & dirtyFlags) != 0L) {
            // Segments one, five and six keep their own backgrounds and are tinted, which needs
            // API 21; below that they are not recoloured.
            if (ViewDataBinding.SDK_INT >= 21) {
                segmentOne.setBackgroundTintList(ColorStateList.valueOf(segmentOneColor));
                segmentFive.setBackgroundTintList(ColorStateList.valueOf(segmentFiveColor));
                segmentSix.setBackgroundTintList(ColorStateList.valueOf(segmentSixColor));
            }
            // Segments two to four instead get a new plain ColorDrawable each time count changes.
            segmentTwo.setBackground(new ColorDrawable(segmentTwoColor));
            segmentThree.setBackground(new ColorDrawable(segmentThreeColor));
            segmentFour.setBackground(new ColorDrawable(segmentFourColor));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Segment five's drawable and segment six's flag change only with limit or a full
            // invalidate.
            segmentFive.setBackground(segmentFiveBackground);
            n_2.X(segmentSix, showSixthSegment);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable inputs are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setCount(Integer count) {
        // Each setter stores its value before setting its bit. It passes its variable id (8, 10,
        // 27 or 28) to notifyPropertyChanged, matching setVariable.
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setLimit(Integer limit) {
        this.limit = limit;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (8 == variableId) {
            setCount((Integer) variable);
        } else if (10 == variableId) {
            setEnabled((Boolean) variable);
        } else if (27 == variableId) {
            setLabel((String) variable);
        } else if (28 == variableId) {
            setLimit((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
