/*
 * Contract for a named source that reports availability and resolves an item URL for the requested
 * formats.
 */
package app.media3;

import java.util.List;

import app.network.ExtractionException;

public interface MediaSource3 {
    String name();
    boolean isAvailable();
    ResultList resolve(String itemUrl, List<String> formatList) throws ExtractionException;
}
