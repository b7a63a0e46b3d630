package logging;

import android.view.View;
import android.view.ViewGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small static helpers for failures, patterns and view lookups.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Rethrows a failure that no code should swallow (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void handleThrowable(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /** The first group of the pattern's first match in text, or null when it doesn't match. */
    public static String find(String text, Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Searches the children of view (not view itself) for the id; null when none holds it. */
    public static View findChildView(int id, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View found = viewGroup.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
