package app.ui3;

import android.view.View;
import android.widget.EditText;

import com.rennolix.mp4mp3.app.HomeActivity;

/**
 * The clicks of a search suggestion row: mode 0 (the row) searches for the suggestion, mode 1 (the
 * fill-input icon) puts it in the search input to be edited.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SettingsRowView row;
    public final int mode;

    public SearchClickListener(SettingsRowView row, int mode) {
        this.row = row;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String text = this.row.label.getText().toString();
        if (this.mode == 1) {
            EditText input = HomeActivity.instance.getSearchInput();
            input.setText(text);
            input.setSelection(text.length());
        } else {
            HomeActivity.instance.getPrimaryFragment().showSearch(text, true);
        }
    }
}
