/*
 * Maps each HomeActivity.DownloadButtonState ordinal to a fixed number from 1 to 8. Code switching
 * on these ints is then unaffected if the enum's constants are reordered.
 */
package com.rennolix.mp4mp3.app;

public abstract class HomeStateOrdinals {
    /**
     * Sized from values(), so every constant has a slot. Any constant not assigned in the static
     * block keeps 0.
     */
    public static final int[] ORDINALS = new int[HomeActivity.DownloadButtonState.values().length];

    static {
        ORDINALS[HomeActivity.DownloadButtonState.DISABLE_NOT_IN_DETAIL_PAGE.ordinal()] = 1;
        ORDINALS[HomeActivity.DownloadButtonState.DISABLE_WAIT_FOR_VIDEO_TAG.ordinal()] = 2;
        ORDINALS[HomeActivity.DownloadButtonState.ENABLE.ordinal()] = 3;
        ORDINALS[HomeActivity.DownloadButtonState.ENABLE_BY_VIDEO_TAG.ordinal()] = 4;
        ORDINALS[HomeActivity.DownloadButtonState.ENABLE_BY_JSBRIDGE.ordinal()] = 5;
        ORDINALS[HomeActivity.DownloadButtonState.MULTI_SELECT.ordinal()] = 6;
        ORDINALS[HomeActivity.DownloadButtonState.LOADING.ordinal()] = 7;
        ORDINALS[HomeActivity.DownloadButtonState.GONE.ordinal()] = 8;
    }
}
