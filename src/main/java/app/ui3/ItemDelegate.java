/*
 * Claims list items of type IntValue and builds rows from SettingItemView. matches stores the
 * item's value in itemKind, and a later create call copies it into the new view's level. Each row
 * is sized to the parent's full width and to its own content height.
 */
package app.ui3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


public final class ItemDelegate extends delegate.ItemDelegate {
    public int itemKind;

    @Override
    public final boolean matches(Object item) {
        boolean isIntValue = item instanceof IntValue;

        if (isIntValue) {
            this.itemKind = ((IntValue)item).value;
        }

        return isIntValue;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        SettingItemView settingItemView = new SettingItemView(context, false);
        settingItemView.level = this.itemKind;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        settingItemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RowViewHolder(settingItemView);
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder holder) {
        RowViewHolder castHolder = (RowViewHolder)holder;
    }
}
