/*
 * Lazily produces one of three values chosen by the kind fixed at construction, computing it
 * afresh on every invoke. Nothing is cached here, so a caller that needs one shared result must
 * keep the first value itself.
 */
package app.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import kotlin.jvm.functions.Function0;

public final class CastLazyProvider implements Function0<Object> {
    public final int kind;
    public final CastHost context;

    public CastLazyProvider(CastHost $receiver, int i) {
        this.kind = i;
        this.context = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the session manager of the shared CastContext for this host.
                CastContext sharedInstance = CastContext.getSharedInstance(this.context);
                return sharedInstance.getSessionManager();
            case 1:
                boolean z = false;
                try {
                    // A status of 0 means Play services is usable; any other code, or any
                    // exception during the check, yields false instead of throwing.
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this.context) == 0) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                } catch (Exception e) {
                    return false;
                }
            default:
                // Every other kind builds a new ParcelableTimestamp per call.
                return new ParcelableTimestamp(this.context);
        }
    }
}
