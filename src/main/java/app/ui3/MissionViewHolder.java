/*
 * Binds one download mission row in a RecyclerView. The constructor looks up the row's views,
 * gives the background view a ProgressState drawable, and builds a popup menu whose titles come
 * from StringResources. The click, long-click and menu-click listeners all receive this holder, so
 * they reach the mission and views through it. updateActions hides every menu item, shows only
 * those that fit the mission's current state, and then opens the popup.
 */
package app.ui3;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.async.ProgressState;
import app.async.Mission;
import app.async.ActiveMission;
import app.media.MediaManager;

import com.rennolix.mp4mp3.videodownloader.R;

import app.core.LongClickHandler;
import strings.StringDecoder;


public final class MissionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Must be assigned before updateActions, which casts its holder to Mission.
     */
    public MediaManager mission;
    public int speed;
    /**
     * Holds the last three speed samples.
     */
    public final float[] sensorValues = new float[3];

    public static final int INDEX;

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView sizeView;
    /**
     * Also the background drawable of the item_bkg view, so changes made to it show behind the
     * row.
     */
    public final ProgressState background;
    public final PopupMenu popupMenu;
    public final MenuItem retryItem;
    public final MenuItem cancelItem;
    public final MenuItem startItem;
    public final MenuItem pauseItem;
    public final MenuItem errorItem;
    public final MenuItem deleteItem;

    public final MissionAdapter adapterOwner;

    public long lastUpdate = -1L;
    /**
     * The bytes done at the last update.
     */
    public double progress;

    static {
        INDEX = 0;
    }

    public MissionViewHolder(MissionAdapter missionAdapter, View itemView) {
        super(itemView);
        adapterOwner = missionAdapter;
        StringDecoder.prepare(-1807035953253492L);
        background = new ProgressState();
        View backgroundView = itemView.findViewById(R.id.item_bkg);
        backgroundView.setBackground(background);

        statusView = itemView.findViewById(R.id.item_status);
        nameView = itemView.findViewById(R.id.item_name);
        iconView = itemView.findViewById(R.id.item_icon);
        sizeView = itemView.findViewById(R.id.item_size);
        nameView.setSelected(true);
        ImageView more = itemView.findViewById(R.id.item_more);
        // The popup is anchored to the item_more icon. The menu listener and the icon's click
        // listener are both type 0 variants built on this holder.
        PopupMenu popup = new PopupMenu(missionAdapter.context, more);

        popup.inflate(R.menu.mission);
        Menu menu = popup.getMenu();
        // Titles come from StringResources rather than the menu resource, so they follow that
        // string source.
        menu.findItem(R.id.retry).setTitle(StringResources.getString2(R.string.retry));
        menu.findItem(R.id.cancel).setTitle(StringResources.getString2(R.string.cancel));
        menu.findItem(R.id.start).setTitle(StringResources.getString2(R.string.start));
        menu.findItem(R.id.pause).setTitle(StringResources.getString2(R.string.pause));
        menu.findItem(R.id.delete).setTitle(StringResources.getString2(R.string.delete));
        menu.findItem(R.id.error_message_view).setTitle(StringResources.getString2(R.string.show_error));
        popup.setOnMenuItemClickListener(new DownloadMenuClickListener(this, 0));
        popupMenu = popup;

        more.setOnClickListener(new OpenFileClickListener(this, 0));

        Menu menu2 = popupMenu.getMenu();
        // The items are looked up once and kept, so updateActions can toggle visibility without
        // searching the menu on each call.
        retryItem = menu2.findItem(R.id.retry);
        cancelItem = menu2.findItem(R.id.cancel);
        startItem = menu2.findItem(R.id.start);
        pauseItem = menu2.findItem(R.id.pause);
        errorItem = menu2.findItem(R.id.error_message_view);
        deleteItem = menu2.findItem(R.id.delete);

        itemView.setHapticFeedbackEnabled(true);
        itemView.setOnClickListener(new OpenFileClickListener(this, 1));
        itemView.setOnLongClickListener(new LongClickHandler(this, 2));
    }

    public void updateActions() {
        // Every item is hidden first, so each branch only switches on what applies. A mission that
        // is not an ActiveMission can only be deleted.
        retryItem.setVisible(false);
        cancelItem.setVisible(false);
        startItem.setVisible(false);
        pauseItem.setVisible(false);
        errorItem.setVisible(false);
        deleteItem.setVisible(false);
        final Mission miss = (Mission) mission.holder;
        ActiveMission asq = miss instanceof ActiveMission ? (ActiveMission) miss : null;
        if (asq == null) {
            deleteItem.setVisible(true);
        } else if (asq.isFailed()) {
            // A failed mission offers retry, delete and the error message.
            retryItem.setVisible(true);
            deleteItem.setVisible(true);
            errorItem.setVisible(true);
        } else if (asq.isBlocked()) {
            // A blocked mission gets actions only for error codes 1009 and 1010. Any other code,
            // such as 1011, leaves all six items hidden.
            if (asq.errCode == 1009 || asq.errCode == 1010) {
                retryItem.setVisible(true);
                cancelItem.setVisible(true);
                errorItem.setVisible(true);
            }
        } else if (asq.running) {
            // While a mission is running, pause is the only action.
            pauseItem.setVisible(true);
        } else {
            // A stopped mission shows the error item only when errCode is not -1 and always allows
            // delete. Start is offered only if the mission is unfinished and has at least one URL,
            // so an unfinished mission with an empty urls array cannot be started.
            if (asq.errCode != -1) {
                errorItem.setVisible(true);
            }
            deleteItem.setVisible(true);
            boolean start = !asq.isFinished() && asq.urls.length > 0;
            startItem.setVisible(start);
        }
        String source = miss.source;
        // The popup is shown after the visibility pass, so it reflects the mission's state at the
        // moment of the call.
        popupMenu.show();
    }

}
