package core;

import app.feed.Session;
import json.JsonMap;

/**
 * Builds the session that a continuation request posts (BackgroundTask kind 7): the query as its
 * raw text, read back as its label, and the token of the continuation command that the last page
 * ended with.
 */
public final class SessionFactory {
    private SessionFactory() {
    }

    public static Session create(final String query, final JsonMap continuation) {
        final Session session = new Session();
        session.rawJson = query;
        session.token = continuation.getObject("continuationCommand").getString("token", null);
        return session;
    }
}
