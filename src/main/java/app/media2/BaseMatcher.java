package app.media2;

import java.util.HashMap;

/**
 * Which media ids each link's action matches: an action maps to the set of ids that
 * ErrorLogger.matchesDeepLink accepts for it.
 */
public abstract class BaseMatcher {
    public static final HashMap registry = new HashMap();
}
