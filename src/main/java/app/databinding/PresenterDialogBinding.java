/*
 * Declares the abstract dialog binding that holds a DeviceDownDialog presenter; subclasses store
 * it through setPresenter and read it when buttons are tapped.
 */
package app.databinding;

import android.view.View;


import app.faq.DeviceDownDialog;

public abstract class PresenterDialogBinding extends ViewDataBinding
{
    public static final int NO_ID = 0;

    public DeviceDownDialog presenter;


    public PresenterDialogBinding(View view, Object object) {
        super(0, view, (Object) object);
    }

    public abstract void setPresenter(DeviceDownDialog presenter);
}
