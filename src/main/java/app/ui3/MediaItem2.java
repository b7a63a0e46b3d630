/*
 * Holds one media entry whose fields are read under several accessor names, so what a field means
 * depends on which constructor filled it. The twelve-argument constructors fill the stream fields,
 * while the short one leaves them null and sets type to NONE. displayName picks a label from the
 * title, the mix title or the default label. equals, hashCode and toString all work on the same
 * eight core fields.
 */
package app.ui3;

import android.text.TextUtils;

import java.util.regex.Pattern;

import media.StreamType;
import strings.StringDecoder;

public final class MediaItem2 {
    /**
     * When built through the video constructor, this holds the formatted duration text rather than
     * a name.
     */
    public final String artist;
    public final String defaultLabel;
    /**
     * When built through the video constructor, this holds the view count, which getViews returns.
     */
    public final long duration;
    /**
     * When built through the video constructor, this holds the upload time as text, which
     * uploadDate and getDate return.
     */
    public final String album;
    /**
     * Always 1 or 0, taken from the constructor's boolean; isExplicit and isActive both read it.
     */
    public final int explicitFlag;
    public String quality;
    public String mixTitle;
    public String subtitle;
    public String url;
    /** The video's description, which the long constructor takes after the avatar. */
    public String description;
    /** The text that a card shows for a video with no view count, in place of the fixed one. */
    public String altText;
    public final int type;
    public static final int NONE = 0;
    public static int flags;
    public static int version;
    public static int viewMode;
    public static int FORMAT;
    public final String title;
    /**
     * When built through the video constructor, this holds the like count as text.
     */
    public final String path;

    static {
        // The compiled pattern is discarded
        Pattern.compile(StringDecoder.decode(-1912838177623156L, StringDecoder.table), 2);
    }

    public MediaItem2(String title, String subtitle, String defaultLabel, String artist, String album, long duration, String path, boolean explicit, String quality, String url, String mixTitle, int type) {
        this.title = title;
        this.subtitle = subtitle;
        this.defaultLabel = defaultLabel;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.path = path;
        this.explicitFlag = explicit ? 1 : 0;
        this.quality = quality;
        this.url = url;
        // description starts as the same value as url; reassigning either field later does not
        // change the other.
        this.description = url;
        this.mixTitle = mixTitle;
        this.type = type;
    }

    /** ContentLoader's row of a fetched video: its duration, upload time and likes are kept as text. */
    public MediaItem2(String title, String subtitle, String defaultLabel, long uploadTime, long views, long duration, long likes, boolean explicit, String quality, String url, String mixTitle, int type) {
        // Maps onto the long constructor: artist gets the formatted duration, album the upload
        // time text, duration the view count and path the like count, so for example likes 42 is
        // stored as path "42".
        this(title, subtitle, defaultLabel, AppUtils2.formatDuration(duration), String.valueOf(uploadTime), views, String.valueOf(likes), explicit, quality, url, mixTitle, type);
    }

    public MediaItem2(long duration, String title, String subtitle, String defaultLabel, String artist, String album, String path, boolean explicit) {
        this.title = title;
        this.subtitle = subtitle;
        this.defaultLabel = defaultLabel;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
        this.path = path;
        this.explicitFlag = explicit ? 1 : 0;
        this.quality = this.quality;
        this.url = this.url;
        this.mixTitle = this.mixTitle;
        // Here quality, url, mixTitle and description keep their default null, and type is NONE
        // (0).
        this.type = NONE;
    }

    public final String albumOrDefault() {
        // Returns a fixed decoded label instead of a null album.
        return this.album == null ? StringDecoder.decode(-1912069378477172L, StringDecoder.table) : this.album;
    }

    /**
     * A title is used only when it is non-null, differs from a fixed decoded value and the type is
     * not MIX. A MIX entry uses its mix title when that is non-empty, so a MIX with an empty mix
     * title falls back to defaultLabel even if a title is set. Both wrapped forms add fixed
     * decoded text before and after the name.
     */
    public final String displayName() {
        String[] table = StringDecoder.table;
        int ti = this.type;
        String s = this.title;
        if (s != null && !s.equals(StringDecoder.decode(-1912073673444468L, table)) && ti != StreamType.MIX.ordinal()) {
            return StringDecoder.decode(-1912095148280948L, table) + s + StringDecoder.decode(-1912198227496052L, table);
        }

        if (ti == StreamType.MIX.ordinal() && !TextUtils.isEmpty(this.mixTitle)) {
            return StringDecoder.decode(-1912301306711156L, table) + this.mixTitle + StringDecoder.decode(-1912404385926260L, table);
        }
        return this.defaultLabel;
    }

    public final boolean isExplicit() {
        return this.explicitFlag == 1;
    }

    /** Whether the video is a live stream (the video table's live column). */
    public final boolean isActive() {
        // Reads the same flag as isExplicit, so the two always agree.
        return this.explicitFlag == 1;
    }

    /**
     * thumbnailUrl and getChannel both return defaultLabel.
     */
    public final String thumbnailUrl() {
        return this.defaultLabel;
    }

    public final String uploadDate() {
        return this.album;
    }

    public final String getDate() {
        return this.album;
    }

    /** The uploader's name. */
    public final String getArtist() {
        return this.quality;
    }

    /** The names DispatchTask kind 25 reads a video's row values by; a video holds no genre. */
    public final String getId() {
        return this.title;
    }

    public final String genre() {
        return null;
    }

    public final String getThumbnail() {
        return thumbnailUrl();
    }

    public final String author() {
        return getArtist();
    }

    public final long getViews() {
        return this.duration;
    }

    public final String description() {
        // Returns url, not the description field; the two differ once either one is reassigned.
        return this.url;
    }

    public final String getChannel() {
        return this.defaultLabel;
    }

    public final String getUploadDate() {
        return uploadDate();
    }

    public final String getCategory() {
        return this.mixTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 other = (MediaItem2) obj;
        // Compares only title, subtitle, defaultLabel, artist, album, duration, path and the flag.
        // quality, url, mixTitle, description, altText and type are ignored, so entries that
        // differ only in those count as equal.
        if (java.util.Objects.equals(this.title, other.title) && java.util.Objects.equals(this.subtitle, other.subtitle) && java.util.Objects.equals(this.defaultLabel, other.defaultLabel) && java.util.Objects.equals(this.artist, other.artist) && java.util.Objects.equals(this.album, other.album)) {
            long j = this.duration;
            if (j == other.duration && java.util.Objects.equals(this.path, other.path) && this.explicitFlag == other.explicitFlag) {
                return true;
            }

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields that equals compares into a multiply-by-31 chain, so equal items
        // get equal hashes; for example, all strings null, duration 5 and not explicit gives (5 ×
        // 31) × 31 = 4805.
        String title = this.title;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String label = this.defaultLabel;
        int labelHash = (subtitleHash + (label != null ? label.hashCode() : 0)) * 31;
        String artist = this.artist;
        int artistHash = (labelHash + (artist != null ? artist.hashCode() : 0)) * 31;
        String album = this.album;
        int albumHash = (artistHash + (album != null ? album.hashCode() : 0)) * 31;
        long j = this.duration;
        int durationHash = (((int) (j ^ (j >>> 32))) + albumHash) * 31;
        String path = this.path;
        return ((durationHash + (path != null ? path.hashCode() : 0)) * 31) + (this.explicitFlag == 1 ? 1 : 0);
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        // Lists the eight fields that equals compares, between fixed decoded separators; the other
        // fields are left out.
        return StringDecoder.decode(-1912468810435700L, table) + this.title + StringDecoder.decode(-1912511760108660L, table) + this.subtitle + StringDecoder.decode(-1912550414814324L, table) + this.defaultLabel + StringDecoder.decode(-1912606249389172L, table) + this.artist + StringDecoder.decode(-1912657788996724L, table) + this.album + StringDecoder.decode(-1912692148735092L, table) + this.duration + StringDecoder.decode(-1912730803440756L, table) + this.path + StringDecoder.decode(-1912795227950196L, table) + this.explicitFlag + StringDecoder.decode(-1912829587688564L, table);
    }
}
