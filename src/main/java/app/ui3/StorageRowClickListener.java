/*
 * Toggles one value text on SummaryHeaderView between a confirm prompt and that field's computed
 * value each time the row is clicked. mode picks the field: 0 is the search suggestions text, 1
 * the metadata count, 2 favorites, and any other value history. The handler only sets text; it
 * changes nothing else on the view.
 */
package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.videodownloader.R;

public final class StorageRowClickListener implements View.OnClickListener {
    public final SummaryHeaderView storageView;
    public final String confirmText;
    /**
     * Values other than 0, 1 and 2 all fall through to the history field.
     */
    public final int mode;

    public StorageRowClickListener(SummaryHeaderView view, String str, int i) {
        this.mode = i;
        this.storageView = view;
        this.confirmText = str;
    }

    @Override
    public final void onClick(View view) {
        // Example: a favorites field showing its built value differs from the prompt, so the first
        // click shows the prompt and the second click, finding the prompt, restores
        // buildFavoritesText.
        String str = this.confirmText;
        SummaryHeaderView summaryHeaderView = this.storageView;
        switch (this.mode) {
            case 0:
                if (AppUtils2.equalsSafe(summaryHeaderView.senaryText.getText(), str)) {
                    summaryHeaderView.senaryText.setText(summaryHeaderView.buildSuggestionsText());
                    return;
                } else {
                    summaryHeaderView.senaryText.setText(str);
                    return;
                }
            case 1:
                if (AppUtils2.equalsSafe(summaryHeaderView.duodenaryText.getText(), str)) {
                    // The count is the size of the repository's item list formatted into
                    // view_settings_nb_video, so an empty list shows 0.
                    summaryHeaderView.duodenaryText.setText(summaryHeaderView.getContext().getString(R.string.view_settings_nb_video, Integer.valueOf(summaryHeaderView.repository.getItems().size())));
                    return;
                } else {
                    summaryHeaderView.duodenaryText.setText(str);
                    return;
                }
            case 2:
                if (AppUtils2.equalsSafe(summaryHeaderView.secondaryText.getText(), str)) {
                    summaryHeaderView.secondaryText.setText(summaryHeaderView.buildFavoritesText());
                    return;
                } else {
                    summaryHeaderView.secondaryText.setText(str);
                    return;
                }
            default:
                if (AppUtils2.equalsSafe(summaryHeaderView.quaternaryText.getText(), str)) {
                    summaryHeaderView.quaternaryText.setText(summaryHeaderView.buildHistoryText());
                    return;
                } else {
                    summaryHeaderView.quaternaryText.setText(str);
                    return;
                }
        }
    }
}
