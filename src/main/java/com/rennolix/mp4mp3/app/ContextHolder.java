/*
 * Keeps a single Context in a final field so it can be handed around.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
