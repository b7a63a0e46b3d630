package crop;

import android.graphics.Matrix;
import android.os.SystemClock;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Part of the uCrop stand-in (not served here): zooms a crop image view from a scale by a given
 * change about a point, a step each time it runs, posting itself again until the change is made.
 */
public class ZoomAnimator implements Runnable {
    private final GestureCropImageView view;
    private final float startScale;
    private final float deltaScale;
    private final float centerX;
    private final float centerY;
    private final long startTime = SystemClock.uptimeMillis();
    /** How long the whole zoom takes: the platform's short animation time. */
    private final long duration;

    public ZoomAnimator(GestureCropImageView view, float startScale, float deltaScale, float centerX, float centerY) {
        this.view = view;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.centerX = centerX;
        this.centerY = centerY;
        this.duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public void run() {
        float done = Math.min(1.0f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
        Matrix matrix = view.mCurrentImageMatrix;
        float step = (startScale + deltaScale * done) / view.getMatrixScale(matrix);
        matrix.postScale(step, step, centerX, centerY);
        view.setImageMatrix(matrix);
        if (done < 1.0f) {
            view.post(this);
        }
    }
}
