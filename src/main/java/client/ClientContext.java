package client;

import java.io.IOException;

import app.avatar.ContinuationParser;
import app.feed.Section;
import network.MainServerApi;
import services.ClientConfig;

/**
 * The video site's service, the one that ClientInfo hands out as its instance.
 */
public final class ClientContext extends ClientConfig {
    public ClientContext(final int id, final String name) {
        super(id, name);
    }

    /** The listing of the page that the section's URL answers with, read by this service. */
    public final ContinuationParser execute(final Section section) throws IOException {
        return new ContinuationParser(this, MainServerApi.instance.load(section).manufacturer.toString(), 0);
    }
}
