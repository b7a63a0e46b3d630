/*
 * Holder for one Android Context, set once in the constructor.
 */
package app.ui3;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
