/*
 * Builds either a settings store row for type 1 or, for any other type, a search suggestion row,
 * and ties each to a helper for as long as it is attached. The search row reads theme colours from
 * the shared PreferenceStore and registers an ActionRunnable3 listener on it while attached; the
 * store row builds a SettingsBinder and calls its onAttach and onDetach. Fields are reused across
 * the two layouts, so each cast in the lifecycle and bindColors holds only for the layout that set
 * that field.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.wrap.PreferenceHolder;
import binding.SettingsBinder;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

public final class SettingsRowView extends FrameLayout {

    public final int type;
    /**
     * icon is the search icon or the store row view, and action is the fill-input ImageView or the
     * store section CardView.
     */
    public final View root, icon, action;
    public final TextView label;
    /**
     * The PreferenceStore for search rows and the store label view for type 1.
     */
    public final Object settings;
    /**
     * An ActionRunnable3 with mode 14 for search rows and the store sublabel view for type 1.
     */
    public final Object listener;
    /**
     * Set only for type 1: state is the badge view and presenter the SettingsBinder, or a
     * PlayerListenerAdapter in the layout editor; both stay null for search rows.
     */
    public Object state, presenter;

    public SettingsRowView(Context context, int i) {
        super(context, null, 0);
        type = i;
        switch (i) {
            default:
                // The default branch inflates the search suggestion layout. onAttachedToWindow
                // maps every non-1 type to case 0, so all search rows reach the colour binding.
                View view = LayoutInflater.from(context).inflate(R.layout.search_suggestion_row_view, this);
                this.root = view;
                this.icon = view.findViewById(R.id.search_suggestion_row_view_icon);
                this.label = view.findViewById(R.id.search_suggestion_row_view_content);
                ImageView img = view.findViewById(R.id.search_suggestion_row_view_fill_input);
                this.action = img;

                // the preference store is created on first use
                PreferenceHolder holders = AppContainer.getInstance().preferenceHolder;
                if (holders.value == null) {
                    Context appContext = ((AppContainer) holders.target).appContext;
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                            StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
                    holders.value = new PreferenceStore(sharedPreferences);
                }
                this.settings = (PreferenceStore) holders.value;

                this.listener = new ActionRunnable3(this, 14);

                setBackground(AppUtils2.getSelectableBackground(context));
                // The row click uses SearchClickListener mode 0 and the fill-input icon mode 1.
                setOnClickListener(new SearchClickListener(this, 0));

                img.setOnClickListener(new SearchClickListener(this, 1));

                setLayoutParams(
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );
                break;
            case 1:
                View root = View.inflate(context, R.layout.settings_store_view, this);
                this.root = root;
                View view3 = root.findViewById(R.id.view_settings_store_row);
                this.icon = view3;
                this.action = (CardView) root.findViewById(R.id.view_settings_store_section);
                this.label = root.findViewById(R.id.view_settings_store_section_label);
                this.settings = root.findViewById(R.id.view_settings_store_label);
                this.listener = root.findViewById(R.id.view_settings_store_sublabel);
                View view4 = root.findViewById(R.id.view_settings_store_badge);
                this.state = view4;

                Object binder;
                // In the layout editor a PlayerListenerAdapter is used instead, so no services are
                // built.
                if (isInEditMode()) {
                    binder = new PlayerListenerAdapter(17);
                } else {
                    PlaybackBridge bridge = new PlaybackBridge(this, 12);
                    // The returned DependencyHolder is not kept; the binder gets the engine and
                    // preferences from ServiceLocator.
                    AppServices.sharedService();
                    binder = new SettingsBinder(bridge, ServiceLocator.getEngine(), ServiceLocator.getPrefs());
                }

                this.presenter = binder;
                // The row and its badge use ClickHandler3 modes 0 and 1, each with the context.
                view3.setOnClickListener(new ClickHandler3(this, context, 0));
                view4.setOnClickListener(new ClickHandler3(this, context, 1));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Attach runs super before starting the helper and detach stops it before super, so the
        // helper is live only while the view is attached.
        switch (type == 1 ? 1 : 0) {
            case 0:
                super.onAttachedToWindow();
                ((PreferenceStore)settings).addListener((ActionRunnable3)listener);
                bindColors(this);
                break;
            default:
                super.onAttachedToWindow();
                ((FragmentUtils)presenter).onAttach();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (type == 1 ? 1 : 0) {
            case 0:
                ((PreferenceStore)settings).removeListener((ActionRunnable3)listener);
                super.onDetachedFromWindow();
                break;
            default:
                ((FragmentUtils)presenter).onDetach();
                super.onDetachedFromWindow();
        }
    }

    /**
     * Needs a search row: settings must be the PreferenceStore, and icon and action must be
     * ImageViews. textColor goes to the label, and iconColor tints both icons through a colour
     * filter.
     */
    public static void bindColors(SettingsRowView _r) {
        ThemeColors t = ((PreferenceStore)_r.settings).getThemeColors();

        int color = ContextCompat.getColor(_r.getContext(), t.textColor);

        int color2 = ContextCompat.getColor(_r.getContext(), t.iconColor);

        ((ImageView)_r.icon).setColorFilter(color2);
        _r.label.setTextColor(color);
        ((ImageView)_r.action).setColorFilter(color2);
    }

}
