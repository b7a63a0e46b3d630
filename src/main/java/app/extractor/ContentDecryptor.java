package app.extractor;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Reads the media fragments' arguments: the lists, id, duration, timestamp and flags that travel
 * beside the "urls" list in the bundle a parent fragment hands to its child, and gives each
 * fragment its own session number.
 */
public final class ContentDecryptor {
    private static final AtomicLong lastId = new AtomicLong();

    public static long nextId() {
        return lastId.incrementAndGet();
    }

    public static long nextSessionId() {
        return nextId();
    }

    public static List<String> getTitles(Bundle args) {
        return args.getStringArrayList("titles");
    }

    public static List<String> readTitle(Bundle args) {
        return getTitles(args);
    }

    public static List<String> getSubtitles(Bundle args) {
        return args.getStringArrayList("subtitles");
    }

    public static List<String> readPrimaryList(Bundle args) {
        return args.getStringArrayList("primary");
    }

    public static List<String> readSecondaryList(Bundle args) {
        return args.getStringArrayList("secondary");
    }

    public static List<String> readPlatformUrls(Bundle args) {
        return args.getStringArrayList("platform_urls");
    }

    public static List<String> readPlatformIds(Bundle args) {
        return args.getStringArrayList("platform_ids");
    }

    public static Long getDuration(Bundle args) {
        return readLong(args, "duration");
    }

    public static Long readDuration(Bundle args) {
        return getDuration(args);
    }

    public static Long readId(Bundle args) {
        return readLong(args, "id");
    }

    public static Long readTimestamp(Bundle args) {
        return readLong(args, "timestamp");
    }

    public static Boolean isBatch(Bundle args) {
        return args.getBoolean("batch");
    }

    public static boolean readEnabled(Bundle args) {
        return args.getBoolean("enabled");
    }

    /** The long stored under the key, or null when the bundle holds none. */
    private static Long readLong(Bundle args, String key) {
        return args.containsKey(key) ? args.getLong(key) : null;
    }
}
