// Stand-in for the progress view of com.github.slaviboy:ProgressBar (not served): a plain View that
// keeps the percentage the app sets and reads, and draws it as a filled share of its width over a
// light track; only the members the app calls.
package com.slaviboy.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBar extends View {
    private float percentage;
    private final Paint paint = new Paint();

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

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF1565C0);
        canvas.drawRect(0, 0, getWidth() * percentage / 100f, getHeight(), paint);
    }
}
