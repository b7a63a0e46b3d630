package app.extractor;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.util.Locale;

import app.media2.GsonHolder;
import app.reactive.SingleObserver;
import app.reactive.SingleSource;

/**
 * Base of the app's single-result requests (the resources and operators that extend it), with the
 * helpers that their callers share: the app's Gson, bitmap scaling and a host label made into a
 * display name. The operators subscribe to it with subscribeSafely.
 */
public class BaseRequestObservable implements SingleSource {

    /** Starts the request for the observer; the base itself holds no request and gives no result. */
    public void subscribeActual(SingleObserver observer) {
    }

    /**
     * Starts the request through subscribeActual; a failure there reaches the caller as a
     * NullPointerException with that failure as its cause.
     */
    public final void subscribeSafely(SingleObserver observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(th);
            throw failure;
        }
    }

    /** The app's shared Gson. */
    public static Gson getGson() {
        return GsonHolder.GSON;
    }

    /**
     * The bitmap scaled to the given size with filtering; the same bitmap when it already has that
     * size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The label with its first letter in upper case, as a site's name shows: "example" gives "Example". */
    public static String normalizeLocale(String label) {
        if (label == null || label.isEmpty()) {
            return label;
        }
        return label.substring(0, 1).toUpperCase(Locale.ROOT) + label.substring(1);
    }
}
