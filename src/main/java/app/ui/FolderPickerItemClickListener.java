/*
 * Opens the tapped folder in a FolderPickerActivity by extending the activity's current path and
 * reloading its list.
 */
package app.ui;

import android.view.View;

import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

public final class FolderPickerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FolderPickerActivity activity;

    public FolderPickerItemClickListener(FolderPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FolderPickerActivity folderPickerActivity = this.activity;
        // The item text is appended with the platform separator. For example, /sdcard plus Music
        // gives /sdcard/Music, which reloadFolders then lists.
        folderPickerActivity.currentPath = folderPickerActivity.currentPath + File.separator + (String) folderPickerActivity.adapter.getItem(i);
        folderPickerActivity.reloadFolders();
    }
}
