package listsupport;

import androidx.recyclerview.widget.SortedList;

/**
 * Holds a sorted list's changes back and sends them on to the callback it wraps together
 * (androidx's batched callback, under the names that the file picker's loader uses).
 */
public class BatchingCallback extends SortedList.BatchedCallback<Object> {
    public final SortedList.Callback<Object> wrappedCallback;

    public BatchingCallback(SortedList.Callback<Object> wrappedCallback) {
        super(wrappedCallback);
        this.wrappedCallback = wrappedCallback;
    }

    /** The changes held back; dispatchLastEvent sends them on. */
    public SortedList.BatchedCallback<Object> getBatchingUpdates() {
        return this;
    }
}
