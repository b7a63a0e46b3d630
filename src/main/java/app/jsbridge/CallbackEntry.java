/*
 * One page listener: the callback id to answer, and whether a single delivery removes it.
 */
package app.jsbridge;

public final class CallbackEntry {
    public String callbackId;
    public boolean once;
}
