package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * The one base of the app's bindings (those of this package name it by its simple name):
 * androidx's ViewDataBinding under the member names and the constructor order that the bindings
 * use. Each pair hands on both ways: a binding overrides one name of the pair, whichever it uses.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    /** The SDK level that the generated checks compare against. */
    public static final int t = Build.VERSION.SDK_INT;
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** The binding's root view. */
    public final View j;

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.j = root;
    }

    @Override
    public void invalidateAll() {
        j0();
    }

    public void j0() {
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return h0();
    }

    public boolean h0() {
        return hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        d0();
    }

    public void d0() {
        executeBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return m0(localFieldId, fieldId, object);
    }

    public boolean m0(int localFieldId, int fieldId, Object object) {
        return m0(localFieldId, object, fieldId);
    }

    /** The same, in onFieldChange's order; a binding that watches nothing keeps this. */
    public boolean m0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void o0() {
        requestRebind();
    }

    public void F(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public boolean r0(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** Runs an included binding's pending bindings within its container's pass. */
    public void e0() {
        executeBindingsOn(this);
    }

    public void q0(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    public static Object[] l0(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static int g0(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    public static boolean p0(Boolean value) {
        return safeUnbox(value);
    }
}
