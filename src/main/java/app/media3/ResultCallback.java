/*
 * Callback through which an AdResponse is handed over by deliver.
 */
package app.media3;

import app.media4.AdResponse;

public interface ResultCallback {
    void deliver(AdResponse response);
}
