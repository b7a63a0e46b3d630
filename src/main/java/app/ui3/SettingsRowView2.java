/*
 * Settings row view whose presenter is attached and detached together with the view's window.
 * createRepository builds a presenter. In the layout editor it returns a PlayerListenerAdapter of
 * kind 18. Otherwise it returns a SettingsPresenter wired to a PlaybackBridge of kind 13 around
 * this view and a PreferenceStore kept in the app container.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import strings.StringDecoder;
import app.wrap.PreferenceHolder;

public final class SettingsRowView2
        extends LinearLayout {
    public CardView card;
    public CheckBox checkBox;
    public SettingsContract presenter;
    public View rootView;
    public CheckBox toggle;
    public TextView subtitleView;
    public TextView summaryView;
    public CheckBox toggleSwitch;
    public TextView titleView;
    public TextView valueView;

    public SettingsRowView2(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    /**
     * Returns the presenter without storing it, so presenter must be assigned before the view is
     * attached or onAttachedToWindow throws NullPointerException.
     */
    public final SettingsContract createRepository() {
        if (this.isInEditMode()) {
            // In the layout editor no app container or shared preferences are touched.
            return new PlayerListenerAdapter(18);
        }
        PlaybackBridge util = new PlaybackBridge(SettingsRowView2.this, 13);
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        PreferenceHolder holder = container.preferenceHolder;
        // the settings preferences are created lazily on first use
        if (holder.value == null) {
            // The new store is cached in holder.value, so later rows reuse the same
            // PreferenceStore.
            Context context = ((AppContainer) holder.target).appContext;
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(-1903037062253684L, StringDecoder.keys),
                    0);
            holder.value = new PreferenceStore(sharedPreferences);
        }
        PreferenceStore preferences = (PreferenceStore) holder.value;
        return new SettingsPresenter(
                util,
                preferences
        );
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detaches the presenter before the superclass teardown, the reverse of the attach order.
        presenter.detach();
        super.onDetachedFromWindow();
    }
}
