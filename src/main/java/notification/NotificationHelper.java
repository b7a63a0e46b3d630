/*
 * Keeps a process-wide context in a lazily created singleton and builds notifications from it.
 * createNotification makes sure the channel exists on Android 8.0 and later, creates the builder
 * with a default content intent and returns a NotificationBuilder. getInstance must run before
 * createNotification, because createNotification reads instance directly. load starts emoji
 * initialization on one short-lived background thread.
 */
package notification;

import dispatch.TrafficInterceptor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import compat.BaseDialog;
import loaders.ErrorLogger;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import emojisupport.RequestSpec;
import threads.NamedThreadFactory;

public final class NotificationHelper implements RequestSpec {

    public final Context context;
    public static NotificationHelper instance;

    public NotificationHelper(Context context, int mode) {
        // Mode 1 keeps only the application context.
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            // Any other mode keeps the given context as passed. getInstance passes 0 after it has
            // already taken the application context.
            default:
                this.context = context;
                return;
        }
    }

    public static NotificationBuilder createNotification() {
        NotificationBuilder nb = new NotificationBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                new NotificationChannelHelper(instance.context); // Init Channel
                nb.builder = new BaseDialog(instance.context,
                        NotificationChannelHelper.CHANNEL_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            nb.builder = new BaseDialog(instance.context, null);
        }
        nb.builder.setFlag(8, true);
        // A broadcast PendingIntent for an empty Intent serves as the content intent until
        // createClickIntent replaces it. Request code 0 with FLAG_UPDATE_CURRENT means every
        // notification built here shares this same PendingIntent.
        nb.builder.contentIntent = PendingIntent.getBroadcast(instance.context, 0,
                new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return nb;
    }

    /**
     * Gets the lazily-initialized singleton for this class.
     *
     * @param context A context. Only the application context will be retained.
     */
    public static NotificationHelper getInstance(Context context) {
        // Double-checked locking. The outer check skips synchronization once instance is set, and
        // the inner check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }

                    instance = new NotificationHelper(context.getApplicationContext(), 0);
                }
            }
        }

        return instance;
    }

    @Override
    public void load(ErrorLogger callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 2);

        // Zero core threads, a maximum of one thread, allowCoreThreadTimeOut and a 15-second
        // keep-alive let the single worker exit when it is idle, so no thread lingers after the
        // task.
        final ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<>(),
                        threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new TrafficInterceptor(9, this, callback, threadPoolExecutor));
    }
}
