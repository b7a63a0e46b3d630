/*
 * Handles clicks on a download row's views, and kind chooses the action. Kind 0 refreshes the
 * holder's menu visibility. Any other kind opens a completed download in an outside app: it works
 * out a MIME type, builds a URI the app can read and starts a view intent. A toast appears when
 * the file is missing or no app can handle it.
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

import com.rennolix.mp4mp3.videodownloader.R;

import java.io.File;
import java.net.URI;

import app.common.Settings2;
import app.async.CompletedMission;
import app.async.FormatUtils;
import app.async.Mission;
import strings.StringDecoder;

public final class OpenFileClickListener2 implements View.OnClickListener {
    public final int kind;

    public OpenFileClickListener2(MissionViewHolder2 missionViewHolder, int kind) {
        this.kind = kind;
        this.owner = missionViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MissionViewHolder2 missionViewHolder = this.owner;
                missionViewHolder.updateMenuVisibility();

                return;
            default:
                MissionViewHolder2 missionViewHolder2 = this.owner;
                // Only a CompletedMission is opened; clicks on any other mission do nothing.
                Mission downloadMission = (Mission) missionViewHolder2.mission.holder;
                if (downloadMission instanceof CompletedMission) {
                    Context context = missionViewHolder2.adapter.context;
                    if (downloadMission.storage.existsAsFile()) {
                        String[] table = StringDecoder.table;
                        String mimeType;
                        // The stored type is kept only when the storage is not a plain file and
                        // the type is non-null, non-empty and not a fixed decoded value; otherwise
                        // the type is guessed from the file name.
                        if (downloadMission.storage.isPlainFile() || (mimeType = downloadMission.storage.getType()) == null || mimeType.length() <= 0
                                || mimeType.equals(StringDecoder.decode(-1809432545004660L, table))) {
                            // Guess the type from the file extension
                            String extension = FormatUtils.getExtension(downloadMission.storage.getName());
                            if (extension == null) {
                                mimeType = StringDecoder.decode(-1809539919187060L, table);
                            } else {
                                // substring(1) drops the extension's first character before the
                                // MimeTypeMap lookup.
                                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                if (mimeType == null) {
                                    mimeType = StringDecoder.decode(-1809557099056244L, table);
                                }
                            }
                        }

                        // Direct-access files go through FileProvider, using the authority
                        // Settings2.cacheKey plus a fixed suffix, so the receiving app gets a
                        // content URI; other storage already has a URI and passes it on unchanged.
                        Uri uri = downloadMission.storage.isDirectAccess() ? FileProvider.getUriForFile(context, Settings2.cacheKey + StringDecoder.decode(-1809389595331700L, table), new File(URI.create(downloadMission.storage.getUri().toString()))) : downloadMission.storage.getUri();

                        Intent intent = new Intent();
                        intent.setAction(StringDecoder.decode(-1809037408013428L, table));
                        intent.setDataAndType(uri, mimeType);
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION and 128 is
                        // FLAG_GRANT_PREFIX_URI_PERMISSION; together they let the opened app read
                        // the URI.
                        intent.addFlags(1);
                        int sdk = Build.VERSION.SDK_INT;
                        intent.addFlags(128);
                        if (sdk <= 23) {
                            // 268435456 is FLAG_ACTIVITY_NEW_TASK, added only on API 23 and below.
                            intent.addFlags(268435456);
                        }

                        // A null from resolveActivity means no installed app can view this type,
                        // so a long toast is shown instead of letting startActivity throw.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        } else {

                            Toast.makeText(context, StringResources.getString2(R.string.toast_no_player), 1).show();
                        }
                    } else {

                        // The file no longer exists, so a short toast is shown and nothing is
                        // launched.
                        Toast.makeText(context, StringResources.getString2(R.string.missing_file), 0).show();
                    }
                }
                return;
        }
    }

    public final MissionViewHolder2 owner;
}
