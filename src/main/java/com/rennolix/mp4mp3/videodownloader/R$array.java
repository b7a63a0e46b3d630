package com.rennolix.mp4mp3.videodownloader;

/**
 * Handles for array resources. Each value must match the packaged resource table, or array lookups
 * return the wrong array or fail.
 */
public final class R$array {
    public static final int com_google_android_gms_fonts_certs = 2130903042;
    public static final int image_settings_options = 2130903044;
    /**
     * The entries and values arrays of one preference are read by matching index, so both arrays
     * must keep the same length and order.
     */
    public static final int pref_album_cover_transform_entries = 2130903045;
    public static final int pref_album_cover_transform_values = 2130903046;
    public static final int pref_appbar_mode_titles = 2130903047;
    public static final int pref_appbar_mode_values = 2130903048;
    public static final int pref_auto_download_images_titles = 2130903049;
    public static final int pref_auto_download_images_values = 2130903050;
    public static final int pref_general_theme_list_titles = 2130903051;
    public static final int pref_general_theme_list_values = 2130903052;
    public static final int pref_home_grid_style_layout = 2130903053;
    public static final int pref_home_grid_style_list_titles = 2130903054;
    public static final int pref_home_grid_style_list_values = 2130903055;
    /**
     * Language codes and names are paired by position; adding a code without a name at the same
     * index shifts every later pairing.
     */
    public static final int pref_language_codes = 2130903056;
    public static final int pref_language_names = 2130903057;
    public static final int pref_lyrics_type_entries = 2130903058;
    public static final int pref_lyrics_type_values = 2130903059;
    public static final int pref_playlists_last_added_interval_titles = 2130903060;
    public static final int pref_playlists_last_added_interval_values = 2130903061;
    public static final int pref_tab_text_mode_titles = 2130903062;
    public static final int pref_tab_text_mode_values = 2130903063;
    public static final int progressive_load_interval_descriptions = 2130903064;
    public static final int progressive_load_interval_values = 2130903065;
    public static final int pugnotification_reply_choices = 2130903066;
    public static final int seekbar_preview_thumbnail_type_key = 2130903067;
    public static final int view_search_filter_date = 2130903068;
    public static final int view_search_filter_duration = 2130903069;
    public static final int view_search_filter_sort = 2130903070;
    public static final int view_search_filter_type = 2130903071;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$array() {
    }
}
