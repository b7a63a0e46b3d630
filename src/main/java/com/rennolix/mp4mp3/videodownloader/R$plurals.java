package com.rennolix.mp4mp3.videodownloader;

/**
 * Plural string ids, type byte 0x12. Each one names a set of quantity forms, and getQuantityString
 * picks the form for a count.
 */
public final class R$plurals {
    private R$plurals() {
    }

    public static final int albumSongs = 0x7f120000;
    public static final int albums = 0x7f120001;
    public static final int days = 0x7f120002;
    public static final int deleted_downloads_toast = 0x7f120003;
    public static final int download_finished_notification = 0x7f120004;
    /**
     * The index skips 0x0005 and 0x0006 between download_finished_notification and hours. It skips
     * again at 0x000a and 0x000c.
     */
    public static final int hours = 0x7f120007;
    public static final int k = 0x7f120008;
    public static final int listening = 0x7f120009;
    public static final int minutes = 0x7f12000b;
    public static final int seconds = 0x7f12000d;
    public static final int subscribers = 0x7f12000e;
    public static final int videos = 0x7f12000f;
    public static final int views = 0x7f120010;
    public static final int watching = 0x7f120011;
    public static final int x_views = 0x7f120012;
}
