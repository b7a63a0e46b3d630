package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL;
import com.rennolix.mp4mp3.videodownloader.R;

import app.ui.PlaylistAdapter;

/**
 * One class serving two layouts. The mode field is 1 for the text tile and 0 for the settings
 * list, and only settings mode drives a presenter.
 */
public final class TileOrSettingsView extends FrameLayout {
    public static final int SETTINGS_MODE;
    public final int mode;
    public final View view;
    public final View contentView;
    public Object settingsAdapter;
    public Object presenterHolder;
    private ViewCallback shownPresenter;

    static {
        SETTINGS_MODE = 0;
    }

    public TileOrSettingsView(Context context) {
        super(context, null, 0);
        this.mode = 1;
        this.view = View.inflate(context, R.layout.tile_text_view, this);
        this.contentView = (TextView) this.view.findViewById(R.id.tiles_tile_view_text);
        PointerIconHelper.setArrowPointerIcon(this.contentView);
        this.contentView.setOnClickListener(new SectionClickListener(this, 12));
    }

    public TileOrSettingsView(HomeActivity homeActivity) {
        super(homeActivity, null, 0);
        this.mode = 0;
        this.view = View.inflate(homeActivity, R.layout.settings_view, this);
        this.contentView = (RecyclerView) this.view.findViewById(R.id.view_settings_recycler_view);
        PlaylistAdapter playlistAdapter = new PlaylistAdapter();
        // The rows of the presenter's theme, player and storage entries.
        playlistAdapter.delegates.add(new MultiTypeAdapter(5));
        playlistAdapter.delegates.add(new MultiTypeAdapter(6));
        playlistAdapter.delegates.add(new MultiTypeAdapter(3));
        this.settingsAdapter = playlistAdapter;
        // This constructor is the only one that sets presenterHolder. createPresenter must run
        // only in mode 0.
        this.presenterHolder = new ValueHolder(this);
        ((RecyclerView) this.contentView).setLayoutManager(new LinearLayoutManagerIMPL(1));
        ((RecyclerView) this.contentView).setAdapter(playlistAdapter);
    }

    /**
     * Builds a new presenter on every call. Attach keeps the one it shows so detach hides that
     * same instance.
     */
    public ViewCallback createPresenter() {
        TileOrSettingsView owner = ((ValueHolder) this.presenterHolder).value;

        // In the layout editor a listener adapter is returned instead, so no engine or config is
        // created.
        if (owner.isInEditMode()) {
            return new PlayerListenerAdapter(21);
        }
        ValueHolder valueHolder = new ValueHolder(owner);
        return new SettingsListPresenter(valueHolder, ServiceLocator.getEngine(), ServiceLocator.getConfig());
    }

    @Override
    public void onAttachedToWindow() {
        if (this.mode != 0) {
            super.onAttachedToWindow();
            return;
        }
        super.onAttachedToWindow();
        // In mode 0 the presenter is attached after super and detached before super, mirroring the
        // view's own lifecycle.
        this.shownPresenter = this.createPresenter();
        this.shownPresenter.onShow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.mode != 0) {
            super.onDetachedFromWindow();
            return;
        }
        this.shownPresenter.onHide();
        this.shownPresenter = null;
        super.onDetachedFromWindow();
    }
}
