package analytics;

import android.os.Bundle;

/**
 * Logs an app event with its parameters.
 */
public interface AppEventLogger {
    void logAppEvent(Bundle bundle);
}
