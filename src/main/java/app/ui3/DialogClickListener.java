package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.HashMap;
import java.util.concurrent.Executor;

import ai.ObserverRegistry;
import deps.DependencyHolder;

/**
 * The playlist row's buttons by kind: 0 deletes the row's playlist, 1 asks for its new name (the
 * bridge's kind 4 saves it); as a dialog button (kinds 7 and 8) it closes a download's message.
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final RowView owner;
    public final Context context;
    public final DependencyHolder item;

    public DialogClickListener(int kind) {
        this(null, null, null, kind);
    }

    public DialogClickListener(RowView owner, Context context, DependencyHolder item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The map entry goes at once; the database row is deleted on the store's executor.
            ObserverRegistry repo = (ObserverRegistry) item.lists;
            NamedList playlist = (NamedList) owner.overflow;
            ((HashMap) repo.primary).remove(playlist.name);
            ((Executor) repo.store).execute(new DatabaseWriteTask(repo, playlist, 0));
            return;
        }
        AppUtils2.showTextInputDialog(context, context.getString(R.string.rename_playlist_title), null,
                context.getString(android.R.string.ok), new PlaybackBridge(this, 4), context.getString(R.string.cancel));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
