package host;

import android.content.res.Resources;

/**
 * Something that has the app's resources, from which a dimension is read in pixels.
 */
public interface ResourceHost {
    Resources getResources();
}
