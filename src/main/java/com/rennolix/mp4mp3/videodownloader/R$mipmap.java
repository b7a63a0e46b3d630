package com.rennolix.mp4mp3.videodownloader;

/**
 * Mipmap resource ids, type byte 0x10, with the three entries at indexes 0 to 2.
 */
public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int ic_launcher = 0x7f100000;
    public static final int ic_launcher_foreground = 0x7f100001;
    public static final int ic_launcher_round = 0x7f100002;
}
