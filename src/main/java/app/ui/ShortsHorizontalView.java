/*
 * Section view for short-video cards: a title, a more button and a recycler view backed by a
 * playlist adapter with one item delegate. The constructor flag chooses a three-span grid or a
 * horizontal list for the recycler. While attached, the view registers a listener on the shared
 * preference store and applies the store's theme colours to the title and the more icon. The
 * listener is removed again on detach.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.parcel.ClickDispatcher;
import app.ui3.AppContainer;
import app.ui3.PreferenceStore;
import app.ui3.ThemeColors;
import app.wrap.PreferenceHolder;
import strings.StringDecoder;

import com.rennolix.mp4mp3.app.GridLayoutManagerImpl;
import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL;
import com.rennolix.mp4mp3.videodownloader.R;

public final class ShortsHorizontalView extends LinearLayout {
    public final NoOpCallbacks config;
    public final View root;
    public final PlaylistAdapter adapter;
    public final TextView titleView;
    public final ImageView moreButton;
    public final ActionRunnable attachListener;
    public PathState section;
    public LabeledList cardState;

    public ShortsHorizontalView(Context context, boolean useGrid) {
        super(context, null, 0);
        View inflate = inflate(context, R.layout.view_video_shorts_cards, this);
        this.root = inflate;
        this.titleView = (TextView) inflate.findViewById(R.id.view_video_shorts_horizontals_title);
        this.moreButton = (ImageView) inflate.findViewById(R.id.view_video_shorts_horizontals_more);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.view_video_shorts_horizontals_recycler_view);
        PlaylistAdapter playlistAdapter = new PlaylistAdapter(0);
        // The delegate is added to the adapter's delegate list before the adapter is set on the
        // recycler view below.
        ItemAdapter itemAdapter = new ItemAdapter(playlistAdapter, this);
        playlistAdapter.delegates.add(itemAdapter);
        this.adapter = playlistAdapter;
        this.config = NoOpCallbacks.THIRD_INSTANCE;
        this.attachListener = new ActionRunnable(this, 1);
        moreButton.setOnClickListener(new ClickDispatcher(this, 10));
        // Orientation 1 is vertical, so the title row stacks above the recycler.
        setOrientation(1);
        recyclerView.setAdapter(this.adapter);
        if (useGrid) {
            recyclerView.setLayoutManager(new GridLayoutManagerImpl(3, 1));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(0));
        }
        // Clipping is turned off so children may draw outside their bounds.
        setClipChildren(false);
    }

    /**
     * Reads the store from the app container's holder, so each view using this method shares one
     * cached instance.
     */
    public final PreferenceStore getSettings() {
        this.config.getClass();
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        PreferenceHolder preferenceHolder = appContainer.preferenceHolder;
        // The store is created lazily on first access.
        if (((PreferenceStore) preferenceHolder.value) == null) {
            Context context = ((AppContainer) preferenceHolder.target).appContext;
            PreferenceStore.Companion.getClass();
            // Mode 0 opens the preferences file privately to the app.
            preferenceHolder.value = new PreferenceStore(context.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0));
        }
        return (PreferenceStore) preferenceHolder.value;
    }

    public final void applyColors(ThemeColors colors) {
        // Colour resource ids from the theme are resolved against this view's context. SRC_ATOP
        // tints the icon while keeping its own alpha shape.
        final int color = ContextCompat.getColor(getContext(), colors.textColorRes);
        final int color2 = ContextCompat.getColor(getContext(), colors.iconColorRes);
        this.titleView.setTextColor(color);
        this.moreButton.setColorFilter(color2, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getSettings().addListener(this.attachListener);
        // The current theme is applied on every attach, so a view reattached after a theme change
        // is brought up to date.
        applyColors(getSettings().getThemeColors());
    }

    @Override
    public final void onDetachedFromWindow() {
        getSettings().removeListener(this.attachListener);
        super.onDetachedFromWindow();
    }
}
