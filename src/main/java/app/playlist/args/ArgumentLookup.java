/*
 * invoke reads one key from the owner, checks the value's type, and then falls back to a default,
 * returns null or throws, depending on kind. The owner must be the type that its kind expects,
 * since each case casts it directly and a mismatch throws ClassCastException. Only kinds 0 and 1
 * tolerate a missing value.
 */
package app.playlist.args;

import android.content.Intent;
import android.os.Bundle;

import code.neon.app.musicplayer.appshortcuts.AppShortcutLauncherActivity;
import code.neon.app.musicplayer.db.PlaylistEntity;
import code.neon.app.musicplayer.db.PlaylistWithSongs;
import code.neon.app.musicplayer.dialogs.CreatePlaylistDialog;
import code.neon.app.musicplayer.dialogs.DeletePlaylistDialog;
import code.neon.app.musicplayer.dialogs.RemoveSongFromPlaylistDialog;
import code.neon.app.musicplayer.dialogs.RenamePlaylistDialog;
import code.neon.app.musicplayer.dialogs.SavePlaylistDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Reads a value by key from the owner's intent extras or arguments; kind selects the owner type.
public final class ArgumentLookup implements Function0 {

    public final int kind;
    public final String key;
    public final Object owner;

    public ArgumentLookup(Object obj, String str, int i) {
        this.kind = i;
        this.owner = obj;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        Object found = null;
        switch (this.kind) {
            case 0:
                Intent intent = ((AppShortcutLauncherActivity) this.owner).getIntent();
                Bundle extras;
                // A missing intent, missing extras, absent key or non-Long value all yield the
                // Long 4.
                Object obj = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get(this.key);
                Object value = obj instanceof Long ? obj : null;
                return value == null ? Long.valueOf(4L) : value;
            case 1:
                Bundle arguments = ((CreatePlaylistDialog) this.owner).getArguments();
                // This dialog case is lenient: a missing or non-List value gives null rather than
                // an exception.
                Object obj2 = arguments != null ? arguments.get(this.key) : null;
                return obj2 instanceof List ? obj2 : null;
            case 2:
                Bundle arguments2 = ((DeletePlaylistDialog) this.owner).getArguments();
                Object obj3 = arguments2 != null ? arguments2.get(this.key) : null;
                // The value is required here: a missing Bundle, absent key or non-List value
                // throws IllegalArgumentException with the key as its message. The instanceof
                // check does not look at element types.
                if (obj3 instanceof List) {
                    found = obj3;
                }
                if (found == null) {
                    throw new IllegalArgumentException(this.key.toString());
                }
                return found;
            case 3:
                Bundle arguments3 = ((RemoveSongFromPlaylistDialog) this.owner).getArguments();
                Object obj4 = arguments3 != null ? arguments3.get(this.key) : null;
                // The same required-List rule applies as in the previous case.
                if (obj4 instanceof List) {
                    found = obj4;
                }
                if (found == null) {
                    throw new IllegalArgumentException(this.key.toString());
                }
                return found;
            case 4:
                Bundle arguments4 = ((RenamePlaylistDialog) this.owner).getArguments();
                Object obj5 = arguments4 != null ? arguments4.get(this.key) : null;
                // The value must be a PlaylistEntity; anything else, including null, throws with
                // the key as the message.
                if (obj5 instanceof PlaylistEntity) {
                    found = obj5;
                }
                if (found == null) {
                    throw new IllegalArgumentException(this.key.toString());
                }
                return found;
            default:
                Bundle arguments5 = ((SavePlaylistDialog) this.owner).getArguments();
                Object obj6 = arguments5 != null ? arguments5.get(this.key) : null;
                // Any kind outside 0 to 4 lands here, casts the owner to SavePlaylistDialog and
                // requires a PlaylistWithSongs.
                if (obj6 instanceof PlaylistWithSongs) {
                    found = obj6;
                }
                if (found == null) {
                    throw new IllegalArgumentException(this.key.toString());
                }
                return found;
        }
    }
}
