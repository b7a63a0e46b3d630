package com.arthenica.mobileffmpeg;

import java.io.IOException;

/**
 * Small working replacement for mobile-ffmpeg's FFmpeg (mobile-ffmpeg is not served): a command's
 * arguments go to the machine's ffmpeg program (Debian's package ffmpeg), and its exit code comes
 * back; a program that can't be started gives RETURN_CODE_FAILED.
 */
public class FFmpeg {
    /** The return code of a command that did not run. */
    public static final int RETURN_CODE_FAILED = 1;

    public static int execute(String[] arguments) {
        String[] command = new String[arguments.length + 2];
        command[0] = "ffmpeg";
        command[1] = "-nostdin";
        System.arraycopy(arguments, 0, command, 2, arguments.length);
        try {
            return new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (IOException e) {
            return RETURN_CODE_FAILED;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return RETURN_CODE_FAILED;
        }
    }
}
