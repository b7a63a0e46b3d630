/*
 * IOException that keeps the HTTP status code next to the message, so callers can branch on
 * getStatusCode.
 */
package app.network;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}
