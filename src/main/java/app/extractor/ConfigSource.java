/*
 * Contract for obtaining a SessionInfo from a session, a section, or a URL plus session, with
 * accessors for the current, fallback and reset results.
 */
package app.extractor;

import app.feed.Section;
import app.feed.Session;

public interface ConfigSource {
    SessionInfo resolve(Session session);

    SessionInfo resolveFrom(Section section);

    SessionInfo resolveWith(String url, Session session);

    String describe();

    SessionInfo current();

    SessionInfo fallback();

    SessionInfo reset();
}
