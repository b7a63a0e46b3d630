/*
 * RecyclerView holder keeping a typed reference to its SettingsRowView item view.
 */
package app.ui3;

public final class SecondaryItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SettingsRowView view;

    public SecondaryItemHolder(SettingsRowView settingsRowView) {
        super(settingsRowView);
        this.view = settingsRowView;
    }
}
