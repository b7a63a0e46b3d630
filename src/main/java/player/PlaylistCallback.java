package player;

/**
 * Told when the observed value changes, with the new value.
 */
public interface PlaylistCallback {
    void onChanged(Object obj);
}
