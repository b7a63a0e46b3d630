package com.rennolix.mp4mp3.videodownloader;

/**
 * Generated XML resource IDs for widgets, preference screens and file provider paths. Each must
 * match the compiled resource table.
 */
public final class R$xml {
    public static final int app_widget_big_info = 2132213760;
    public static final int app_widget_card_info = 2132213761;
    public static final int app_widget_circle_info = 2132213762;
    public static final int app_widget_classic_info = 2132213763;
    public static final int app_widget_md3_info = 2132213764;
    /**
     * Numbering jumps from 2132213768 to 2132213773. IDs in between belong to XML resources not
     * listed here.
     */
    public static final int app_widget_small_info = 2132213765;
    public static final int app_widget_text = 2132213766;
    public static final int config = 2132213767;
    public static final int download_files_public = 2132213768;
    public static final int pref_advanced = 2132213773;
    public static final int pref_audio = 2132213774;
    public static final int pref_general = 2132213775;
    public static final int pref_images = 2132213776;
    public static final int pref_notification = 2132213777;
    public static final int pref_now_playing_screen = 2132213778;
    public static final int pref_ui = 2132213779;
    /**
     * provider_path and provider_paths are two distinct resources with adjacent IDs. Do not merge
     * them by name.
     */
    public static final int provider_path = 2132213780;
    public static final int provider_paths = 2132213781;

    private R$xml() {
    }
}
