package app.ui3;

import strings.StringDecoder;

/**
 * Singleton to hold a reference to a ServiceLocator instance.
 */
public final class ServiceHolder {

    /**
     * Single shared instance; service stays null until something assigns it.
     */
    public static final ServiceHolder INSTANCE;
    public ServiceLocator service;

    static {
        StringDecoder.prepare(-1486966400420980L);

        INSTANCE = new ServiceHolder();
    }
}
