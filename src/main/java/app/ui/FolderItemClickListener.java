/*
 * Handles a click on a path segment in the folder picker. It rebuilds the absolute path from the
 * first segment through the clicked one, stores it as the picker's current path and reloads the
 * folder list.
 */
package app.ui;

import android.view.View;

import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

public final class FolderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FolderPickerActivity activity;

    public FolderItemClickListener(FolderPickerActivity folderPickerActivity) {
        this.activity = folderPickerActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        // Joins the path segments up to the clicked one.
        while (true) {
            FolderPickerActivity folderPickerActivity = this.activity;
            if (i2 <= i) {
                // Each segment is prefixed with the separator, so segments a and b with index 1
                // clicked give /a/b.
                sb.append(File.separator);
                sb.append((String) folderPickerActivity.pathAdapter.getItem(i2));
                i2++;
            } else {
                folderPickerActivity.currentPath = sb.toString();
                folderPickerActivity.reloadFolders();
                return;
            }
        }
    }
}
