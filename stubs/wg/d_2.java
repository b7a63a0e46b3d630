package wg;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import bh.c2_2;
import bh.z0_2;

/**
 * Stand-in for Firebase Crashlytics' process details (not served here): this process and the
 * app's processes, as the activity manager reports them.
 */
public final class d_2 {
    public static final d_2 a = new d_2();

    /** This process; one the activity manager does not list has importance 0. */
    public c2_2 b(Context context) {
        int pid = Process.myPid();
        for (Object process : a(context)) {
            if (((z0_2) process).b == pid) {
                return (z0_2) process;
            }
        }
        return new z0_2(context.getPackageName(), pid, 0, false);
    }

    /** The running processes of this app's user id. */
    public static ArrayList a(Context context) {
        ArrayList processes = new ArrayList();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = manager == null ? null : manager.getRunningAppProcesses();
        if (running == null) {
            return processes;
        }
        int uid = context.getApplicationInfo().uid;
        for (ActivityManager.RunningAppProcessInfo info : running) {
            if (info.uid == uid) {
                processes.add(new z0_2(info.processName, info.pid, info.importance,
                        info.processName.equals(context.getPackageName())));
            }
        }
        return processes;
    }
}
