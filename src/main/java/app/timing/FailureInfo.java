package app.timing;

public final class FailureInfo {
    public final long position;
    public final FailureReason reason;

    static {
        // Touches the reason constants so they are initialized with this class.
        final FailureReason defaultReason = FailureReason.REASON_UNKNOWN;
    }

    /**
     * Records where a failure happened and why; both values are fixed at construction.
     */
    public FailureInfo(final long position, final FailureReason reason) {
        this.position = position;
        this.reason = reason;
    }
}
