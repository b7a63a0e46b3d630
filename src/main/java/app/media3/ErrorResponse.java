/*
 * Carries headers from a failed extraction, which parseMedia reads for its log.
 */
package app.media3;

import java.util.HashMap;

public final class ErrorResponse {
    public HashMap headers;

    public ErrorResponse(HashMap headers) {
        this.headers = headers;
    }

    public ErrorResponse() {
    }
}
