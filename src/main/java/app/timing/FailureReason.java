package app.timing;

/**
 * Why a failure that FailureInfo records happened.
 */
public enum FailureReason {
    REASON_UNKNOWN
}
