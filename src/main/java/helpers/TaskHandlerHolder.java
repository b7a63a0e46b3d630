package helpers;

import android.os.Handler;

/**
 * Holds the handler that a download's progress, completion (6) and failure (7) messages go to;
 * the download's owner keeps it beside the task.
 */
public class TaskHandlerHolder {
    public Handler handler;
}
