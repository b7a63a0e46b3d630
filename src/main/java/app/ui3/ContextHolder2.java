/*
 * Stores a Context after creating two NoOpListener objects bound to this holder, which it does not
 * keep.
 */
package app.ui3;

import android.content.Context;

public final class ContextHolder2 {
    public final Context appContext;

    public ContextHolder2(Context context) {
        new NoOpListener(this, 6);
        new NoOpListener(this, 5);
        this.appContext = context;
    }
}
