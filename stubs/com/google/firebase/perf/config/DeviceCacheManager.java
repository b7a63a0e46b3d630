package com.google.firebase.perf.config;

import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Performance's settings cache, which no registry serves here: the
 * preferences it keeps its settings in, set once a context is known.
 */
public final class DeviceCacheManager {
    public SharedPreferences sharedPreferences;
}
