/*
 * Maps an integer index to a scale factor on a quadratic curve split at a pivot index, and maps a
 * scale back to an index; the constructor fixes the pivot and both slopes.
 */
package app.ui;

public final class EasingCurve implements ProgressCurve {
    public final double negativeSlope;
    public final double positiveSlope;
    public final int pivot;

    public EasingCurve() {
        this.negativeSlope = -0.8999999985098839d;
        this.positiveSlope = 2.0d;
        this.pivot = 5000;
    }

    @Override
    public double scaleAt(int index) {
        double pow = Math.pow(((double) (index - this.pivot)) / ((double) this.pivot), 2.0d);
        // At or above the pivot the curve rises, so index 10000 gives 1 + 1·2 = 3; below it the
        // curve falls, so index 0 gives about 1 − 0.9 = 0.1.
        return (index >= this.pivot ? pow * this.positiveSlope : pow * this.negativeSlope) + 1.0d;
    }

    public int indexForScale(double scale) {
        double offset = scale - 1.0d;
        // Undoes scaleAt. Scale 3 gives an offset of 2 and a root of 1, which maps to index 10000;
        // a negative offset takes the slope below the pivot.
        double root = offset >= 0.0d ? Math.sqrt(offset / this.positiveSlope) : -Math.sqrt(Math.abs(offset / this.negativeSlope));
        double base = (double) this.pivot;
        return (int) (base + Math.round(base * root));
    }
}
