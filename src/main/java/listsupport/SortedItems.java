package listsupport;

import androidx.recyclerview.widget.SortedList;

/**
 * A list kept sorted by its callback, as the file picker's loader fills it: the items, how many
 * of them are in use, the callback that orders them and is told of each change, and the batching
 * callback that holds those changes back while the list is filled.
 */
public class SortedItems {
    public Object[] items;
    public SortedList.Callback<Object> callback;
    public int size;
    public BatchingCallback batchedCallback;

    public int getCount() {
        return size;
    }

    public Object get(int index) {
        if (index >= size || index < 0) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }
}
