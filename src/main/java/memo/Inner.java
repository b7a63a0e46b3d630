package memo;

import java.io.Serializable;

/**
 * Keeps a serializable value, and can itself be serialized with it.
 */
public final class Inner implements LoadState, Serializable {
    public final Serializable value;

    public Inner(Serializable value) {
        this.value = value;
    }
}
