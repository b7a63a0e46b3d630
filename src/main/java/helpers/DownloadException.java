package helpers;

/**
 * A download step that failed for a reason of its own (no length, no mime type, a bad playlist);
 * the message tells which, and NetUtils.errorCode maps it to a code.
 */
public class DownloadException extends Exception {
    public final String errorMessage;

    public DownloadException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
