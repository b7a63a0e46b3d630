package app.queue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The video player's play queue: its stream entries in play order, the index of the one that
 * plays and whether the queue was shuffled. The player service gets it through a launch intent's
 * cache key as a serialized copy; its list is dragged, swiped and extended while it plays.
 */
public class PlayerState2 implements Serializable {
    private final ArrayList<RetryPolicy> items = new ArrayList<>();
    private int index;
    public boolean shuffled;

    public PlayerState2(List<RetryPolicy> items, int index) {
        this.items.addAll(items);
        setIndex(index);
    }

    public int getIndex() {
        return index;
    }

    public int getCurrentIndex() {
        return index;
    }

    /** An index past either end is taken as the nearest entry. */
    public void setIndex(int index) {
        this.index = Math.max(0, Math.min(index, items.size() - 1));
    }

    public int size() {
        return items.size();
    }

    public List<RetryPolicy> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** The entry that plays, or null when the queue is empty. */
    public RetryPolicy getCurrentItem() {
        return items.isEmpty() ? null : items.get(index);
    }

    /** Replaces the entries; the index stays where it was, as far as the new list reaches. */
    public void setQueue(List<RetryPolicy> entries) {
        items.clear();
        items.addAll(entries);
        setIndex(index);
    }

    public void append(List<RetryPolicy> entries) {
        items.addAll(entries);
    }

    /** Moves an entry; the entry that plays stays current wherever it goes. */
    public void move(int from, int to) {
        RetryPolicy current = getCurrentItem();
        RetryPolicy item = items.remove(from);
        items.add(Math.min(to, items.size()), item);
        index = items.indexOf(current);
    }

    public void moveItem(int from, int to) {
        move(from, to);
    }

    /** Removes an entry; removing the one that plays makes the next one current. */
    public void remove(int position) {
        items.remove(position);
        setIndex(position < index ? index - 1 : index);
    }

    public void removeAt(int position) {
        remove(position);
    }

    /** True when every entry of the other queue stands in this one. */
    public boolean contains(PlayerState2 other) {
        List<String> urls = new ArrayList<>();
        for (RetryPolicy item : items) urls.add(item.getUrl());
        for (RetryPolicy item : other.items) {
            if (!urls.contains(item.getUrl())) return false;
        }
        return !other.items.isEmpty();
    }

    /** A list queue holds all its entries from the start. */
    public boolean isLoaded() {
        return true;
    }

    /** A list queue holds all its entries from the start, so there is nothing more to fetch. */
    public void refresh() {
    }
}
