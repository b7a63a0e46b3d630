package dt;

/**
 * A subscriber that is told when its source fails.
 */
public interface p_2<T> {
    void onError(Throwable error);
}
