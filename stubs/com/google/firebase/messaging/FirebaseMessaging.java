package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Cloud Messaging (not served here): its app context {@code c}, and
 * {@code b}, which runs a task after a delay on one background thread. No message is sent or
 * received.
 */
public class FirebaseMessaging {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public final Context c;

    public FirebaseMessaging(Context c) {
        this.c = c;
    }

    /** Runs the task after the given number of seconds. */
    public static void b(Runnable task, long delaySeconds) {
        SCHEDULER.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
