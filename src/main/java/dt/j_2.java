package dt;

/**
 * A subscriber that is told when its source fails.
 */
public interface j_2<T> {
    void onError(Throwable error);
}
