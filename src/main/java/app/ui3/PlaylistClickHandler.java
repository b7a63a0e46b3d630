/*
 * Click handler for a RowView that shows a named playlist; the action is fixed by kind at
 * construction. Kind 1 plays the list's items in order through the shared floating player, and
 * kind 2 plays them shuffled. Kind 0 adds the playlist to the one open in PlaylistsAddActivity,
 * then closes that screen. Any other kind swaps the clicked view for the row's more area. Every
 * branch logs a decoded analytics event first.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import com.rennolix.mp4mp3.app.PlaylistsAddActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.Collections;

import crash.CrashReporter;
import ai.ObserverRegistry;
import strings.StringDecoder;

public final class PlaylistClickHandler
        implements View.OnClickListener {
    public final int kind;
    public final RowView owner;

    public PlaylistClickHandler(final RowView p, final int kind) {
        this.kind = kind;
        this.owner = p;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 1:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1834871636298868L, StringDecoder.keys));

                // owner.overflow must be a NamedList. The getClass call sits outside the try, so a
                // null overflow throws NullPointerException to the caller rather than being
                // reported.
                Object list = owner.overflow;
                ((NamedList) list).getClass();
                try {
                    // The player gets a new ArrayList copied from the items, not the NamedList's
                    // own list.
                    list = new ArrayList<>(((NamedList) list).items);
                    // An empty playlist starts no playback.
                    if (!((ArrayList) list).isEmpty()) {
                        AppState.instance.getClass();
                        ((FloatingPlayerController) AppServices.sharedService().player).play((ArrayList) list, PanelState.Default);
                    }
                } catch (Exception e) {
                    // Any failure while copying or starting playback is wrapped with a decoded
                    // message and sent to the crash reporter, so it never reaches the click
                    // dispatcher.
                    CrashReporter crashReporter = CrashReporter.getInstance();
                    Exception exceptionToLog = new Exception(
                            StringDecoder.decode(-1834901701069940L, StringDecoder.keys),
                            e
                    );
                    crashReporter.report(exceptionToLog);
                }
                break;
            case 0:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1834661182901364L, StringDecoder.keys));


                // If owner.state holds no PlaylistsAddActivityRef, the click only logs the event.
                PlaylistsAddActivityRef t = (PlaylistsAddActivityRef) owner.state;
                if (t != null) {
                    PlaylistsAddActivity o = t.activity;
                    // Adds the row's playlist name under the activity's playlistId in the shared
                    // playlists registry, then shows a long toast and finishes the activity.
                    o.primaryState.getClass();
                    AppState.instance.getClass();
                    ((ObserverRegistry) AppServices.sharedService().playlists).addTrackToPlaylist(
                            ((NamedList) owner.overflow).name,
                            o.playlistId
                    );
                    Toast.makeText(
                            o,
                            StringDecoder.decode(-1835554536098932L, StringDecoder.keys),
                            Toast.LENGTH_LONG
                    ).show();
                    o.finish();
                }
                break;
            case 2:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1834940355775604L, StringDecoder.keys));

                NamedList named = (NamedList) owner.overflow;
                named.getClass();
                list = new ArrayList<>(named.items);
                if (!((ArrayList) list).isEmpty()) {
                    // Only the copy is shuffled, so the NamedList keeps its stored order.
                    Collections.shuffle(((ArrayList) list));
                    AppState.instance.getClass();
                    ((FloatingPlayerController) AppServices.sharedService().player).play((ArrayList) list, PanelState.Default);
                }
                break;
            default:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1835129334336628L, StringDecoder.keys));

                // The clicked view hides itself and the row's more area appears in its place.
                v.setVisibility(View.GONE);
                owner.findViewById(R.id.view_playlist_row_more_area).setVisibility(View.VISIBLE);
        }
    }
}
