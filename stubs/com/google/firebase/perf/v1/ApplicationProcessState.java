package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's app states, which no registry serves here: the state that a
 * trace was taken in.
 */
public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}
