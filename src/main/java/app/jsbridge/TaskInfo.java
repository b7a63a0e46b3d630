/*
 * A plain mutable holder for a task's URL, title and two boolean flags, with no behaviour.
 */
package app.jsbridge;

public final class TaskInfo {
    public String url;
    public String title;
    public boolean enabled;
    public boolean active;
}
