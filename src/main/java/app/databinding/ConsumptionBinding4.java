/*
 * Abstract binding for the consumption screen, holding a Lottie animation and two text views, plus
 * the ConsumptionTab variable whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;


import com.airbnb.lottie.LottieAnimationView;

import fr.midazo.str.ui.userSpace.consumption.UIUserSpaceConsumption.ConsumptionTab;

public abstract class ConsumptionBinding4 extends ViewDataBinding {
  public final TextView beginning;
  public final LottieAnimationView animation;
  public final TextView instructions;
  public ConsumptionTab consumption;

  /**
   * Parameters arrive as animation, instructions, beginning, so swapping the two TextView
   * arguments would mislabel those views.
   */
  public ConsumptionBinding4(Object data, View root,
                                LottieAnimationView lottieView, TextView instructions, TextView beginning) {
    super(0, root, data);
    this.animation = lottieView;
    this.instructions = instructions;
    this.beginning = beginning;
  }

  public abstract void setConsumption(ConsumptionTab consumptionTab);
  public abstract void releaseViews();

  public static final int EMPTY_INDEX = 0;
}
