/*
 * Checked exception that carries a status code next to its message, built directly, from an
 * IOException, or through throwForStatus, which throws on every path.
 */
package app.media2;

import app.text.MediaUtils;
import strings.StringDecoder;

import java.io.IOException;

public final class HttpErrorException extends Exception {
    private final int mFinalStatus;

    public HttpErrorException(int status, String message) {
        super(message);
        this.mFinalStatus = status;
    }

    /**
     * Keeps a 4xx or 5xx status as it is and maps the rest: 404 stays 404, 302 becomes 493, and
     * 200 or 101 becomes 494. The message is a decoded prefix, the code, a decoded separator and
     * statusLine.
     */
    public static void throwForStatus(int statusCode, String statusLine) throws HttpErrorException {
        StringBuilder sb = new StringBuilder();
        String[] strArr = StringDecoder.keys;
        String str = MediaUtils.appendTwo(sb.append(StringDecoder.decode(-2382668945099892L, strArr)).append(statusCode), StringDecoder.decode(-2382780614249588L, strArr), statusLine);
        if (statusCode >= 400 && statusCode < 600) {
            throw new HttpErrorException(statusCode, str);
        } else if (statusCode >= 300 && statusCode < 400) {
            throw new HttpErrorException(493, str);
        } else {
            throw new HttpErrorException(494, str);
        }
    }

    /**
     * Takes its message from the IOException and records it as the cause; initCause succeeds
     * because Exception(String) leaves the cause unset.
     */
    public HttpErrorException(IOException e, int reason) {
        this(reason, e.getMessage());
        initCause(e);
    }
}
