package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for Firebase Instance ID (not served here): {@code d} runs a task after a delay, on the
 * messaging stand-in's background thread. No id is fetched.
 */
public class FirebaseInstanceId {
    /** Runs the task after the given number of seconds. */
    public static void d(Runnable task, long delaySeconds) {
        FirebaseMessaging.b(task, delaySeconds);
    }
}
