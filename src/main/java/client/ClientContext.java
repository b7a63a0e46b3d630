package client;

import services.ClientConfig;

/**
 * The video site's service, the one that ClientInfo hands out as its instance.
 */
public final class ClientContext extends ClientConfig {
    public ClientContext(final int id, final String name) {
        super(id, name);
    }
}
