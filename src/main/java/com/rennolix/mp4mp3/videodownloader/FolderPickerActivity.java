package com.rennolix.mp4mp3.videodownloader;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FolderItemClickListener;
import app.ui.FolderPickerBaseActivity;
import app.ui.FolderPickerItemClickListener;

import com.rennolix.mp4mp3.app.x.FolderPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Folder chooser: lists the subfolders of the current folder and its path as breadcrumbs. A folder
 * row opens that folder, a breadcrumb goes back up to it, and OK returns the current folder.
 */
public class FolderPickerActivity extends FolderPickerBaseActivity {
    public RecyclerView folderRecycler;
    public RecyclerView pathRecycler;
    public Toolbar toolbar;
    // The picker starts at the shared storage root.
    public String currentPath = Environment.getExternalStorageDirectory().getPath();
    public final RecyclerFolderPickerAdapter adapter = new RecyclerFolderPickerAdapter(R.layout.recycler_item_picker_folder);
    public final RecyclerFolderPickerAdapter pathAdapter = new RecyclerFolderPickerAdapter(R.layout.recycler_item_picker_path);

    @Override
    public void onCreate(Bundle bundle) {
        String startPath = getIntent().getStringExtra(FolderPicker.EXTRA_START_PATH);
        if (startPath != null) {
            currentPath = startPath;
        }
        // The base class finds the views, sets the toolbar and button listeners and loads the
        // first folder; the lists are attached here.
        super.onCreate(bundle);
        folderRecycler.setLayoutManager(new LinearLayoutManager(this));
        folderRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new FolderPickerItemClickListener(this));
        pathRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pathRecycler.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(new FolderItemClickListener(this));
    }

    /**
     * Lists the subfolders of currentPath by name and splits currentPath into its path segments.
     * A folder that can't be read lists nothing.
     */
    public void reloadFolders() {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(currentPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    names.add(file.getName());
                }
            }
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        adapter.getData().clear();
        adapter.getData().addAll(names);
        adapter.notifyDataSetChanged();
        pathAdapter.getData().clear();
        for (String segment : currentPath.split(File.separator)) {
            if (!segment.isEmpty()) {
                pathAdapter.getData().add(segment);
            }
        }
        pathAdapter.notifyDataSetChanged();
        if (pathRecycler != null && pathAdapter.getItemCount() > 0) {
            pathRecycler.scrollToPosition(pathAdapter.getItemCount() - 1);
        }
    }
}
