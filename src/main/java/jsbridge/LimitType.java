package jsbridge;

/** The kinds of use that a limit counts: the restricted videos' downloads. */
public enum LimitType {
    SHARE_DOWNLOAD_TIMES
}
