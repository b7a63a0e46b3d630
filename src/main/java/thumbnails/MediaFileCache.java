package thumbnails;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.media4.MediaFile;

/**
 * The media files whose thumbnails were loaded, by URL; a file registered again under the same URL
 * takes the older one's place.
 */
public final class MediaFileCache {
    private static final Map<String, MediaFile> files = Collections.synchronizedMap(new HashMap<>());

    private MediaFileCache() {
    }

    public static void register(MediaFile file) {
        files.put(file.url, file);
    }
}
