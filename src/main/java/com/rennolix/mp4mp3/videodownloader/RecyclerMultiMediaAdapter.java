package com.rennolix.mp4mp3.videodownloader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennolix.mp4mp3.videodownloader.R;

/**
 * Adapter with layout ID 0 and no item binding.
 */
public class RecyclerMultiMediaAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // No item type can be bound here; every call ends in a failed cast.
        if (item == null) {
            helper.getView(R.id.iv_select);
            throw new ClassCastException();
        }
        throw new ClassCastException();
    }

    /**
     * Passes 0 as the layout resource ID.
     */
    protected RecyclerMultiMediaAdapter() {
        super((int) 0);
    }
}
