/*
 * Holds a MaterialButton's styling values and builds its background as a RippleDrawable. The
 * ripple's content is an InsetDrawable around a two-layer LayerDrawable: an inner layer with a
 * transparent tint and a surface-colored stroke, and the tinted main background. updateBackground
 * creates this stack from the fields. getBackgroundLayer and getPressedShape read layers back out
 * of rippleDrawable, so setShapeAppearance and updateInnerColors restyle them in place; both
 * getters return null until updateBackground has run.
 */
package app.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.activity.n_2;

import com.google.android.material.button.MaterialButton;

import fr.midazo.str.edf.R;

import l0.d0_2;

import z3.f_2;
import z3.i_2;
import z3.m_2;

public final class MaterialButtonHelper
{
    public final MaterialButton button;
    public i_2 shapeAppearance;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth;
    public int cornerRadius;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public f_2 rippleMask;

    public boolean useSurfaceColor = false;
    public boolean initialized = false;
    public boolean isInvalidated = false;
    public boolean isChecked;
    public RippleDrawable rippleDrawable;
    public int elevation;

    public MaterialButtonHelper (MaterialButton button, i_2 shapeAppearance)
    {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final m_2 getPressedShape()
    {
        // As built by updateBackground, the ripple has its content at layer 0 and its mask at
        // layer 1; when it has more than two layers, index 2 is taken instead.
        boolean valid = (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1);
        if (!valid)
            return null;

        int nl = rippleDrawable.getNumberOfLayers();
        int pos = (nl > 2) ? 2 : 1;
        return (m_2) rippleDrawable.getDrawable(pos);
    }

    /**
     * Unwraps rippleDrawable's layer 0 as the InsetDrawable and then its LayerDrawable; these
     * casts depend on the layout updateBackground builds.
     */
    public final f_2 getBackgroundLayer (boolean inner)
    {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0)
            return null;

        InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
        LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
        // layer 0 is the surface-colored layer, layer 1 the main background
        int index = inner ? 0 : 1;
        return (f_2) layerDrawable.getDrawable(index);
    }

    /**
     * While no ripple exists, every getter returns null, so only the field changes and the next
     * updateBackground uses the new model.
     */
    public final void setShapeAppearance (i_2 newModel)
    {
        shapeAppearance = newModel;

        if (getBackgroundLayer(false) != null)
            getBackgroundLayer(false).setShapeAppearanceModel(newModel);

        if (getBackgroundLayer(true) != null)
            getBackgroundLayer(true).setShapeAppearanceModel(newModel);

        if (getPressedShape() != null)
            getPressedShape().setShapeAppearanceModel(newModel);
    }

    /**
     * Shifts top and bottom padding by the change in inset so the content keeps its place: with
     * top padding 10, old insetTop 4 and new top 6, the top padding becomes 10 + 6 - 4 = 12.
     */
    public final void updateInsets (int top, int bottom)
    {
        MaterialButton button = this.button;
        int insStart = d0_2.e_2.f(button);
        int insTop = button.getPaddingTop();
        int insEnd = d0_2.e_2.e(button);
        int insBottom = button.getPaddingBottom();
        int oldInsTop = insetTop;
        int oldInsBottom = insetBottom;
        insetTop = top;
        insetBottom = bottom;
        // The inset fields are set before this rebuild because updateBackground copies them into
        // the new InsetDrawable.
        if (!initialized)
            updateBackground();
        d0_2.e_2.k(button, insStart, insTop + top - oldInsTop, insEnd, insBottom + bottom - oldInsBottom);
    }

    /**
     * Creates fresh drawables from the current fields on every call and installs them with
     * setInternalBackground, replacing any earlier stack.
     */
    public final void updateBackground()
    {
        MaterialButton button = this.button;
        f_2 backgroundDrawable = new f_2(shapeAppearance);
        backgroundDrawable.i(button.getContext());
        f0.a_2.b_2.h(backgroundDrawable, backgroundTint);
        PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null)
            f0.a_2.b_2.i(backgroundDrawable, tintMode);
        float strokeWidth = this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        f_2.b_2 sd = backgroundDrawable.d;
        sd.k = strokeWidth;
        backgroundDrawable.invalidateSelf();
        // The stroke color list is compared by reference; only when a different list is stored is
        // onStateChange called with the drawable's current state.
        if (sd.d != strokeColor) {
            sd.d = strokeColor;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        final f_2 revert = new f_2(shapeAppearance);
        // setTint(0) gives this inner layer a fully transparent tint, unlike the tinted main
        // background.
        revert.setTint(0);
        revert.d.k = strokeWidth;
        revert.invalidateSelf();

        // Without useSurfaceColor, the inner stroke color is 0, which is fully transparent.
        int surfColor = useSurfaceColor ? n_2.u(button, R.attr.colorSurface) : 0;
        ColorStateList surfColorList = ColorStateList.valueOf(surfColor);

        sd = revert.d;
        if (sd.d != surfColorList) {
            sd.d = surfColorList;
            revert.onStateChange(revert.getState());
        }

        f_2 mask = new f_2(shapeAppearance);
        f0.a_2.b_2.g(mask, -1);
        rippleMask = mask;

        ColorStateList csl = x3.a_2.c(rippleColor);
        Drawable[] arr = new Drawable[] {
                revert,
                backgroundDrawable
        };
        // LayerDrawable draws in array order, so the inner layer at index 0 lies under the main
        // background at index 1; getBackgroundLayer relies on these indexes.
        LayerDrawable bg = new LayerDrawable(arr);
        int left = insetLeft;
        int top = insetTop;
        int right = insetRight;
        int bottom = insetBottom;
        InsetDrawable id = new InsetDrawable(bg, left, top, right, bottom);
        RippleDrawable rd = new RippleDrawable(csl, id, rippleMask);
        rippleDrawable = rd;
        button.setInternalBackground(rd);
        // rippleDrawable must already be assigned because getBackgroundLayer reads that field;
        // elevation is applied only to the main layer, through j.
        f_2 bgLayer = getBackgroundLayer(false);
        boolean hasBackgroundLayer = (bgLayer != null);
        if (hasBackgroundLayer) {
            bgLayer.j(elevation);
        }
    }

    /**
     * Re-applies strokeWidth, strokeColor and the surface color to the existing layers without
     * rebuilding them; tint, shape and insets stay as they are, and nothing changes while the main
     * layer is missing.
     */
    public final void updateInnerColors()
    {
        int surfColor = 0;
        f_2 backgroundDrawable = this.getBackgroundLayer(false);
        f_2 rd = this.getBackgroundLayer(true);

        if (backgroundDrawable != null) {
            float strokeWidth = (float) this.strokeWidth;
            ColorStateList strokeColor = this.strokeColor;
            f_2.b_2 sd = backgroundDrawable.d;
            sd.k = strokeWidth;
            backgroundDrawable.invalidateSelf();
            if (sd.d != strokeColor) {
                sd.d = strokeColor;
                backgroundDrawable.onStateChange(backgroundDrawable.getState());
            }

            if (rd != null) {
                sd = rd.d;
                sd.k = strokeWidth;
                rd.invalidateSelf();

                surfColor = this.useSurfaceColor ? n_2.u(this.button, R.attr.colorSurface) : 0;
                ColorStateList surfColorList = ColorStateList.valueOf(surfColor);
                sd = rd.d;
                if (sd.d != surfColorList) {
                    sd.d = surfColorList;
                    rd.onStateChange(rd.getState());
                }
            }
        }
    }
}
