/*
 * Chart value formatter using String.valueOf, so 2.5f shows as 2.5 and 3f as 3.0.
 */
package app.faq;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class FloatFormatter extends ValueFormatter {
  public FloatFormatter() {
  }

  @Override
  public final String getFormattedValue(float value) {
    return String.valueOf(value);
  }
}
