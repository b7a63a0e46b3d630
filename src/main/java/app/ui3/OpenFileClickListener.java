/*
 * Handles two kinds of click on a download row: kind 0 refreshes the holder's actions, and any
 * other kind opens a finished download in an outside app. Opening checks that the file exists,
 * works out a MIME type, builds a readable URI and intent, and shows a toast when the file is
 * missing or no app can take it.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.async.CompletedMission;
import app.async.FormatUtils;
import app.async.Mission;
import app.common.Settings2;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

import java.io.File;
import java.net.URI;

public final class OpenFileClickListener implements View.OnClickListener {
    public final int type;
    public final MissionViewHolder holder;

    public OpenFileClickListener(MissionViewHolder missionViewHolder, int i) {
        this.type = i;
        this.holder = missionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.holder.updateActions();
                return;
            default:
                MissionViewHolder missionViewHolder = this.holder;
                Mission mission = (Mission) missionViewHolder.mission.holder;
                // Only completed missions are opened; a click on any other mission does nothing.
                if (mission instanceof CompletedMission) {
                    Context context = missionViewHolder.adapterOwner.context;
                    if (!mission.storage.existsAsFile()) {
                        Toast.makeText(context, StringResources.getString(R.string.missing_file), 0).show();
                        return;
                    }
                    String[] strArr = StringDecoder.table;
                    String str;
                    // The stored type is kept unless the storage is a plain file, the type is null
                    // or empty, or it equals one decoded value. In those cases the type is derived
                    // from the file name.
                    if (mission.storage.isPlainFile() || (str = mission.storage.getType()) == null || str.length() <= 0 || str.equals(StringDecoder.decode(-1807761802726516L, strArr))) {
                        String extension = FormatUtils.getExtension(mission.storage.getName());
                        if (extension == null) {
                            str = StringDecoder.decode(-1807869176908916L, strArr);
                        } else {
                            // substring(1) drops the extension's first character before the
                            // lookup, so a returned ".mp3" is looked up as "mp3". Unknown
                            // extensions and names without one fall back to decoded defaults.
                            str = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                            if (str == null) {
                                str = StringDecoder.decode(-1807886356778100L, strArr);
                            }
                        }
                    }
                    // Direct-access files are shared through a FileProvider whose authority is
                    // Settings2.cacheKey plus a decoded suffix. Other storage passes its own URI
                    // through.
                    Uri uriForFile = mission.storage.isDirectAccess() ? FileProvider.getUriForFile(context, Settings2.cacheKey + StringDecoder.decode(-1807718853053556L, strArr), new File(URI.create(mission.storage.getUri().toString()))) : mission.storage.getUri();
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode(-1807366665735284L, strArr));
                    intent.setDataAndType(uriForFile, str);
                    // 1 grants the receiving app read access to the URI, and 128 extends that
                    // grant to URIs sharing its prefix. 268435456 is FLAG_ACTIVITY_NEW_TASK, added
                    // only up to API 23.
                    intent.addFlags(1);
                    int i = Build.VERSION.SDK_INT;
                    intent.addFlags(128);
                    if (i <= 23) {
                        intent.addFlags(268435456);
                    }
                    // resolveActivity returns null when no installed app handles this type. That
                    // case gets a long toast instead of a startActivity call that would throw.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return;
                    } else {
                        Toast.makeText(context, StringResources.getString(R.string.toast_no_player), 1).show();
                        return;
                    }
                }
                return;
        }
    }
}
