package com.rennolix.mp4mp3.videodownloader;

/**
 * Handles for boolean resources. Their actual values can differ by configuration qualifier, so
 * code reads them at runtime rather than treating them as fixed flags.
 */
public final class R$bool {
    public static final int isMarshmallow = 2131034115;
    public static final int isNotOreo = 2131034116;
    public static final int md3_available = 2131034118;
    public static final int md3_enabled = 2131034119;
    public static final int wallpaper_accent_enabled = 2131034121;
    public static final int wallpaper_accent_visible = 2131034122;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$bool() {
    }
}
