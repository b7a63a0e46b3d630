package app.cast;

/**
 * The value CastLazyProvider builds for a cast host beside its session manager and Play services
 * check.
 */
public final class ParcelableTimestamp {
    public final CastHost host;

    public ParcelableTimestamp(CastHost host) {
        this.host = host;
    }
}
