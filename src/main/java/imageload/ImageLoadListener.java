package imageload;

/**
 * Told when a crop image has loaded or failed, and when it is rotated or scaled.
 */
public interface ImageLoadListener {
    void onLoadComplete();

    void onCropError(Exception e);

    void onRotate(float currentAngle);

    void onScale(float currentScale);
}
