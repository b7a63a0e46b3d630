/*
 * Pinch-scale listener shared by two view types, chosen by kind. Kind 0 multiplies a
 * DetailPlayerView's progressRatio by each gesture step's scale factor, clamps the result and
 * redraws. Any other kind passes the factor to a GestureCropImageView's k method along with its K
 * and L fields.
 */
package app.ui3;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.yalantis.ucrop.view.GestureCropImageView;


public final class ScaleListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int kind;
    public final View view;

    public ScaleListener(final View view, final int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector s) {
        switch (kind) {
            default:
                final GestureCropImageView cropView = (GestureCropImageView) view;
                cropView.k(
                        s.getScaleFactor(), cropView.K, cropView.L
                );
                break;
            case 0:
                final DetailPlayerView player = (DetailPlayerView) view;


                // Scale factors are relative to the previous event, so multiplying builds up the
                // total. For example, 1.0 after steps of 1.2 and 1.5 becomes 1.8.
                player.progressRatio *= s.getScaleFactor();


                // Don't let the object get too small or too large.
                player.progressRatio = Math.max(0.1f, Math.min(player.progressRatio, 5.0f));

                player.invalidate();
        }
        // Returning true marks the event as consumed, so the detector measures the next factor
        // from this event's span.
        return true;
    }
}
