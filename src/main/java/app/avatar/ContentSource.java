package app.avatar;

import java.io.IOException;
import java.util.List;

import app.network.ExtractionException;

/**
 * A page of extracted content whose item lists are fetched on request: its main items, and the
 * secondary and tertiary lists beside them.
 */
public interface ContentSource {
    List getItems() throws IOException, ExtractionException;

    List getSecondaryItems() throws IOException, ExtractionException;

    List getTertiaryItems() throws IOException, ExtractionException;
}
