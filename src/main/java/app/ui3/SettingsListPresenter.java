package app.ui3;

import java.util.ArrayList;

import app.worker.DispatchTask;

/**
 * Presenter of the settings list (TileOrSettingsView in settings mode): on show it hands the
 * list's entries, theme, player and storage, to the view's adapter on the view's thread. It keeps
 * the engine and config it is built with.
 */
public final class SettingsListPresenter implements ViewCallback {
    public final ValueHolder holder;
    public final MultiTaskHandler engine;
    public final FlagConfig config;

    public SettingsListPresenter(ValueHolder holder, MultiTaskHandler engine, FlagConfig config) {
        this.holder = holder;
        this.engine = engine;
        this.config = config;
    }

    @Override
    public void onShow() {
        ArrayList entries = new ArrayList();
        entries.add(new ThemeSettingsItem());
        entries.add(new PlayerRowItem());
        entries.add(new StorageSettingsItem());
        holder.value.post(new DispatchTask(holder, entries, 20, false));
    }

    @Override
    public void onHide() {
    }
}
