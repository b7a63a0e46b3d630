/*
 * Checked exception that carries an integer error code, plus optional extra text and an attached
 * ErrorLog. Messages are built from decoded text around the code, and toString appends the extra
 * text.
 */
package app.network;

import app.text.MediaUtils;

import strings.StringDecoder;

public class ExtractionException extends Exception {
    private final int code;
    /**
     * Null until setExtraMsg is called; toString still appends it, so an unset value prints as the
     * text null.
     */
    private String extraMsg;
    private ErrorLog extractLog;

    public ExtractionException(int code, String message) {
        // The builder holds a decoded prefix and the code, and is passed to MediaUtils.appendTwo
        // with a second decoded piece and the message.
        super(MediaUtils.appendTwo(new StringBuilder().append(StringDecoder.decode(-353382797085812L, StringDecoder.pool)).append(code), StringDecoder.decode(-353391387020404L, StringDecoder.pool), message));
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }

    public final void setExtractLog(ErrorLog errorLog) {
        this.extractLog = errorLog;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        return super.toString() + StringDecoder.decode(-353348437347444L, StringDecoder.pool) + this.extraMsg;
    }

    /**
     * The message is built only from the code between two decoded pieces. The cause's own message
     * is left out, though the cause stays reachable through getCause.
     */
    public ExtractionException(int code, Exception cause) {
        super(StringDecoder.decode(-353404271922292L, StringDecoder.pool) + code + StringDecoder.decode(-353412861856884L, StringDecoder.pool), cause);
        this.code = code;
    }

    public ExtractionException(int code, String message, Throwable cause) {
        super(MediaUtils.appendTwo(new StringBuilder().append(StringDecoder.decode(-353425746758772L, StringDecoder.pool)).append(code), StringDecoder.decode(-353434336693364L, StringDecoder.pool), message), cause);
        this.code = code;
    }

    /**
     * Delegating to the two-argument constructor keeps message building in one place before the
     * log is attached.
     */
    public ExtractionException(int code, String message, ErrorLog errorLog) {
        this(code, message);
        this.extractLog = errorLog;
    }

    public ExtractionException(int code, Exception cause, ErrorLog errorLog) {
        this(code, cause);
        this.extractLog = errorLog;
    }
}
