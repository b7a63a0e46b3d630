package app.media.mime;

import java.util.Objects;

/** Checks for the app's providers: a value that must be there, or an error naming what is missing. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The value itself, or a NullPointerException with the given message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
