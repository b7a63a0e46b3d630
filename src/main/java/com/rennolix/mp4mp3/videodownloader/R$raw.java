package com.rennolix.mp4mp3.videodownloader;

/**
 * Raw resource ids, type byte 0x13. The single entry sits at index 0, so c = 0x7f130000.
 */
public final class R$raw {
    private R$raw() {
    }

    public static final int c = 0x7f130000;
}
