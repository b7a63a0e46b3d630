package rh;

/**
 * Stand-in for Firebase Crashlytics' stack trace trimming (not served here): a trace longer than
 * 1024 frames keeps its first and last 512, as a deep recursion repeats in the middle.
 */
public final class e_2 {
    public final int a;

    public e_2(int a) {
        this.a = a;
    }

    public StackTraceElement[] o(StackTraceElement[] frames) {
        if (frames.length <= 1024) {
            return frames;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(frames, 0, trimmed, 0, 512);
        System.arraycopy(frames, frames.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
