/*
 * List adapter whose convert step always throws, so binding any item ends in an exception.
 */
package com.rennolix.mp4mp3.app.y;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rennolix.mp4mp3.videodownloader.R;

public class RecyclerMultiMediaAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    protected RecyclerMultiMediaAdapter() {
        super(0);
    }

    /**
     * A null item raises NullPointerException after the R.id.iv_select view lookup; any other item
     * raises ClassCastException.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        if (obj == null) {
            ToggleImageView toggleImageView = (ToggleImageView) baseViewHolder.getView(R.id.iv_select);
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
