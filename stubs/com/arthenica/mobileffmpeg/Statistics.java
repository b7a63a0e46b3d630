package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Statistics (mobile-ffmpeg is not served): the progress of one
 * running FFmpeg command, as its statistics callback receives it. It carries nothing here.
 */
public class Statistics {
}
