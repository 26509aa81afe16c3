/*
 * Holds the path, paints and colour arrays used to draw a shadow. The constructor sets the base
 * colour first. It then makes the clear paint fully transparent and builds a dithered fill paint,
 * which the shadow paint copies.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
	public static final float[] shadowPositions = { 0.0F, 0.0F, 0.5F, 1.0F };
	public static final int[] shadowColors = new int[4];
	public static final float[] gradientPositions = { 0.0F, 0.5F, 1.0F };
	public static final int[] gradientColors = new int[3];
	public final Path path = new Path();
	public final Paint shadowPaint;
	public final Paint fillPaint;
	public final Paint colorPaint = new Paint();
	public Paint clearPaint = new Paint();
	public int startColor;
	public int midColor;
	public int endColor;

	public ShadowRenderer()
	{
		// This runs before fillPaint is assigned, which is possible because setBaseColor only
		// touches colorPaint and the three colour ints.
		this.setBaseColor(Color.BLACK);
		this.clearPaint.setColor(0x00000000);
		this.fillPaint = new Paint(Paint.DITHER_FLAG);
		this.fillPaint.setStyle(Paint.Style.FILL);
		// Copied after the fill style is set, so the shadow paint inherits both the dither flag
		// and FILL.
		this.shadowPaint = new Paint(this.fillPaint);
	}

	public final void setBaseColor(int baseColor)
	{
		this.startColor = ColorUtils.setAlphaComponent(baseColor, 0x44);
		this.midColor = ColorUtils.setAlphaComponent(baseColor, 0x14);
		this.endColor = ColorUtils.setAlphaComponent(baseColor, 0x00);
		// colorPaint follows startColor, so every later setBaseColor call recolours it too.
		this.colorPaint.setColor(this.startColor);
	}
}
