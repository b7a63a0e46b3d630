package ps;

/**
 * Replacement for the NewPipe extractor's description (not served here): its text and the number
 * that tells which markup the text is in.
 */
public final class f_2 {
    public final String content;

    public f_2(String content, int type) {
        this.content = content;
    }
}
