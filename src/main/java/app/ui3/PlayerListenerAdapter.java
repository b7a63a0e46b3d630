/*
 * Implements a long list of player, list and view callback interfaces, nearly all with empty
 * bodies or fixed return values, and adds two static text formatters that other code can call
 * directly. onItemAction is the one instance method that reaches another object: it sends the
 * chosen item to the shared service's source provider. The int given at construction is kept in
 * getcount, and PlayerPresenter makes one of these with 7.
 */
package app.ui3;

import android.app.Activity;

import app.text.MediaUtils;
import nr.StringDecoder;
import text2.TextBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PlayerListenerAdapter implements MediaPlayerControls, PlayerControls2, Marker2, PlaybackCallbacks, PlayerCallbacks, ItemActionListener, PlaybackControls2, RowListener, FragmentUtils, Resettable, SettingsContract, ViewActions, ViewCallback, EventSink, ItemCallbacks {
    public final int getcount;

    public PlayerListenerAdapter(int i) {
        this.getcount = i;
    }

    // Formats a length in seconds as m:ss or h:mm:ss.
    public static String formatDuration(long j) {
        // Every literal piece comes from StringDecoder.table: the separators, the padding put
        // before single-digit values, and the value returned for negative input.
        String[] strArr = StringDecoder.table;
        String str = StringDecoder.decode(-1829803574889588L, strArr);
        // Negative lengths return str at once, and the same str also stands in for the padding
        // when a field already has two digits.
        if (j < 0L) {
            return str;
        }
        // i is minutes within the hour and i2 seconds within the minute; for 3725 s, i = 62 % 60 =
        // 2 and i2 = 5, and the hour count below is 3725 / 3600 = 1.
        int i = (int) (j / 60L) % 60;
        int i2 = (int) (j % 60L);
        // Below one hour the minutes are shown unpadded: 125 s gives i = 2 and i2 = 5, and since 5
        // < 10 the padding string goes to TextBuilder.appendAndBuild along with the seconds.
        if (j < 3600L) {
            return TextBuilder.appendAndBuild(new StringBuilder().append(String.valueOf(i)).append(StringDecoder.decode(-1829807869856884L, strArr)), i2,
                    i2 < 10 ? StringDecoder.decode(-1829816459791476L, strArr) : str);
        }
        int i3 = (int) (j / 3600L);
        // At an hour or more, minutes and seconds each get padding when under ten; hours are never
        // padded and can exceed 24, since no modulo is taken on them.
        return TextBuilder.appendAndBuild(new StringBuilder().append(String.valueOf(i3)).append(StringDecoder.decode(-1829825049726068L, strArr))
                .append(i < 10 ? StringDecoder.decode(-1829833639660660L, strArr) : str).append(i).append(StringDecoder.decode(-1829842229595252L, strArr)),
                i2, i2 < 10 ? StringDecoder.decode(-1829850819529844L, strArr) : str);
    }

    // Formats a byte count with a unit prefix in steps of 1000.
    public static String formatFileSize(long j) {
        String[] strArr = StringDecoder.table;
        // Values under 1000, including zero and negatives, skip the logarithm, which would be
        // undefined or negative for them, and print the raw count with a fixed suffix.
        if (j < 1000) {
            return MediaUtils.newBuilderWithLong(j).append(StringDecoder.decode(-1817068996856948L, strArr)).toString();
        }
        double d = j;
        double d1 = 1000;
        // log is the truncated power of 1000 in j: 2,500,000 gives ln(2.5e6) / ln(1000) ≈ 2.13, so
        // log = 2.
        int log = (int) (Math.log(d) / Math.log(d1));
        // The unit letter is the character at index log - 1 of a decoded string, so log = 1 picks
        // index 0 and Long.MAX_VALUE, with log = 6, picks index 5.
        String unit = String.valueOf(StringDecoder.decode(-1817081881758836L, strArr).charAt(log - 1)) + StringDecoder.decode(-1817142011300980L, strArr);
        // Dividing by 1000^log scales the value into that unit, so 2,500,000 / 1,000,000 = 2.5;
        // Arrays.copyOf then passes the same two arguments to the decoded format string.
        double pow = Math.pow(d1, log);
        return String.format(StringDecoder.decode(-1817154896202868L, strArr),
                Arrays.copyOf(new Object[]{Double.valueOf(d / pow), unit}, 2));
    }

    private final void hookA() {
    }

    private final void hookB() {
    }

    private final void hookC() {
    }

    private final void hookD() {
    }

    private final void hookE() {
    }

    private final void hookF() {
    }

    private final void hookG() {
    }

    private final void hookH() {
    }

    private final void hookI(Activity activity) {
    }

    private final void hookJ(Activity activity) {
    }

    private final void hookK(Activity activity) {
    }

    private final void hookL(Activity activity) {
    }

    @Override
    public void onAttach() {
        int i = this.getcount;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void setQueue(ArrayList arrayList, boolean z) {
    }

    @Override
    public void selectItem(ItemState itemState) {
    }

    public void onComplete() {
        int i = this.getcount;
    }

    public void setEnabled(boolean z) {
    }

    @Override
    public void onTopNextClicked() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void skip() {
    }

    public void onReady() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPreviousClicked() {
        int i = this.getcount;
    }

    public void onConnected() {
    }

    @Override
    public void onBottomNextClicked() {
    }

    public void onPause() {
    }

    @Override
    public void setTitle2(String str) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void onError2() {
    }

    @Override
    public void reset() {
    }

    /**
     * Fixed answers: getQueue always reports WEB_VIEW, getQueue2 returns a new empty list on each
     * call, isActive returns false and getId returns null.
     */
    @Override
    public PlayerType getQueue() {
        return PlayerType.WEB_VIEW;
    }

    @Override
    public void setSource(String str) {
    }

    @Override
    public ArrayList getQueue2() {
        return new ArrayList<>();
    }

    @Override
    public void setTitle(String str) {
    }

    @Override
    public void onBuffering() {
    }

    public void onActivityCreated(Activity activity) {
        int i = this.getcount;
    }

    @Override
    public void onPlaylistLoaded(String str, List list) {
    }

    @Override
    public void dismiss() {
        int i = this.getcount;
    }

    /**
     * Uses the item's title as the id to play, as PlayerPresenter.selectItem does, but goes
     * through the shared service's controller rather than a held bridge; the cast throws if that
     * controller is not a CommentsController.
     */
    @Override
    public void onItemAction(ItemState itemState) {
        ((CommentsController) AppServices.sharedService().controller).sourceProvider.playItem(itemState.item.title);
    }

    @Override
    public void play() {
    }

    @Override
    public void reset2() {
    }

    @Override
    public void release() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void attach() {
    }

    @Override
    public void onItemChanged(ItemState itemState) {
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public void onItemAdded() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStateChanged() {
    }

    @Override
    public void onItemRemoved() {
    }

    public void onActivityStopped(Activity activity) {
        int i = this.getcount;
    }

    public void onLoaded() {
    }

    @Override
    public void onStop() {
    }

    public void onIdle() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStateChanged(String str, boolean z) {
    }

    public void onStarted() {
    }

    @Override
    public void next() {
    }

    @Override
    public void removeItem(String str) {
    }

    public void onLoading() {
    }

    @Override
    public void previous() {
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void seekTo(float f) {
    }

    public void sync() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setBounds(int i, int i2, int i3, int i4) {
    }

    @Override
    public void release2() {
    }

    public void onOpen() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void addItem(String str) {
    }

    @Override
    public void pause4() {
    }

    @Override
    public void pause3() {
    }

    @Override
    public void onSeek() {
    }

    @Override
    public void onVolume() {
    }

    @Override
    public void next2() {
    }

    @Override
    public void previous2() {
    }

    @Override
    public void stop3() {
    }

    @Override
    public void onDetach() {
    }
}
