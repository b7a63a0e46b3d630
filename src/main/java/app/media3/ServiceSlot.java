package app.media3;

import registry.ServiceRegistry;

/**
 * A static slot of the extractors (HttpClient2.container, MediaUtils.services and the like) that
 * holds the app's service registry and hands out the extractors' constants from it.
 */
public final class ServiceSlot {
    public final ServiceRegistry registry = ServiceRegistry.INSTANCE;

    public AppConstants getComponent() {
        return (AppConstants) registry.get(AppConstants.class);
    }
}
