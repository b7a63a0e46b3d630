package picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The file picker's ".." row (part of the stand-in for the nononsense file picker). */
public class PickerHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public PickerHeaderHolder(View view, TextView text) {
        super(view);
        this.text = text;
    }
}
