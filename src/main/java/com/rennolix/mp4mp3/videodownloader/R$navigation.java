package com.rennolix.mp4mp3.videodownloader;

/**
 * Navigation graph ids, type byte 0x11, with entries 0 to 2.
 */
public final class R$navigation {
    private R$navigation() {
    }

    public static final int library_graph = 0x7f110000;
    public static final int main_graph = 0x7f110001;
    public static final int settings_graph = 0x7f110002;
}
