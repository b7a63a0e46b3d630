package app.links;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import ps.AudioTrack2;

/**
 * The video player's share and copy of what plays: the page's link (with the stream's address
 * when one is known) to another app, or a link to the clipboard.
 */
public final class HostMatcher {
    private HostMatcher() {
    }

    public static void share(Context context, String url, String streamUrl, String title) {
        String text = streamUrl == null ? url : url + "\n" + streamUrl;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Nothing is copied when there is no link. */
    public static void copy(Context context, String text) {
        if (text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /** The queue header's long press: shares the entry's link (the stream's when it has none) under the given text. */
    public static void launch(Context context, AudioTrack2 track, String text, String url) {
        share(context, url == null ? track.getUrl() : url, null, text);
    }

    /** A comment's long press: its link goes to the clipboard. */
    public static void handle(Context context, String link) {
        copy(context, link);
    }
}
