package com.rennolix.mp4mp3.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start under Robolectric: launches the manifest's launcher activity, follows each
 * activity that a screen starts, and prints what every screen shows (its view tree).
 */
public final class Start {
    /** How long a screen may take (its background tasks included) to start the next one. */
    static final long WAIT_MS = 10_000;

    /** Runs the start and returns the screens shown, in order. */
    public static List<Activity> run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> shown = new ArrayList<>();
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> screen = built(name);
            if (screen == null) {
                // No screen is skipped: the start stops at a screen that is not built yet, so
                // whatever checks it makes stay in force.
                System.out.println(name + ": not in the build yet (out-of-build.txt); the start stops here");
                break;
            }
            Activity activity;
            try {
                activity = Robolectric.buildActivity(screen, intent).setup().get();
            } catch (RuntimeException | LinkageError e) {
                // The start follows what the screen's code does: where it throws (or a class that it
                // loads fails its static setup), the start stops.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                System.out.println(name + ": stops while starting: " + cause);
                break;
            }
            shown.add(activity);
            print(activity);
            intent = next(app);
        }
        return shown;
    }

    static Class<? extends Activity> built(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Waits for the screen (and its background work) to start another activity of the app. */
    static Intent next(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                ComponentName component = started.getComponent();
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    return started;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getBackground() != null) {
            line.append(" background ").append(view.getBackground().getClass().getSimpleName());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
