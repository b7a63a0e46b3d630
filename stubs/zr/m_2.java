package zr;

/** Replacement for the NewPipe extractor's kind of link (not served here); the app tests for NONE. */
public enum m_2 {
    NONE
}
