/*
 * Callback that receives a single String value through accept.
 */
package app.web;

public interface StringCallback {
    void accept(String s);
}
