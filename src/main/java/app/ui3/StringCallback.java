/*
 * Declares one callback that receives a single String result value.
 */
package app.ui3;

public interface StringCallback {
    void onResult(String val);
}
