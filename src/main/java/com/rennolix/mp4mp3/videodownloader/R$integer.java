package com.rennolix.mp4mp3.videodownloader;

/**
 * IDs of integer resources; read the numeric value with Resources.getInteger. The field values
 * themselves are lookup keys.
 */
public final class R$integer {
    /**
     * Worked example: 2131427338 is 0x7F0B000A, with package 0x7F, type 0x0B and entry index 10.
     */
    public static final int default_grid_columns = 2131427338;
    public static final int default_grid_columns_land = 2131427339;
    public static final int default_list_columns = 2131427341;
    public static final int default_list_columns_land = 2131427342;
    public static final int lrc_animation_duration = 2131427350;
    public static final int max_columns = 2131427387;
    public static final int max_columns_land = 2131427388;
    public static final int on_boarding_circle_indicator_orientation = 2131427417;
    public static final int overScrollMode = 2131427418;
    public static final int permission_layout_weight = 2131427419;
    public static final int permission_orientation = 2131427420;

    private R$integer() {
    }
}
