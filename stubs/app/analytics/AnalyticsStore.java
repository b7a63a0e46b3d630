package app.analytics;

import app.component.AppComponent;
import app.provider.ValueProvider;
import app.token.TokenProvider;
import app.util6.ConfigHolder;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Stand-in for the Firebase Performance entry object (not served here), built by
 * app.ui5.FeedItemBinder's factory from its seven parts; it keeps them and measures nothing.
 */
public final class AnalyticsStore {
    public final AppComponent app;
    public final ValueProvider valueProvider;
    public final TokenProvider tokenProvider;
    public final ValueProvider otherValueProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final ConfigHolder configHolder;
    public final SessionManager sessionManager;

    public AnalyticsStore(AppComponent app, ValueProvider valueProvider, TokenProvider tokenProvider, ValueProvider otherValueProvider, RemoteConfigManager remoteConfigManager, ConfigHolder configHolder, SessionManager sessionManager) {
        this.app = app;
        this.valueProvider = valueProvider;
        this.tokenProvider = tokenProvider;
        this.otherValueProvider = otherValueProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configHolder = configHolder;
        this.sessionManager = sessionManager;
    }
}
