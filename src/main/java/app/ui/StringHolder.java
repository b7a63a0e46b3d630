package app.ui;

/**
 * Holds three plain string fields with no logic. Any of them may be null.
 */
public final class StringHolder {
    public String channelName;
    public String channelThumb;
    public String videoTitle;
}
