package app.limit;

import app.util6.ConfigHolder;

/**
 * Stand-in for the Firebase Performance provider of the settings resolver (not served here);
 * type is the factory kind that app.ui5.FeedItemBinder gives it, and get() gives the shared
 * ConfigHolder.
 */
public final class ThreadLimiter {
    public final int type;

    public ThreadLimiter(int type) {
        this.type = type;
    }

    public Object get() {
        return ConfigHolder.getInstance();
    }
}
