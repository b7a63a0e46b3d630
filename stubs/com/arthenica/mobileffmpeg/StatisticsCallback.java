package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's StatisticsCallback (mobile-ffmpeg is not served): told of each
 * statistics update of a running FFmpeg command.
 */
public interface StatisticsCallback {

    void apply(Statistics statistics);
}
