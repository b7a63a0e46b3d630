/*
 * Wraps a Context so that, when mode is 0, a lookup of the audio system service goes to the
 * application context instead; any other service name, and every lookup in any other mode, uses
 * the wrapped context.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class AudioContextWrapper extends ContextWrapper {
    public AudioContextWrapper(Context context, int i) {
        super(context);
        this.mode = i;
    }

    public final int mode;

    @Override
    public Object getSystemService(String serviceName) {
        switch (mode) {
            case 0: {
                if ("audio".equals(serviceName)) {
                    return getApplicationContext().getSystemService(serviceName);
                } else {
                    return super.getSystemService(serviceName);
                }
            }
            default: {
                return super.getSystemService(serviceName);
            }
        }
    }
}
