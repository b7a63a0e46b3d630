package com.rennolix.mp4mp3.videodownloader;

/**
 * IDs of font resources, resolved at run time through the resource table, for example with
 * ResourcesCompat.getFont. They are compile-time constants, so any code that reads them must be
 * rebuilt if they change.
 */
public final class R$font {
    /**
     * Worked example: 2131296256 is 0x7F090000, with package byte 0x7F, type byte 0x09 and entry
     * index 0. IDs may skip numbers, as between roboto_medium and roboto_regular.
     */
    public static final int advent_pro_medium = 2131296256;
    public static final int google_sans_bold = 2131296257;
    public static final int google_sans_medium = 2131296258;
    public static final int google_sans_regular = 2131296259;
    public static final int manrope = 2131296260;
    public static final int manrope_bold = 2131296261;
    public static final int manrope_extrabold = 2131296262;
    public static final int manrope_extralight = 2131296263;
    public static final int manrope_light = 2131296264;
    public static final int manrope_medium = 2131296265;
    public static final int manrope_regular = 2131296266;
    public static final int manrope_semibold = 2131296267;
    public static final int roboto_medium = 2131296268;
    public static final int roboto_regular = 2131296270;
    public static final int san_bold = 2131296271;
    public static final int san_light = 2131296272;
    public static final int san_thin = 2131296273;

    private R$font() {
    }
}
