/*
 * View holder for one download mission row. The constructor binds the row's views, sets a
 * ProgressState drawable as the row background, and builds a popup menu whose item titles come
 * from StringResources. mission, progress and status are not set here, and lastUpdate starts at
 * -1. mission must be assigned before updateMenuVisibility runs, because that method reads its
 * holder. Taps on the more button and on the row go to OpenFileClickListener2 modes 0 and 1, long
 * presses go to LongClickHandler mode 3, and menu picks go to DownloadMenuClickListener mode 1.
 */
package app.ui3;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.HomeActivity;
import app.async.ActiveMission;
import app.async.Mission;
import app.async.ProgressState;
import app.core.LongClickHandler;
import app.media.MediaManager;
import com.rennolix.mp4mp3.videodownloader.R;


import androidx.core.content.ContextCompat;
import strings.StringDecoder;

public final class MissionViewHolder2 extends RecyclerView.ViewHolder {
	/**
	 * This is the same instance installed as the item_bkg1 background, so any change to it shows
	 * on that view.
	 */
	public final ProgressState backgroundState;

	public long lastUpdate;

	public MediaManager mission;

	public double progress;

	public int status;

	public final MissionAdapter adapter;

	public final MenuItem cancelItem;

	public final MenuItem deleteItem;

	public final float[] hsv;

	public final ImageView iconView;

	public final TextView nameView;

	public final PopupMenu menu;

	public final MenuItem errorItem;

	public final MenuItem pauseItem;

	public final MenuItem retryItem;

	public final MenuItem startItem;

	public final TextView statusView;

	public final TextView sizeView;

	public MissionViewHolder2(MissionAdapter adapter, View itemView) {
		super(itemView);
		lastUpdate = -1L;
		hsv = new float[3];
		this.adapter = adapter;
		StringDecoder.decodeDefault(-1808728170368116L);

		backgroundState = new ProgressState();
		View findViewById = itemView.findViewById(R.id.item_bkg1);
		findViewById.setBackground(backgroundState);
		statusView = (TextView) itemView.findViewById(R.id.item_status1);
		nameView = (TextView) itemView.findViewById(R.id.item_name1);
		HomeActivity activity = HomeActivity.instance;
		// Reads the text colour from the current theme through HomeActivity.instance, which must
		// already be set when rows are created.
		nameView.setTextColor(ContextCompat.getColor(activity, activity.getThemePreferences().currentTheme().textColorRes));
		iconView = (ImageView) itemView.findViewById(R.id.item_icon1);
		sizeView = (TextView) itemView.findViewById(R.id.item_size1);


		// The more button anchors the popup and also opens it through the click listener set
		// below.
		View v = (ImageView) itemView.findViewById(R.id.item_more1);
		PopupMenu pm = new PopupMenu(adapter.context, v);
		pm.inflate(R.menu.mission);

		Menu menu = pm.getMenu();
		MenuItem item = menu.findItem(R.id.retry);
		// Titles are set from StringResources, overriding whatever the menu resource declares.
		String string = StringResources.getString2(R.string.retry);
		item.setTitle(string);
		item = menu.findItem(R.id.cancel);
		string = StringResources.getString2(R.string.cancel);
		item.setTitle(string);
		item = menu.findItem(R.id.start);
		string = StringResources.getString2(R.string.start);
		item.setTitle(string);
		item = menu.findItem(R.id.pause);
		string = StringResources.getString2(R.string.pause);
		item.setTitle(string);
		item = menu.findItem(R.id.delete);
		string = StringResources.getString2(R.string.delete);
		item.setTitle(string);
		item = menu.findItem(R.id.error_message_view);
		string = StringResources.getString2(R.string.show_error);
		item.setTitle(string);

		pm.setOnMenuItemClickListener(new DownloadMenuClickListener(this, 1));
		this.menu = pm;
		v.setOnClickListener(new OpenFileClickListener2(this, 0));
		// The item fields hold the popup's own MenuItem objects, so visibility changes made later
		// apply to the menu that is shown.
		menu = this.menu.getMenu();

		retryItem = menu.findItem(R.id.retry);
		cancelItem = menu.findItem(R.id.cancel);
		startItem = menu.findItem(R.id.start);
		pauseItem = menu.findItem(R.id.pause);
		errorItem = menu.findItem(R.id.error_message_view);
		deleteItem = menu.findItem(R.id.delete);

		itemView.setHapticFeedbackEnabled(true);
		itemView.setOnClickListener(new OpenFileClickListener2(this, 1));
		itemView.setOnLongClickListener(new LongClickHandler(this, 3));
	}

	public final void updateMenuVisibility() {
		// Every item is hidden first, so each state below enables only its own set.
		retryItem.setVisible(false);
		cancelItem.setVisible(false);
		startItem.setVisible(false);
		pauseItem.setVisible(false);
		errorItem.setVisible(false);
		deleteItem.setVisible(false);

		ActiveMission active = null;
		// Only an ActiveMission gets state-specific items; any other holder offers delete alone.
		Mission holder = (Mission) mission.holder;
		if (holder instanceof ActiveMission) {
			active = (ActiveMission) holder;
		}

		if (active != null) {
			// A failed mission offers retry, delete and the error message.
			if (active.isFailed()) {
				retryItem.setVisible(true);
				deleteItem.setVisible(true);
				errorItem.setVisible(true);
			}
			else if (active.isBlocked()) {
				int err = active.errCode;
				// A blocked mission shows retry, cancel and error only for codes 1009 and 1010;
				// any other code leaves the menu empty.
				if (err == 1009 || err == 1010) {
					retryItem.setVisible(true);
					cancelItem.setVisible(true);
					errorItem.setVisible(true);
				}
			}
			else if (active.running) {
				// A running mission offers pause only.
				pauseItem.setVisible(true);
			}
			else {
				// An idle mission always offers delete, shows error when errCode is not -1, and
				// shows start only if it is unfinished and has at least one URL.
				if (active.errCode != -1) {
					errorItem.setVisible(true);
				}
				deleteItem.setVisible(true);
				startItem.setVisible(!active.isFinished() && active.urls.length > 0);
			}
		}
		else {
			deleteItem.setVisible(true);
		}

		String source = ((Mission) mission.holder).source;


		// The popup is shown only after the visibility of every item has been settled.
		menu.show();
	}
}
