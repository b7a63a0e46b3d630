package com.rennolix.mp4mp3.videodownloader;

/**
 * Each constant is an integer handle that the Android resource system maps to an animation file.
 * Resources are loaded by this number, so a value that no longer matches the packaged resource
 * table gives the wrong animation or a not-found error at runtime.
 */
public final class R$anim {
    public static final int animResourceAb = 2130771968;
    public static final int fade_in_left = 2130771998;
    public static final int fade_in_right = 2130771999;
    public static final int fade_out = 2130772000;
    public static final int fade_out_left = 2130772001;
    public static final int layout_anim_fade = 2130772003;
    public static final int retro_fragment_close_enter = 2130772029;
    public static final int retro_fragment_close_exit = 2130772030;
    public static final int retro_fragment_fast_out_extra_slow_in = 2130772031;
    public static final int retro_fragment_open_enter = 2130772032;
    public static final int retro_fragment_open_exit = 2130772033;
    public static final int rotation = 2130772034;
    public static final int scale_down = 2130772035;
    public static final int scale_up = 2130772036;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$anim() {
    }
}
