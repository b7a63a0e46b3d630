package uh;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Installations (not served here): e() gives the installation's auth token
 * and d() its id, each as a task.
 */
public interface d_2 {
    Task e();

    Task d();
}
