/*
 * Implements many player, list, playback-callback and event-host interfaces in one class, with the
 * int type telling instances apart. Most interface methods have empty bodies or only read type
 * into a local. Selecting a video pulls an id out of the item's display name and opens it in the
 * home screen's player, and posted events are logged. Static helpers lazily build the shared
 * dependency holder and a pair of repositories, and format byte counts in base-1000 units from
 * looked-up strings.
 */
package app.ui3;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.rennolix.mp4mp3.app.HomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.text.MediaUtils;
import deps.DependencyHolder;
import events.Event;
import events.Host;
import strings.StringDecoder;

public final class AppServices implements ResultListener, PlaybackControls, ObservableState, PlayerControls3, ListCallback2, Host, PlaybackCallbacks2 {
    /**
     * Set by each constructor: the int constructors store the caller's value, the no-argument one
     * fixes 16 and the File one fixes 22; getCurrentItem switches on it.
     */
    public final int type;

    public AppServices(int type) {
        this.type = type;
    }

    @Override
    public void queueItems(MediaItem2 mediaItem2, ArrayList arrayList) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void pausePlayback() {
    }

    @Override
    public void play() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void seekBackward() {
    }

    @Override
    public void seekForward() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void togglePlayback() {
    }

    @Override
    public void removeAllItems() {
    }

    @Override
    public void next() {
    }

    @Override
    public void previous() {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void setCurrent(MediaItem2 mediaItem2) {
        int type = this.type;
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayPaused() {
        int type = this.type;
    }

    @Override
    public void onPlayStopped() {
    }

    @Override
    public void attach(Context context) {
        int type = this.type;
    }

    @Override
    public void bindView(View view) {
        int type = this.type;
    }

    @Override
    public MediaItem2 getCurrentItem() {
        // Every branch, types 3 and 6 as well as the default, returns null, so callers always get
        // no current item.
        switch (type) {
            case 3:
                return null;
            case 6:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onItemsChanged(MediaItem2 mediaItem2, ArrayList arrayList) {}

    @Override
    public void onDetach() {}

    @Override
    public void onVideoSelected(MediaItem2 mediaItem2) {
        try {
            String name = mediaItem2.displayName();
            String[] table = StringDecoder.table;
            // The id starts four characters past where the first looked-up marker begins; if that
            // marker is absent, indexOf gives -1 and the cut starts at index 3.
            String rest = name.substring(name.indexOf(StringDecoder.lookup(-1915720100678772L, table)) + 4);
            // The id ends just before the second looked-up marker in the rest; if that marker is
            // absent, substring(0, -1) throws and the empty catch ends the call with nothing
            // opened.
            String id = rest.substring(0, rest.indexOf(StringDecoder.lookup(-1915741575515252L, table)));
            // Only ids longer than ten characters reach the player, opened through the home
            // screen's static instance with false as the second argument; a null name or null
            // instance also falls into the catch.
            if (id.length() > 10) {
                HomeActivity.instance.player.open(id, false);
            }
        } catch (Exception e) { }
    }

    @Override
    public void shuffle() {
        int type = this.type;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setItems(ArrayList arrayList) {
    }

    @Override
    public void repeat() {
        int type = this.type;
    }

    @Override
    public void toggleShuffle() {
    }

    @Override
    public void skipNext() {
    }

    @Override
    public void toggleRepeat() {
        int type = this.type;
    }

    private final void resetState() {
    }

    @Override
    public void addToQueue() {
    }

    @Override
    public void skipPrevious() {
        int type = this.type;
    }

    private final void clearQueue2() {
    }

    @Override
    public void reload() {
    }

    @Override
    public void refresh3() {
    }

    @Override
    public void onRefresh3() {
        int type = this.type;
    }

    private final void releaseResources2() {
    }

    private final void stopPlayback() {
    }

    @Override
    public void playCurrent() {
    }

    private final void hideProgress() {
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void stop4() {
        int type = this.type;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onClear() {
        int type = this.type;
    }

    @Override
    public void onSelect() {
        int type = this.type;
    }

    private final void refreshList() {
    }

    @Override
    public void showMenu(View view) {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onItemSelected(MediaInfo mediaInfo) {
    }

    public static DependencyHolder sharedService() {
        // The local only decides whether to build; the static field is what gets returned, so
        // every call after the first yields the same holder.
        DependencyHolder current = AppState.holder;
        if (current == null) {
            AppState.holder = AppState.createHolder();
        }
        return AppState.holder;
    }

    /**
     * Cached pair behind repositories(); it stays null until the first call.
     */
    private static Pair<Object, Object> repositories;

    /** The playlist rows' shared track screen (first) and track cache (second), made on first use. */
    public static Pair<Object, Object> repositories() {
        if (repositories == null) {
            repositories = new Pair<>(new DataRepository(), new ContentRepository());
        }
        return repositories;
    }

    public static String formatBytes(long bytes) {
        String[] table = StringDecoder.table;
        // Counts under 1000 are printed as the whole number with a looked-up suffix and no
        // scaling.
        if (bytes < 1000) {
            return MediaUtils.newBuilderWithLong(bytes).append(StringDecoder.lookup(-1916660698516596L, table)).toString();
        }
        double value = bytes;
        double base = 1000;
        // Exponent is the floor of log base 1000: for 1,500,000 bytes the ratio is about 2.06, so
        // the exponent is 2.
        int exponent = (int) (Math.log(value) / Math.log(base));
        // The unit is the character at index exponent - 1 of a looked-up string plus a second
        // looked-up suffix; exponent 2 takes index 1.
        String unit = String.valueOf(StringDecoder.lookup(-1916673583418484L, table).charAt(exponent - 1))
                + StringDecoder.lookup(-1916733712960628L, table);
        double divisor = Math.pow(base, exponent);
        // The scaled value (1,500,000 / 1,000,000 = 1.5 in the example) and the unit fill a
        // looked-up format; Arrays.copyOf passes a copy of the two-element array as the varargs.
        return String.format(StringDecoder.lookup(-1916746597862516L, table),
                Arrays.copyOf(new Object[]{Double.valueOf(value / divisor), unit}, 2));
    }

    @Override
    public void onRefresh2() {
        int type = this.type;
    }

    /**
     * Same steps and base 1000 as formatBytes; only the looked-up suffix, unit and format strings
     * differ.
     */
    public static String formatBytesDecimal(long bytes) {
        String[] table = StringDecoder.table;
        if (bytes < 1000) {
            return MediaUtils.newBuilderWithLong(bytes).append(StringDecoder.lookup(-1924864086051956L, table)).toString();
        }
        double value = bytes;
        double base = 1000;
        int exponent = (int) (Math.log(value) / Math.log(base));
        String unit = String.valueOf(StringDecoder.lookup(-1924876970953844L, table).charAt(exponent - 1))
                + StringDecoder.lookup(-1924937100495988L, table);
        double divisor = Math.pow(base, exponent);
        return String.format(StringDecoder.lookup(-1924949985397876L, table),
                Arrays.copyOf(new Object[]{Double.valueOf(value / divisor), unit}, 2));
    }

    private final void showError() {
    }

    private final void loadThumbnail() {
    }

    @Override
    public void postEvent(Event event) {
        // Writes the event to the log under a looked-up tag and does nothing else with it.
        Logger.log(StringDecoder.lookup(-1977374356212852L, StringDecoder.table), event);
    }

    private final void startDownload() {
    }

    private final void cancelDownload() {
    }

    private final void onItemClick(View view) {
    }

    private final void onItemLongClick(View view) {
    }

    private final void bindContext(Context context) {
    }

    private final void unbindContext(Context context) {
    }

    private final void openFolder() {
    }

    private final void openSettings() {
    }

    private final void checkUpdate() {
    }

    private final void notifyChanged() {
    }

    private final void showDialog() {
    }

    private final void dismissDialog() {
    }

    private final void applyInfo(MediaItem2 mediaItem2) {
    }

    private final void removeInfo(MediaItem2 mediaItem2) {
    }

    private final void saveState() {
    }

    private final void restoreState() {
    }

    private final void saveSelection() {
    }

    private final void restoreSelection() {
    }

    public AppServices(Object owner, int type) {
        this.type = type;
    }

    public AppServices() {
        type = 16;
        new AppServices(this, 15);
    }

    public AppServices(File file, AppHelper options) {
        type = 22;
        new AppServices(this, 19);
        new AppServices(this, 21);
        new AppServices(this, 20);
    }
}
