package components;

import app.provider.ValueProvider;

/**
 * A provider that may be installed once: delegate stays EMPTY_PROVIDER until then, and the
 * callback registered before it arrives is told of it.
 */
public final class DeviceIdentity {
    /** Gives nothing; the delegate while no provider has been installed. */
    public static final ValueProvider EMPTY_PROVIDER = () -> null;

    public ValueProvider delegate = EMPTY_PROVIDER;
    public Callback callback;

    /** Told of the provider once it is installed. */
    public interface Callback {
        void onProvided(ValueProvider provider);
    }
}
