// Stand-in for the progress view of com.github.slaviboy:ProgressBar (not served): a plain View that
// keeps the percentage the app sets and reads; only the members the app calls.
package com.slaviboy.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBar extends View {
    private float percentage;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }
}
