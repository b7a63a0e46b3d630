/*
 * Holds shared constants: a single-Bundle parameter-type array and an empty ArrayMap.
 */
package app.state2;

import android.os.Bundle;

public abstract class ArgumentTypes {
    public static final Class[] bundleArgTypes = {Bundle.class};
    public static final androidx.collection.ArrayMap noneSlot = new androidx.collection.ArrayMap(0);
}
