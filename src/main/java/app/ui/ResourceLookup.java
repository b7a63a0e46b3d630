/*
 * Resolves an id to a name. It takes the first ClientInfo entry accepted by a MatchPredicate for
 * that id, maps it through two IndexMapper steps, and returns "<unknown>" when no entry matches or
 * a mapper yields null.
 */
package app.ui;

import app.async.IndexMapper;
import client.ClientInfo;
import client.ClientContext;

public abstract class ResourceLookup {
    public static final int NO_ID = 0;

    static {
        // Reading the field forces ClientInfo to be initialised.
        ClientContext clientContext = ClientInfo.instance;
    }

    public static String lookupName(int id) {
        return (String) ClientInfo.entries.stream().filter(new MatchPredicate(id, 0)).findFirst().map(new IndexMapper(3)).map(new IndexMapper(4)).orElse("<unknown>");
    }
}
