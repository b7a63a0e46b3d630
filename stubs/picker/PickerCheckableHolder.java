package picker;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/** The file picker's row that can be checked (part of the stand-in for the nononsense file picker). */
public class PickerCheckableHolder extends PickerItemHolder {
    public final CheckBox checkbox;

    public PickerCheckableHolder(View view, ImageView icon, TextView text, CheckBox checkbox) {
        super(view, icon, text);
        this.checkbox = checkbox;
    }
}
