/*
 * Immutable holder for one Serializable value, exposed as Object.
 */
package app.core;

import java.io.Serializable;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Serializable obj) {
        this.value = obj;
    }
}
