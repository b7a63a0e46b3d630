/*
 * ThreadLocal whose per-thread initial value depends on kind. Kinds 0 and 1 get DecimalFormat
 * instances from NumberFormats.newDecimalFormat with different patterns. Kind 2 gets a locale
 * percent format, kind 3 a PathMeasure, kinds 4 and 5 a Path, and any other kind a float[4].
 */
package app.media2;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.NumberFormat;

import strings.StringDecoder;

public final class ThreadLocalFactory extends ThreadLocal {
  public final int kind;

  public ThreadLocalFactory(int i) {
    kind = i;
  }

  @Override
  public final Object initialValue() {
    int i = kind;
    if (i != 0) {
      if (i == 1) {
        return NumberFormats.newDecimalFormat(
            StringDecoder.decode(-2387977524677748L, StringDecoder.table));
      }
      if (i != 2) {
        return i != 3 ? i != 4 ? i != 5 ? new float[4] : new Path() : new Path() : new PathMeasure();
      }
      // With no fraction digits, 0.456 formats as 46 with the locale's percent sign.
      NumberFormat percentInstance = NumberFormat.getPercentInstance();
      percentInstance.setMaximumFractionDigits(0);
      return percentInstance;
    }
    return NumberFormats.newDecimalFormat(
        StringDecoder.decode(-2387951754873972L, StringDecoder.table));
  }
}
