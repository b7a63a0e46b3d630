package utils;

import java.util.Map;

/**
 * Takes the entries of a map one at a time.
 */
public interface MapEntryConsumer {
    void accept(Map.Entry entry);

    /** Hands the entry to the consumer. */
    static void acceptEntry(MapEntryConsumer consumer, Map.Entry entry) {
        consumer.accept(entry);
    }
}
