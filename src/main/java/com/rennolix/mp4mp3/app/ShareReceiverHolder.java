/*
 * Wraps a ShareReceiverActivity so callers can close it through finishActivity.
 */
package com.rennolix.mp4mp3.app;

public final class ShareReceiverHolder {
    public final ShareReceiverActivity activity;

    public ShareReceiverHolder(ShareReceiverActivity activity) {
        this.activity = activity;
    }

    public final void finishActivity() {
        this.activity.finish();
    }
}
