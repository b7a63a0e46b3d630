/*
 * Base class that keeps the application context, given as an AppContext, in a final field for
 * subclasses.
 */
package app.ui3;

import android.content.Context;

public abstract class ContextHolder3 {
    public final Context context;

    public ContextHolder3(AppContext appContext) {
        this.context = appContext;
    }
}
