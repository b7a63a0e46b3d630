package crash

/**
 * Shortens a stack trace by dropping repeats of a recurring sequence of frames.
 */
interface StackTraceTrimmer {
    fun collapseRepeatedFrames(frames: Array<StackTraceElement?>): Array<StackTraceElement?>
}
