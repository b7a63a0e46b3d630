package content;

import java.io.Flushable;

/**
 * Holds the session that its content is written through; a background task flushes it.
 */
public interface ContentHolder {

    Flushable getSession();
}
