/*
 * Runnable that installs a new item list on a VideoListLoader; modes 0 and 1 also notify a change
 * at position 0 or 1 respectively, while every other mode only swaps the list without any
 * notification.
 */
package app.ui3;

import java.util.List;

public final class ListUpdater implements Runnable {

	public final List items;

	public final int mode;

	public final VideoListLoader adapter;

	public ListUpdater(VideoListLoader adapter, List items, int mode) {
		this.mode = mode;
		this.adapter = adapter;
		this.items = items;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				List list = items;
				VideoListLoader adapterVar = adapter;
				adapterVar.items = list;
				adapterVar.notifyItemChanged(0);
			}
			break;
			case 1: {
				List items = this.items;
				VideoListLoader adapter = this.adapter;
				adapter.items = items;
				adapter.notifyItemChanged(1);
			}
			break;
			case 2:
				adapter.items = items;
				break;
			default:
				adapter.items = items;
				return;
		}
	}
}
