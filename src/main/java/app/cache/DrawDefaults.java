/*
 * One shared Paint, whose flag value 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2).
 */
package app.cache;

import android.graphics.Paint;

public abstract class DrawDefaults {

    public static final Paint defaultPaint = new Paint(3);
}
