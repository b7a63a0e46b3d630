package shorts;

import java.util.List;

/**
 * Takes the items of a finished list request, before they are shown.
 */
public interface ItemsReceiver {
    void receive(List<?> items);
}
