package app.async;

import java.io.IOException;

/**
 * A server answer that a download can't go on with, carrying its HTTP status code.
 */
public final class Event extends IOException {

    public final int statusCode;

    public Event(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
