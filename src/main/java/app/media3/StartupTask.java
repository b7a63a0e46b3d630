/*
 * Runs one step of VersionFetcher's version lookup, chosen by kind. Kind 0 starts loadTask on a
 * new thread unless a load is pending or a version is already held. Kind 1 runs on that thread: it
 * fetches the version, stores a non-empty one in owner and through saveVersion, and posts
 * finishTask to the main-thread handler. Any other kind, including the 2 used by finishTask,
 * clears loading. Owner's loading and version fields are the state shared between threads.
 */
package app.media3;

import android.content.Context;
import android.text.TextUtils;

import registry.ServiceRegistry;
import app.ui3.AppContext;
import strings.StringDecoder;

public final class StartupTask implements Runnable {

    private final int INIT = 0;
    private final int CHECK_VERSION = 1;
    public final int kind;
    public final VersionFetcher owner;

    public StartupTask(VersionFetcher versionFetcher, int kind) {
        this.kind = kind;
        owner = versionFetcher;
    }

    @Override
    public final void run() {
        switch (kind) {
            case INIT:
                // Setting loading before the thread starts keeps a second init from launching
                // another load until finishTask runs.
                if (!owner.loading) {
                    if (owner.version == null) {
                        owner.loading = true;
                        new Thread(owner.loadTask).start();
                    }
                }

                break;
            case CHECK_VERSION:
                System.currentTimeMillis();
                String[] keys = StringDecoder.keys;
                AppConstants appConstants = (AppConstants) MediaUtils.services.getComponent();
                Context context = AppContext.context;
                Object s = null;
                if (context != null && context.getSharedPreferences(StringDecoder.decode(-397247298079860L, keys), 0)
                        .getBoolean(StringDecoder.decode(-397307427622004L, keys), false)) {
                    s = (SubscriptionListener) ((ServiceRegistry) MediaUtils.services.registry).get(SubscriptionListener.class);
                    StringDecoder.decode(-598436451126388L, keys);
                    StringDecoder.decode(-598548120276084L, keys);
                }
                try {
                    s = null;
                    s = VersionFetcher.fetchVersion();
                    StringDecoder.decode(-596847313226868L, keys);
                } catch (Throwable e) {
                    StringDecoder.decode(-596933212572788L, keys);
                    try {
                        throw e;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // finishTask is posted even when the fetch failed or returned nothing, so loading
                // is cleared either way and version keeps its old value.
                try {
                    if (!TextUtils.isEmpty((CharSequence) s)) {
                        owner.version = (String) s;
                        VersionFetcher.saveVersion((String) s);
                    }
                    owner.handler.post(owner.finishTask);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
                break;
            default:
                owner.loading = false;
        }
    }
}
