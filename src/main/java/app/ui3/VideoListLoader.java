/*
 * Recycler adapter built from a fixed list of delegates; replaceItems swaps in a new item list and
 * schedules the matching change notifications. Media items are copied into the job adapter and the
 * whole list goes to the item adapter. List updates and notifications are posted to AppContext to
 * run later. Empty or null input only counts the call and throws on every 17th count, and that
 * exception is reported.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import strings.StringDecoder;

public final class VideoListLoader extends adapters.DelegationAdapter {
    public final ItemListAdapter jobAdapter;
    public final ItemListAdapter itemAdapter;
    /**
     * Static, so the count of empty or null submissions is shared by every instance.
     */
    public static int loadCount;

    public VideoListLoader(ObservableState observableState) {

        MultiTypeAdapter videoListsCardSectionDelegate = new MultiTypeAdapter(9);
        ItemListAdapter jobsAdapter = new ItemListAdapter(1);
        jobAdapter = jobsAdapter;
        MultiTypeAdapter playlistAdapter = new MultiTypeAdapter(8);
        MultiTypeAdapter videoListsHorizontalCardSectionDelegate = new MultiTypeAdapter(11);


        // Nine adapters are added in a fixed order set by these add calls, not by the order the
        // local variables are created.
        delegates.add(new MultiTypeAdapter(10));


        this.itemAdapter = new ItemListAdapter(0);
        delegates.add(itemAdapter);
        delegates.add(new app.ui.ItemAdapter(observableState, 3));

        delegates.add(new CardSectionDelegate(observableState, 0));

        delegates.add(new CardSectionDelegate(observableState, 1));

        delegates.add(videoListsCardSectionDelegate);

        delegates.add(jobsAdapter);


        delegates.add(playlistAdapter);

        delegates.add(videoListsHorizontalCardSectionDelegate);
    }


    /**
     * Replaces the contents as a plain refresh: nothing deleted, not animated, start position zero,
     * not marked first page.
     */
    public static void submitFirstPage(final VideoListLoader fragment, final ArrayList items) {

        fragment.replaceItems(items, 0, false, 0, false);
    }


    public final void replaceItems(final List rawItems, final int deletedItemCount, final boolean animate, final int startPosition, final boolean isFirstPage) {
        try {
            // For example, the 17th and 34th empty calls throw; the catch below reports and prints
            // the exception, so callers never see it.
            if (rawItems == null || rawItems.size() == 0) {
                (loadCount)++;
                if ((loadCount % 17) == 0) {
                    throw new Exception(StringDecoder.decode(-1925632885197940L, StringDecoder.keys) + (rawItems == null));
                }

                return;
            }
            int oldSize = 0;
            // oldSize is the adapter's current item count, or 0 when it has no list yet.
            List currentItems = (List) items;
            if (!(currentItems == null)) {
                oldSize = currentItems.size();
            }

            if (isFirstPage) {
                AppContext.post(new ListUpdater(this, rawItems, 2));
            } else {
                AppContext.post(new ListUpdater(this, rawItems, 3));
            }
            final ArrayList cardsBuffer = jobAdapter.items;
            cardsBuffer.clear();
            Iterator each = rawItems.iterator();
            while (each.hasNext()) {
                Object item = each.next();
                if (item instanceof MediaItem2) {
                    cardsBuffer.add((MediaItem2) item);
                }
            }
            itemAdapter.send(rawItems);
            final int newSize = rawItems.size();
            // With d deleted items and n new items, d >= n posts home action 7 and returns. If d >
            // 0 and n - d equals the old size, a range insert gets (n - d, d, n); for example, old
            // 10 and n 15 with d 5 gives (10, 5, 15). Otherwise a general notify runnable gets the
            // old size, start position, items, animate flag and new size.
            if (!(deletedItemCount >= newSize)) {

                if (deletedItemCount <= 0 || newSize - deletedItemCount != oldSize) {
                    final NotifyItemsRunnable updateRunnable = new NotifyItemsRunnable(this, oldSize, startPosition, rawItems, animate, newSize);
                    AppContext.post(updateRunnable);
                } else {

                    AppContext.post(new RangeInsertRunnable(this, newSize - deletedItemCount, deletedItemCount, newSize));
                }
            } else {

                AppContext.post(new HomeActionRunnable(7));

                return;
            }

        } catch (final Exception e) {
            AppUtils.reportError(null, e);
            e.printStackTrace();
        }
    }

}
