/*
 * Wraps another DownloadSource and passes listeners, byte counts and the title straight through to
 * it. Two checks are added on top. init starts the wrapped download only when a boolean flag is
 * off, after reading a string preference. getStatus reports DOWNLOADED for an IDLE download when
 * storage permission is granted and a file named after the title exists in a fixed
 * external-storage folder.
 */
package app.ui3;

import android.content.Context;
import android.os.Environment;

import strings.StringDecoder;

import java.io.File;
import java.util.Map;

public final class CompositeDownloadItem implements DownloadSource {

    public final ShareHelper storageDir;

    public final MediaStreamHelper settings;

    public final MultiTaskHandler playerSettings;

    public final MarkerInterface permissions;

    public final DownloadSource delegate;

    public CompositeDownloadItem(ShareHelper storageDir, MediaStreamHelper settings, MultiTaskHandler playerSettings, MarkerInterface permissions, DownloadSource delegate) {
        this.storageDir = storageDir;
        this.settings = settings;
        this.playerSettings = playerSettings;
        this.permissions = permissions;
        this.delegate = delegate;
    }

    @Override
    public final void removeListener(ProgressSource listener) {
        this.delegate.removeListener(listener);
    }

    @Override
    public final Long getDownloadedBytes() {
        return this.delegate.getDownloadedBytes();
    }

    @Override
    public final void addListener(ProgressSource listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final Long getTotalBytes() {
        return this.delegate.getTotalBytes();
    }

    @Override
    public final void init(Context context) {
        // The permissions field must really be a FlagConfig, or this cast throws
        // ClassCastException.
        FlagConfig flags = (FlagConfig) this.permissions;
        flags.getClass();
        String[] table = StringDecoder.table;
        // When the flag is on, init does nothing at all, so the wrapped download is never started
        // from here.
        if (!FlagConfig.getBoolean(StringDecoder.decode(-1843861002849396L, table))) {
            flags.getClass();
            String key = StringDecoder.decode(-1843998441802868L, table);
            // Looks up the stored default for the key in the string flags; a missing entry falls
            // back to a decoded literal on the next line.
            String stored = (String) ((Map) FlagConfig.stringFlags).get(key);
            AppUtils2.equalsSafe(AppUtils.getPref(key, stored == null ? StringDecoder.decode(-1841893907827828L, table) : stored), StringDecoder.decode(-1841889612860532L, table));
            this.playerSettings.getClass();
            this.delegate.init(context);
        }
    }

    @Override
    public final DownloadState getStatus() {
        DownloadState status = this.delegate.getStatus();
        // Only IDLE is re-examined; every other state from the delegate is returned unchanged.
        if (status == DownloadState.IDLE) {
            boolean permitted = this.settings.hasStoragePermissions();
            File file = null;
            // Without storage permission the file probe is skipped, and the delegate's IDLE is
            // returned as is.
            if (permitted) {
                this.storageDir.getClass();
                String[] table = StringDecoder.table;
                File dir = new File(Environment.getExternalStorageDirectory()
                        + StringDecoder.decode(-1711704859151476L, table));
                // If the folder is missing or is not a directory, no file is looked for and IDLE
                // stands.
                if (dir.isDirectory()) {
                    // The candidate is the folder plus the delegate's title plus a decoded suffix,
                    // so two titles that differ only in that suffix would map to different files.
                    File candidate = new File(dir, this.delegate.getTitle() + StringDecoder.decode(-2080805758635124L, table));
                    if (candidate.exists()) {
                        file = candidate;
                    }
                }
            }
            if (file != null) {
                return DownloadState.DOWNLOADED;
            }
        }
        return status;
    }

    @Override
    public final String getTitle() {
        return this.delegate.getTitle();
    }
}
