/*
 * When the class first loads, it initialises StringDecoder and then builds one shared
 * ServiceLocator.
 */
package app.ui3;

import strings.StringDecoder;

public final class Instances {
    public static final ServiceLocator shared;

    static {
        StringDecoder.init(-1488095976819828L);
        shared = new ServiceLocator();
    }
}
