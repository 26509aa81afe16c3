/*
 * Binds a power equivalence row from an Integer index and a ColorScale model. The index drives the
 * amount text, a blinking animation while it is null, and singular or plural captions. The model
 * decides which of the solar and human icon and text pairs n_2.X receives as true. setIndex marks
 * dirty bit 0x1 and setModel marks 0x2; j0 marks 0x4, which d0 treats as both changed. d0 takes
 * and clears the bits under the instance lock before using them.
 */
package app.databinding;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tracking.ColorScale;
import fr.midazo.str.edf.R;
import androidx.activity.n_2;
import androidx.databinding.c_2;
import app.adapters.TextBindingAdapter;

public final class PowerEquivalenceBindingImpl extends SelectableValueBinding
{
    /**
     * Initially all bits are set, and j0 replaces them with 0x4. Masks 0x5 (index or full pass)
     * and 0x6 (model or full pass) select the two parts of d0.
     */
    public long dirtyFlags = -1;

    public final AppCompatImageView solarIcon;
    public final AppCompatImageView humanIcon;
    public final TextView energyAmount;
    public final TextView humanText;
    public final TextView solarText;

    public PowerEquivalenceBindingImpl(c_2 bindingComponent, View root) {
        super(root, bindingComponent);
        // Indices 0 to 5 are cast below to the layout, the two icons and the three texts, so the
        // array must hold at least 6 entries.
        Object[] bindings = ViewDataBinding.l0(bindingComponent, root, 6, null, null);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);

        solarIcon = (AppCompatImageView) bindings[1];
        solarIcon.setTag(null);

        humanIcon = (AppCompatImageView) bindings[2];
        humanIcon.setTag(null);

        energyAmount = (TextView) bindings[3];
        energyAmount.setTag(null);

        humanText = (TextView) bindings[4];
        humanText.setTag(null);

        solarText = (TextView) bindings[5];
        solarText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        j0();
    }

    @Override
    public final void d0()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer index = this.index;
        ColorScale model = this.model;

        String energyAmountStr = null;

        boolean localIsSolar = false;
        boolean localIsHuman = false;

        String humanTextKeyStr = null;
        String humanTextStr = null;
        String solarTextKeyStr = null;
        String solarTextStr = null;
        boolean mNullHasBeenSet = false;

        if ((dirtyFlags & 0x5L)!=0)
        {
            mNullHasBeenSet = index == null;
            // Null is read as 0 so the plural test below cannot unbox null.
            int indexInt = index == null ? 0 : index;

            if ((dirtyFlags & 0x5L)!=0) {
                // Bit 0x8 marks a non-null index; the check at the amount text relies on it.
                dirtyFlags |= mNullHasBeenSet ? 0x10L : 0x8L;
            }
            // Two or more picks the plural keys. For example, index 3 gives
            // power_human_energy_equivalence, while 1, 0 or null give the _singular variants.
            boolean m0Value= (indexInt >= 2);
            if ((dirtyFlags & 0x5L)!=0) {
                dirtyFlags |= m0Value ? 0x40L | 0x100L | 0x400L | 0x1000L : 0x20L | 0x80L | 0x200L | 0x800L;
            }
            String valueStr1= m0Value ? "power_human_energy_equivalence" : "power_human_energy_equivalence_singular";
            // The same comparison is repeated before each lookup, so all four values come from one
            // branch.
            m0Value = (indexInt >= 2);
            int m0InstanceValue = m0Value ? R.string.power_solar_energy_equivalence : R.string.power_solar_energy_equivalence_singular;
            java.lang.String dataBindingStringValue = solarText.getResources().getString(m0InstanceValue);
            m0Value = (indexInt >= 2);
            m0InstanceValue = m0Value ? R.string.power_human_energy_equivalence : R.string.power_human_energy_equivalence_singular;
            java.lang.String stringCaseResult = humanText.getResources().getString(m0InstanceValue);
            m0Value = (indexInt >= 2);
            String valueStr0= m0Value ? "power_solar_energy_equivalence" : "power_solar_energy_equivalence_singular";

            humanTextKeyStr = valueStr1;
            solarTextStr = dataBindingStringValue;
            humanTextStr = stringCaseResult;
            solarTextKeyStr = valueStr0;
        }

        boolean mModelEqualsSolar = false;
        boolean mModelEqualsHuman = false;

        if ((dirtyFlags & 0x6L)!=0)
        {
            // Any model other than SOLAR or HUMAN, null included, leaves all four views with
            // false.
            mModelEqualsSolar= (model == ColorScale.SOLAR);
            mModelEqualsHuman= (model == ColorScale.HUMAN);
            if ((dirtyFlags & 0x6L)!=0)
            {
                localIsSolar = mModelEqualsSolar;
                localIsHuman = mModelEqualsHuman;
            }
        }
        // Bit 0x8 is set only in the 0x5 block above when the index is non-null. For index 3, this
        // yields "3".
        if (((dirtyFlags & 0x8L)!=0 && index != null)) {
            energyAmountStr= index != null ? index.toString() : null;
        }
        if ((dirtyFlags & 0x5L)!=0) {
            if(mNullHasBeenSet){
                // A null index shows the common_value_null text instead of a number.
                energyAmountStr = energyAmount.getResources().getString(R.string.common_value_null);
            }
        }
        if ((dirtyFlags & 0x6L)!=0)
        {
            // Each icon gets the same boolean as its caption, so the icon and caption in a pair
            // are passed the same value together.
            n_2.X(solarIcon, localIsSolar);
            n_2.X(humanIcon, localIsHuman);
            n_2.X(humanText, localIsHuman);
            n_2.X(solarText, localIsSolar);
        }


        if ((dirtyFlags & 0x5L)!=0)
        {
            boolean m0Value= mNullHasBeenSet;
            // the value blinks while it is unknown
            View view = energyAmount;
            if (m0Value) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.blinking));
            } else {
                view.clearAnimation();
            }
            // Example: setIndex(3) leaves flags at 1. Then 1 & 0x5 is nonzero, so the animation is
            // cleared, the amount reads "3" and the plural captions are set; 1 & 0x6 is zero, so
            // the four boolean calls are skipped.
            TextViewBindingAdapter.setText(energyAmount, energyAmountStr);
            TextViewBindingAdapter.setText(humanText, humanTextStr);
            n_2.V(humanText, humanTextKeyStr, null,null,null);
            TextViewBindingAdapter.setText(solarText, solarTextStr);
            n_2.V(solarText, solarTextKeyStr, null,null,null);
        }
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this)
        {
            dirtyFlags = 4L;
        }
        o0();
    }


    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object)
    {
        return false;
    }

    @Override
    public final void setModel(ColorScale Model)
    {
        this.model = Model;
        synchronized (this)
        {
            dirtyFlags |= 0x2L;
        }
        F(30);
        o0();
    }

    @Override
    public final void setIndex(Integer Index)
    {
        this.index = Index;
        synchronized (this)
        {
            dirtyFlags |= 0x1L;
        }
        F(34);
        super.o0();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 30 maps to the model and id 34 to the index; other ids return false.
        if (30 == variableId) {
            setModel((ColorScale) variable);
        } else if (34 == variableId) {
            setIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
