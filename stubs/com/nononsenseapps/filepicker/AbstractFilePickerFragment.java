package com.nononsenseapps.filepicker;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import picker.PickerCheckableHolder;
import picker.PickerHeaderHolder;
import picker.PickerItemHolder;

/**
 * Stand-in for the nononsense file picker's list screen, which no registry serves here: it holds
 * the folder shown ({@code k}), the checked items and the checked rows in view, builds the rows
 * (0 the ".." header, 2 a checkable row, else a plain row) and goes to another folder by
 * reloading its list (loader 0), with the members that the app's files call.
 */
public abstract class AbstractFilePickerFragment<T> extends Fragment {
    /** The folder shown. */
    public T k;
    public final HashSet<T> mCheckedItems = new HashSet<>();
    public final HashSet<PickerCheckableHolder> mCheckedVisibleViewHolders = new HashSet<>();

    /** Whether the item can be checked. */
    public abstract boolean isCheckable(T item);

    /** Unchecks every item and the checked rows in view. */
    public void I() {
        for (PickerCheckableHolder holder : mCheckedVisibleViewHolders) {
            holder.checkbox.setChecked(false);
        }
        mCheckedVisibleViewHolders.clear();
        mCheckedItems.clear();
    }

    /** Shows the folder: the selection is dropped and the list loaded again. */
    public void R(T folder) {
        k = folder;
        I();
        Loader<?> loader = LoaderManager.getInstance(this).getLoader(0);
        if (loader != null) {
            loader.onContentChanged();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        if (viewType == 0) {
            row.addView(text);
            return new PickerHeaderHolder(row, text);
        }
        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(android.R.drawable.ic_menu_more);
        row.addView(icon);
        row.addView(text);
        if (viewType == 2) {
            CheckBox checkbox = new CheckBox(parent.getContext());
            row.addView(checkbox);
            return new PickerCheckableHolder(row, icon, text, checkbox);
        }
        return new PickerItemHolder(row, icon, text);
    }
}
