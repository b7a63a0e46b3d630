package helpers;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Multi-purpose helper, {@code kind} selects the role: 3 and 4 are the Gson constructors of a
 * sorted map (a TreeMap) and of any other collection (an ArrayList); 27 is the session marker that
 * HomeActivity keeps once the session has started.
 */
public class SharedHelper implements ObjectConstructor {
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 3:
                return new TreeMap();
            case 4:
                return new ArrayList();
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
