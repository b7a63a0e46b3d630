package app.async;

import androidx.recyclerview.widget.DiffUtil;

import com.rennolix.mp4mp3.app.download.DownloadManager;

import java.util.ArrayList;

import app.media.MediaManager;

/**
 * The rows of the download list: a title row, then the running missions, another title row and
 * the finished ones, leaving out the missions that wait to be deleted. It also tells the list how
 * the rows built next differ from the ones shown.
 */
public final class MissionStore extends DiffUtil.Callback {

    public final DownloadManager downloadManager;
    public final Object pendingHeader = new Object();
    public final Object finishedHeader = new Object();
    /** Missions hidden from the list while their deletion can still be undone. */
    public final ArrayList<Mission> missions = new ArrayList<>();
    public ArrayList<Object> items;
    public ArrayList<Object> pendingItems;

    public MissionStore(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        this.items = buildItems();
    }

    public ArrayList<Object> buildItems() {
        ArrayList<Object> list = new ArrayList<>();
        synchronized (downloadManager) {
            addSection(list, pendingHeader, downloadManager.missions);
            addSection(list, finishedHeader, downloadManager.finishedMissions);
        }
        return list;
    }

    private void addSection(ArrayList<Object> list, Object header, ArrayList<? extends Mission> section) {
        int start = list.size();
        for (Mission mission : section) {
            if (!missions.contains(mission)) {
                list.add(mission);
            }
        }
        if (list.size() > start) {
            list.add(start, header);
        }
    }

    /** The row at position, its count 1 for the running title, 2 for the finished one, else 0. */
    public MediaManager getItem(int position) {
        Object item = items.get(position);
        return new MediaManager(item, item == pendingHeader ? 1 : item == finishedHeader ? 2 : 0);
    }

    /** Drops the rows built for a comparison that is not taken. */
    public void release() {
        pendingItems = null;
    }

    @Override
    public int getOldListSize() {
        return items.size();
    }

    @Override
    public int getNewListSize() {
        return pendingItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return items.get(oldItemPosition) == pendingItems.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
