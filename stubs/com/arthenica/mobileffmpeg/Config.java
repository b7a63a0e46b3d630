package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config (mobile-ffmpeg is not served): keeps the callback that a
 * running command's statistics would go to. No FFmpeg runs here, so it is never told.
 */
public class Config {
    private static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
