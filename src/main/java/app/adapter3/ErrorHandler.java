package app.adapter3;

import java.io.IOException;

/**
 * Told of a write, flush or close failure that a FaultHidingSink keeps from its caller.
 */
public interface ErrorHandler {
    void invoke(IOException e);
}
