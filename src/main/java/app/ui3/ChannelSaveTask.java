/*
 * Hands a list of items to a MediaSession when run, with the path chosen by type. Type 0 publishes
 * the list as given. Any other type treats the list as TrackInfo, converts each entry to a
 * database row, inserts all rows in one transaction, and then publishes only the rows' ids.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.ChannelData_Impl;

import app.core.TrackInsertDao;
import ai.MediaSession;

import java.util.ArrayList;

/**
 * Runnable that passes channel items to the session, storing them in the database first when needed.
 */
public final class ChannelSaveTask implements Runnable {
    
    public final int type;
    public final MediaSession owner;
    public final ArrayList items;
    
    public ChannelSaveTask(MediaSession owner, ArrayList items, int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
    }
    
    @Override
    public void run() {
        switch (type) {
            case 0:
                owner.publish(items);
                return;
            default:
                final ArrayList<StringUtils> dbItems = new ArrayList<>();
                // The unchecked cast means a non-TrackInfo element fails here with
                // ClassCastException, before any row is written.
                for (final TrackInfo i : (ArrayList<TrackInfo>) items) {
                    dbItems.add(new StringUtils(i.id, i.title, i.artist, i.durationMs, i.addedTime));
                }
                final MediaSession session = owner;
                final MediaStreamHelper cache = (MediaStreamHelper) session.streamHelper;
                ChannelData_Impl db = (ChannelData_Impl) cache.target;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    ((TrackInsertDao) cache.source).insert(dbItems);
                    db.setTransactionSuccessful();
                } finally {
                    // endTransaction sits in finally, so a failing insert still closes the
                    // transaction. Without setTransactionSuccessful the rows are rolled back, and
                    // the exception escapes before anything is published.
                    db.endTransaction();
                }
                // The ids keep the input order, so the published list lines up one to one with the
                // original items.
                final ArrayList ids = new ArrayList<>(AppUtils2.sizeOrDefault(dbItems));
                for (final StringUtils item : dbItems) {
                    ids.add(item.id);
                }
                session.publish(ids);
                return;
        }
    }
}
