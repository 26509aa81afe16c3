/*
 * Declares the abstract view binding for a device-location screen. It holds two bound variables, a
 * DeviceLocationState and a UIDeviceLocation, and the constructor stores every view it receives
 * twice: once under a positional name and once under a descriptive alias. Subclasses implement
 * setState and setLocation. The constructor forwards 3, the root and the component to
 * ViewDataBinding before it assigns any field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;

import fr.midazo.str.ui.preinstallation.UIDeviceLocation;
import app.setup.preinstall.DeviceLocationState;

public abstract class DeviceLocationBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    // data binding
    public DeviceLocationState state;
    /**
     * The base class never assigns state or location itself; only the subclass's setState and
     * setLocation can fill them.
     */
    public UIDeviceLocation location;

    // views
    public final AppCompatButton button0;
    public final AppCompatButton button1;
    public final AppCompatButton button2;
    public final AppCompatButton button3;
    public final AppCompatButton button4;
    public final AppCompatButton button5;
    public final AppCompatButton button6;
    public final AppCompatButton button7;
    public final AppCompatButton button8;
    public final AppCompatButton button9;
    public final AppCompatButton button10;
    public final AppCompatButton button11;
    public final AppCompatButton button12;
    public final MotionLayout motionLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    /** The same views under the names the implementation binds. */
    public final AppCompatButton apartmentButton;
    public final AppCompatButton apartmentLabelButton;
    public final AppCompatButton otherFloorButton;
    public final AppCompatButton inApartmentButton;
    public final AppCompatButton sameFloorButton;
    public final AppCompatButton zeroToFiveButton;
    public final AppCompatButton tenToFifteenButton;
    public final AppCompatButton overFifteenButton;
    public final AppCompatButton fiveToTenButton;
    public final AppCompatButton houseButton;
    public final AppCompatButton houseLabelButton;
    public final AppCompatButton nextButton;
    public final AppCompatButton previousButton;
    public final TextView liveTitle;
    public final TextView buildingMeterTitle;
    public final TextView houseMeterTitle;
    public final TextView title;
    public UIDeviceLocation fragment;

    /**
     * The parameter order decides which view each alias refers to. button0 becomes
     * apartmentButton, button11 nextButton, button12 previousButton and textView4 title, so
     * callers must pass the views in exactly this sequence.
     */
    public DeviceLocationBinding(Object component, View root, AppCompatButton button0, AppCompatButton button1,
                                    AppCompatButton button2, AppCompatButton button3, AppCompatButton button4,
                                    AppCompatButton button5, AppCompatButton button6, AppCompatButton button7,
                                    AppCompatButton button8, AppCompatButton button9, AppCompatButton button10,
                                    AppCompatButton button11, AppCompatButton button12, MotionLayout motionLayout,
                                    TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(3, root, component);
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.motionLayout = motionLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // Each alias is the same object as its positional field, so button3 and inApartmentButton
        // are one view. The mapping does not follow range order: zeroToFiveButton is button5,
        // tenToFifteenButton is button6, overFifteenButton is button7 and fiveToTenButton is
        // button8. Any change to the parameter list must keep these pairs aligned.
        this.apartmentButton = button0;
        this.apartmentLabelButton = button1;
        this.otherFloorButton = button2;
        this.inApartmentButton = button3;
        this.sameFloorButton = button4;
        this.zeroToFiveButton = button5;
        this.tenToFifteenButton = button6;
        this.overFifteenButton = button7;
        this.fiveToTenButton = button8;
        this.houseButton = button9;
        this.houseLabelButton = button10;
        this.nextButton = button11;
        this.previousButton = button12;
        this.liveTitle = textView1;
        this.buildingMeterTitle = textView2;
        this.houseMeterTitle = textView3;
        this.title = textView4;
    }

    abstract public void setState(DeviceLocationState value);

    abstract public void setLocation(UIDeviceLocation value);
}
