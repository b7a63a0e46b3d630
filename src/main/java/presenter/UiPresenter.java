package presenter;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.rennolix.mp4mp3.app.YChsActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import app.ui3.AppUtils2;

import app.ui3.AppHelper;
import app.ui3.ChannelRowView;
import app.ui3.PreferenceStore;
import app.ui3.SimpleAction;
import app.ui3.TabActions;
import app.ui3.ThemeColors;
import app.ui3.TrackInfo;
import strings.StringDecoder;

/**
 * The channel row's presenter: while the row is attached it colours the row's texts by the theme
 * and again on each theme change, through its callback, which the preferences hold. It shows the
 * row's channel (select) and opens it (open, the row's click).
 */
public final class UiPresenter implements TabActions, SimpleAction {
    public SimpleAction callback;
    /** Holds the row (its target). */
    public AppHelper host;
    public PreferenceStore preferences;

    /** The row's channel, which select shows. */
    public TrackInfo entry;

    /** Opens the row's channel in the channel screen, which finds it by its id in the channel store. */
    @Override
    public void open() {
        ChannelRowView row = (ChannelRowView) host.target;
        row.getContext().startActivity(new Intent(row.getContext(), YChsActivity.class)
                .putExtra(StringDecoder.decode(-1979934156721268L, StringDecoder.table), entry.id));
    }

    /** Colours the row's title and subtitle by the current theme. */
    @Override
    public void perform() {
        ThemeColors colors = preferences.theme();
        ChannelRowView row = (ChannelRowView) host.target;
        row.title.setTextColor(ContextCompat.getColor(row.getContext(), colors.textColor));
        row.subtitle.setTextColor(ContextCompat.getColor(row.getContext(), colors.subTextColor));
    }

    /** The row is attached: it follows the theme from now on. */
    @Override
    public void close() {
        preferences.addListener(callback);
        perform();
    }

    /** The row is detached: theme changes no longer reach it. */
    @Override
    public void refresh() {
        preferences.removeListener(callback);
    }

    /** Shows the channel (a search result's: its name, subscriber count and image). */
    @Override
    public void select(TrackInfo entry) {
        this.entry = entry;
        ChannelRowView row = (ChannelRowView) host.target;
        row.title.setText(entry.title);
        long subscribers = entry.durationMs == null ? 0 : entry.durationMs;
        row.subtitle.setText(row.getResources().getQuantityString(R.plurals.subscribers, (int) subscribers,
                AppUtils2.formatCount(subscribers)));
        Glide.with(row.getContext()).load(entry.artist).into(row.thumbnail);
    }
}
