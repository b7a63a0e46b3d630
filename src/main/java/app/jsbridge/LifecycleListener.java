/*
 * Two no-argument callbacks for implementers; neither returns a value.
 */
package app.jsbridge;

public interface LifecycleListener
{
    void release();

    void onDestroyView();

}
