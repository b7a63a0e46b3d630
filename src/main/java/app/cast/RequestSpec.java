package app.cast;

/**
 * The value PlayServicesCheck builds for a cast host beside its Play services check.
 */
public final class RequestSpec {
    public final CastHost host;

    public RequestSpec(CastHost host) {
        this.host = host;
    }
}
