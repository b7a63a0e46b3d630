/*
 * Static helpers that build Android framework objects: a TaskDescription from a label and colour,
 * and a RemoteUserInfo from a caller package, pid and uid.
 */
package app.dispatch2;

import android.app.ActivityManager;
import android.media.session.MediaSessionManager;

public abstract class TaskInfoFactory {
    public static ActivityManager.TaskDescription newTaskDescription(int color, String label){
        return new ActivityManager.TaskDescription(label, -1, color);
    }


    public static void newRemoteUserInfo(int pid, int uid, String caller_pkg) {
        new MediaSessionManager.RemoteUserInfo(caller_pkg, pid, uid);
    }
}
