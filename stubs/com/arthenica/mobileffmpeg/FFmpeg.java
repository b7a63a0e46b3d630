package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg (mobile-ffmpeg is not served): no FFmpeg runs here, so every
 * command fails with a non-zero return code and writes nothing.
 */
public class FFmpeg {
    /** The return code of a command that did not run. */
    public static final int RETURN_CODE_FAILED = 1;

    public static int execute(String[] arguments) {
        return RETURN_CODE_FAILED;
    }
}
