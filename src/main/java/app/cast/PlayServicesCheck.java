/*
 * A two-way lazy factory keyed by kind: kind 0 reports whether Google Play services is available
 * to the host, and any other kind returns a new RequestSpec each call.
 */
package app.cast;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import kotlin.jvm.functions.Function0;

public final class PlayServicesCheck implements Function0<Object> {
    public final int kind;
    public final CastHost context;

    public PlayServicesCheck(CastHost $receiver, int i) {
        this.kind = i;
        this.context = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = false;
                try {
                    // Only status 0 counts as available; other status codes and any thrown
                    // exception both give false rather than failing the caller.
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this.context) == 0) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                } catch (Exception e) {
                    return false;
                }
            default:
                return new RequestSpec(this.context);
        }
    }
}
