/*
 * Opens FolderPickerActivity from the HomeActivity held by a MediaHolder, with request code 1111.
 * The kind set at construction picks one of two variants. Kind 0 starts the picker at once with
 * one decoded extra. Every other kind first shows a short toast, then starts the picker with a
 * different decoded extra.
 */
package app.ui3;

import android.content.Intent;
import android.widget.Toast;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;

import media.MediaHolder;
import strings.StringDecoder;

public final class FolderPickerRunnable
        implements Runnable {
    public final MediaHolder holder;
    public final int kind;

    public FolderPickerRunnable(final MediaHolder p, final int kind) {
        this.kind = kind;
        this.holder = p;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                MediaHolder activity = holder;
                final String[] keys = StringDecoder.keys;
                // holder.activity is cast to HomeActivity, so the holder must wrap a HomeActivity
                // or the click throws ClassCastException.
                Toast.makeText(
                        ((HomeActivity) activity.activity),
                        StringDecoder.decode(-1716519517490292L, keys),
                        Toast.LENGTH_SHORT
                ).show();
                // Both branches use request code 1111, so HomeActivity's onActivityResult cannot
                // tell from the code which variant started the picker.
                Intent fInt = new Intent(((HomeActivity) activity.activity), FolderPickerActivity.class);

                fInt.putExtra(
                        StringDecoder.decode(-1716648366509172L, keys),
                        StringDecoder.decode(
                                -1716665546378356L,
                                keys
                        )
                );
                ((HomeActivity) activity.activity).startActivityForResult(fInt, 1111);
                break;
            // Kind 0 skips the toast and goes straight to the picker.
            case 0:
                activity = holder;
                fInt = new Intent(((HomeActivity) activity.activity), FolderPickerActivity.class);
                fInt.putExtra(
                        StringDecoder.decode(-1716493747686516L, StringDecoder.keys),
                        StringDecoder.decode(-1716510927555700L, StringDecoder.keys)
                );
                ((HomeActivity) activity.activity).startActivityForResult(fInt, 1111);
                break;
        }
    }
}
