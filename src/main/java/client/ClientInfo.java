package client;

import java.util.Collections;
import java.util.List;

import services.ClientConfig;

/**
 * The services that the app knows: instance, the video site's (id 0), and entries, all of them,
 * which ResourceLookup searches for a service's name by id.
 */
public final class ClientInfo {
    public static final ClientContext instance = new ClientContext(0, "YouTube");
    public static final List<ClientConfig> entries = Collections.singletonList(instance);

    private ClientInfo() {
    }
}
