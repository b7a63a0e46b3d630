/*
 * Curve giving a double scale for an integer index; EasingCurve implements it.
 */
package app.ui;

public interface ProgressCurve {
    double scaleAt(int index);
}
