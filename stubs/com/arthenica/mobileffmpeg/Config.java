package com.arthenica.mobileffmpeg;

/**
 * Small replacement for mobile-ffmpeg's Config (mobile-ffmpeg is not served): keeps the callback
 * that a running command's statistics would go to. The machine's ffmpeg (FFmpeg) reports none, so
 * it is never told.
 */
public class Config {
    private static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
