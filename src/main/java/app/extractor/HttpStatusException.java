/*
 * An IOException that carries an HTTP status code alongside its message.
 */
package app.extractor;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private final int statusCode;

    public HttpStatusException(int i, String str) {
        super(str);
        this.statusCode = i;
    }
}
