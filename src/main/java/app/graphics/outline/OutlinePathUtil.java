/*
 * Sets an Outline's shape from a Path through setPath.
 */
package app.graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathUtil {
    public static void applyOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
