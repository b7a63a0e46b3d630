package app.async;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * The background of a download row: the part done as a bar of the foreground colour over the
 * background colour. While animated (a length that is not known yet, a recovery) a band of the
 * foreground colour keeps sweeping across the row.
 */
public final class ProgressState extends android.graphics.drawable.Drawable implements Runnable {
    /** How long the band takes to cross the row, in milliseconds. */
    public static final long SWEEP_MILLIS = 1500L;

    public int backgroundColor;
    public int foregroundColor;
    public final Paint paint = new Paint();
    public double progress;
    public boolean animated;
    public int alpha = 255;

    /** The part done, from 0 to 1; values outside are drawn as the nearest end. */
    public void setProgress(double progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public void setAnimated(boolean animated) {
        if (this.animated != animated) {
            this.animated = animated;
            unscheduleSelf(this);
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        setPaintColor(backgroundColor);
        canvas.drawRect(bounds, paint);
        setPaintColor(foregroundColor);
        double done = Math.max(0.0, Math.min(1.0, progress));
        canvas.drawRect(bounds.left, bounds.top, bounds.left + (float) (bounds.width() * done), bounds.bottom, paint);
        if (animated) {
            long now = SystemClock.uptimeMillis();
            float band = bounds.width() / 4f;
            float start = bounds.left - band + (bounds.width() + band) * (now % SWEEP_MILLIS) / SWEEP_MILLIS;
            canvas.drawRect(start, bounds.top, start + band, bounds.bottom, paint);
            scheduleSelf(this, now + 16L);
        }
    }

    /** The colour with the drawable's alpha applied to its own. */
    private void setPaintColor(int color) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
    }

    /** The next frame of the sweep. */
    @Override
    public void run() {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
