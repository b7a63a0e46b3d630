package com.google.firebase.perf.config;

/**
 * Stand-in for Firebase Performance's remote settings, which no registry serves here: one
 * instance, which fetches nothing.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }
}
