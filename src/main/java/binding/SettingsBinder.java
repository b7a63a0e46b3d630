package binding;

import android.app.Activity;

import java.util.ArrayList;

import app.ui3.ActivityActions;
import app.ui3.FragmentUtils;
import app.ui3.MultiTaskHandler;
import app.ui3.PlaybackBridge;
import app.ui3.PreferenceStore;

/**
 * Presenter of the settings store row: while the row is attached it is registered with the engine,
 * which refreshes its state. The store's purchase flow is a billing service that the app doesn't
 * hold, so the row's two buttons start none and the build stays unpaid.
 */
public final class SettingsBinder implements FragmentUtils, ActivityActions {
    public final PlaybackBridge bridge;
    public final MultiTaskHandler engine;
    public final PreferenceStore prefs;

    public SettingsBinder(PlaybackBridge bridge, MultiTaskHandler engine, PreferenceStore prefs) {
        this.bridge = bridge;
        this.engine = engine;
        this.prefs = prefs;
    }

    @Override
    public void onAttach() {
        engine.addIfAbsent(this);
        engine.refresh();
    }

    @Override
    public void onDetach() {
        ((ArrayList) engine.target).remove(this);
    }

    @Override
    public void launch(Activity activity) {
    }

    @Override
    public void cancel(Activity activity) {
    }
}
