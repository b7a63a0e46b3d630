/*
 * A horizontal strip of video cards with a title and shuffle and more buttons, whose title and
 * icon colours follow a theme read from a shared preference store. The constructor inflates the
 * layout, wires the buttons to ActionClickListener3 with codes 0 and 1, and gives the RecyclerView
 * an AppendableListAdapter with one ItemAdapter delegate and a horizontal layout manager. While
 * the view is attached, prefsListener is registered with the store and the current colours are
 * applied; detaching unregisters the listener.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemAdapter;
import app.ui.PlaylistAdapter;
import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL;
import com.rennolix.mp4mp3.videodownloader.R;
import androidx.core.content.ContextCompat;
import app.wrap.PreferenceHolder;
import strings.StringDecoder;

public final class VideoCardsView extends LinearLayout {
    public final AppendableListAdapter cardAdapter;
    public final ActionRunnable3 prefsListener;
    public final View rootView;
    public PlaylistAdapter adapter;
    public NamedItemList presenter;
    public final ImageView shuffleButton;
    public final ImageView moreButton;
    public final RecyclerView recyclerView;
    public final ServiceLocator serviceLocator;
    public final TextView titleView;
    public int cardCount;

    public VideoCardsView(Context context) {
        super(context, null, 0);
        // Inflating with this as the root attaches the layout to the view, so the lookups below
        // search its children.
        this.rootView = inflate(context, R.layout.view_video_horizontal_cards, this);
        this.titleView = this.rootView.findViewById(R.id.view_video_horizontals_title);
        this.shuffleButton = this.rootView.findViewById(R.id.view_video_horizontals_shuffle);
        this.moreButton = this.rootView.findViewById(R.id.view_video_horizontals_more);
        this.recyclerView = this.rootView.findViewById(R.id.view_video_horizontals_recycler_view);
        serviceLocator = ServiceLocator.INSTANCE;
        prefsListener = new ActionRunnable3(this, 23);
        this.shuffleButton.setOnClickListener(new ActionClickListener3(this, 0));
        this.moreButton.setOnClickListener(new ActionClickListener3(this, 1));
        this.setOrientation(VERTICAL);
        this.cardAdapter = new AppendableListAdapter();
        this.cardAdapter.delegates.add(new ItemAdapter(this.cardAdapter, 2));
        this.recyclerView.setAdapter(this.cardAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(HORIZONTAL));
        // Children may draw outside the strip's bounds.
        this.setClipChildren(false);
    }

    public final PreferenceStore getPreferences() {
        this.serviceLocator.getClass();
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        PreferenceHolder holder = container.preferenceHolder;
        // The store is created lazily. The first call builds it from a private (mode 0)
        // SharedPreferences file of the app context and caches it in the holder, and later calls
        // return that same instance.
        if ((PreferenceStore) holder.value == null) {
            Context context = ((AppContainer) holder.target).appContext;
            PreferenceStore.Companion.getClass();
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
            holder.value = new PreferenceStore(sharedPreferences);
        }
        return (PreferenceStore) holder.value;
    }

    public final void applyTheme(ThemeColors colors) {
        // The theme holds colour resource ids, which are resolved to colour ints for this view's
        // context.
        int textColor = ContextCompat.getColor(this.getContext(), colors.titleColor);
        int iconColor = ContextCompat.getColor(this.getContext(), colors.iconColor);
        this.titleView.setTextColor(textColor);
        // SRC_ATOP tints the icon's opaque pixels with the colour while keeping its shape.
        this.moreButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        this.shuffleButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered on attach and removed on detach, so the store does not keep
        // this view once it leaves the window.
        this.getPreferences().addListener(this.prefsListener);
        // The colours stored now are applied, so a view that is reattached picks up changes made
        // while it was detached.
        applyTheme(this.getPreferences().getColors());
    }

    @Override
    public final void onDetachedFromWindow() {
        this.getPreferences().removeListener(this.prefsListener);
        super.onDetachedFromWindow();
    }
}
