package client;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import app.avatar.ContinuationParser;
import app.ui3.AppContext;
import com.rennolix.mp4mp3.videodownloader.R;
import dl.RequestHolder;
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

    /** The search's query handler: this service builds its search URLs itself. */
    public static ClientContext queryHandler() {
        return ClientInfo.instance;
    }

    /**
     * The search URL of a query: the app's search_url setting (its preference, else the string, which points at
     * this machine) with the query and the id of each of its filters.
     */
    public final String buildUrl(final String query, final List filters) throws IOException {
        final StringBuilder url = new StringBuilder(AppContext.getPreferences().getString("search_url",
                AppContext.context().getString(R.string.search_url)));
        url.append("?q=").append(URLEncoder.encode(query, "UTF-8"));
        for (final Object filter : filters) {
            url.append("&filter=").append(((RequestHolder) filter).id);
        }
        return url.toString();
    }
}
