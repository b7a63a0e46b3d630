package ds;

/** Replacement for the NewPipe extractor's extraction exception (not served here). */
public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
