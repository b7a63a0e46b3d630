package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.wrap.PreferenceHolder;
import callback.IndexedCallback;
import presenter.UiPresenter;
import strings.StringDecoder;

/**
 * Row view for a channel entry. The presenter is chosen once in the constructor and driven by the
 * attach and detach callbacks.
 */
public final class ChannelRowView extends FrameLayout {
    public final View view;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final ServiceLocator locator;
    public final AppHelper presenter;

    public ChannelRowView(Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the layout to the row, so the three lookups below
        // search the inflated tree.
        this.view = View.inflate(context, R.layout.channel_row_view, this);
        this.title = (TextView) view.findViewById(R.id.channel_row_view_title);
        this.subtitle = (TextView) view.findViewById(R.id.channel_row_view_subtitle);
        this.thumbnail = (ImageView) view.findViewById(R.id.channel_row_view_thumbnail);
        this.locator = ServiceLocator.prefsKey;

        AppHelper holder = new AppHelper();

        Object value;
        // In the layout editor a plain ServiceLocator stands in, because its TabActions methods do
        // nothing and it needs no app container or preferences.
        if (this.isInEditMode()) {
            value = new ServiceLocator();
        } else {
            AppHelper host = new AppHelper(this);
            PreferenceStore preferences = this.getPreferenceStore();
            UiPresenter uiPresenter = new UiPresenter();
            value = uiPresenter;
            // The callback is given the presenter itself, so it must be built after value is
            // assigned.
            uiPresenter.callback = new IndexedCallback(value, 2);
            uiPresenter.host = host;
            uiPresenter.preferences = preferences;
        }

        // The holder is filled only after either branch has run, so presenter.target is never null
        // once construction ends.
        holder.target = value;
        this.presenter = holder;

        int padding = this.getResources().getDimensionPixelSize(R.dimen.default_space);
        // Vertical padding is two thirds of the horizontal one, using integer division: 24 px
        // gives 16 px top and bottom.
        int top = padding * 2 / 3;
        this.setPadding(padding, top, padding, top);
        setForeground(AppUtils2.getSelectableBackground(context));
        this.setOnClickListener(new ClickHandler4(this, 1));
    }

    /**
     * Lazily creates the shared PreferenceStore in the container on first call and returns that
     * same instance afterwards.
     */
    public final PreferenceStore getPreferenceStore() {
        this.locator.getClass();
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        PreferenceHolder preferenceHolder = appContainer.preferenceHolder;
        // The null check and the assignment are not synchronized, so two threads calling this at
        // once could each build a store.
        if ((PreferenceStore) preferenceHolder.value == null) {
            Context context = ((AppContainer) preferenceHolder.target).appContext;
            PreferenceStore.Companion.getClass();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
            preferenceHolder.value = new PreferenceStore(sharedPreferences);
        }
        return (PreferenceStore) preferenceHolder.value;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On attach the presenter's close() is called, and on detach its refresh(). Both casts
        // need value to implement TabActions.
        AppHelper appHelper = this.presenter;
        ((TabActions) appHelper.target).close();
    }

    @Override
    public final void onDetachedFromWindow() {
        AppHelper appHelper = this.presenter;
        ((TabActions) appHelper.target).refresh();
        super.onDetachedFromWindow();
    }
}
