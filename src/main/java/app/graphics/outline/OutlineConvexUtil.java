/*
 * Sets an Outline's shape from a convex Path through setConvexPath.
 */
package app.graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineConvexUtil {
    public static void applyConvexOutlinePath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
