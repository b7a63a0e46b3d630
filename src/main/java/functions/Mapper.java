package functions;

/**
 * Maps a message or a stack trace to the value that is handed on.
 */
public interface Mapper {
    Object call(messages.Envelope envelope);

    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
