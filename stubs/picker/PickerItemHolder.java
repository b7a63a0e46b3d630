package picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The file picker's row of one file: its item, the folder icon and the name (part of the
 * stand-in for the nononsense file picker).
 */
public class PickerItemHolder extends RecyclerView.ViewHolder {
    public Object file;
    public final ImageView icon;
    public final TextView text;

    public PickerItemHolder(View view, ImageView icon, TextView text) {
        super(view);
        this.icon = icon;
        this.text = text;
    }
}
