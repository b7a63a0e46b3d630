package share;

/**
 * Where shared videos go, as the share screen reads it from the preferences when it opens; empty
 * until a location is chosen.
 */
public final class ShareHelper {
    public static final String SHARE_LOCATION_DEF_STRING = "";
    public static String shareLocation;
}
