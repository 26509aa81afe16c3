/*
 * Binds a layout whose root LinearLayout holds a single TextView, connexionText. It has no
 * variables and no observed fields, so its only work is one pass that applies the
 * "config_connexion" key to that text view. Construction marks the binding dirty through j0, and
 * d0 later consumes that flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import fr.midazo.str.edf.R;

public final class ConnexionBinding extends BaseBinding {

    /**
     * Bit 1 is the only bit in use: j0 sets it and d0 clears it.
     */
    public long dirtyFlags;
    public final TextView connexionText;

    public ConnexionBinding(androidx.databinding.c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l0(bindingComponent, view, 2, null, null));
    }

    private ConnexionBinding(androidx.databinding.c_2 bindingComponent, View view, Object[] objArr) {
        super(view, bindingComponent);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        this.connexionText = (TextView) objArr[1];
        this.connexionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j0();
    }

    @Override
    public final boolean h0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        o0();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void d0() {
        long j;
        synchronized (this) {
            // The flags are read and zeroed under the same lock, so a concurrent j0 is either seen
            // in this pass or left for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            androidx.activity.n_2.V(this.connexionText, "config_connexion", null, null, null);
        }
    }
}
