/*
 * Builds Picasso thumbnail requests, creating the shared Picasso instance through AppContext on
 * first use. A disabled flag or blank URL gives a request with no source that shows only the
 * placeholder; otherwise the URL is loaded, with the same drawable shown while loading and on
 * error.
 */
package app.core;

import com.rennolix.mp4mp3.videodownloader.R;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui3.AppContext;
import app.media3.StringUtils;
import okhttp3.OkHttpClient;
import strings.StringDecoder;

public abstract class ThumbnailLoader {
    /**
     * False until set; while false every request loads nothing and shows the placeholder.
     */
    public static boolean thumbnailsEnabled;

    public static OkHttpClient httpClient;
    public static LruCache cache;
    public static Picasso picasso;

    static {
        StringDecoder.preload(-2203856571665524L);
    }

    public static RequestCreator loadThumbnail(String url) {
        // Relies on initPicasso assigning the picasso field; the request below uses it straight
        // away.
        if (picasso == null) AppContext.get().initPicasso();
        RequestCreator requestCreator;
        if (!thumbnailsEnabled || StringUtils.isBlank(url)) {
            // Loading a null path makes Picasso show the placeholder without fetching anything.
            requestCreator = picasso.load((String) null)
                    .placeholder(R.drawable.placeholder_thumbnail_video)
                    .error(R.drawable.placeholder_thumbnail_video);
        } else {
            requestCreator = picasso.load(url)
                    .error(R.drawable.placeholder_thumbnail_video);
            requestCreator.placeholder(R.drawable.placeholder_thumbnail_video);
        }

        return requestCreator;
    }
}
