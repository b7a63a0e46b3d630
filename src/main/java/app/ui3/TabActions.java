/*
 * Declares open, close and refresh callbacks plus one that receives a selected TrackInfo.
 */
package app.ui3;

public interface TabActions {
	void open();

	void close();

	void refresh();

	void select(TrackInfo entry);
}
