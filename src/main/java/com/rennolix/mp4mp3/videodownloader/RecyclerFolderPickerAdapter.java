/*
 * Binds storage folder paths to list rows, shortening each path by replacing the external storage
 * root and the separators with decoded strings, and sets a divider flag per row.
 */
package com.rennolix.mp4mp3.videodownloader;

import android.os.Environment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennolix.mp4mp3.videodownloader.R;

import java.io.File;
import java.util.ArrayList;

import strings.DecodeUtils;

public class RecyclerFolderPickerAdapter extends BaseQuickAdapter {
    public RecyclerFolderPickerAdapter(int layoutResId) {
        super(layoutResId, new ArrayList());
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Items must be Strings; any other item type throws ClassCastException here.
        String storagePath = (String) item;
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        String[] decodeStringArray = DecodeUtils.keys;
        helper.setText(R.id.tv_name,
                storagePath.replace(rootPath, DecodeUtils.getString(-1759499255221364L, decodeStringArray)).replaceAll(File.separator,
                        DecodeUtils.getString(-2132349661154420L, decodeStringArray)));
        if (helper.getView(R.id.view_line) != null) {
            // The flag is true for every row but the last: with 3 items, positions 0 and 1 pass
            // true and position 2 passes false.
            helper.setGone(R.id.view_line, helper.getLayoutPosition() < getData().size() - 1);
        }
    }
}
