/*
 * Settings row view that inflates one of two layouts and looks up its row, icon, section and label
 * views. It then builds a presenter that follows the window lifecycle. In the layout editor a
 * placeholder presenter is used. Otherwise a PlayerPanel is wired with a bridge back to this view,
 * an action, and the engine and prefs from ServiceLocator. The presenter is attached and detached
 * along with the view, and clicks on the row go to a SectionClickListener.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rennolix.mp4mp3.videodownloader.R;

import media.PlayerPanel;

public final class SettingItemView extends FrameLayout {

    public final boolean useSisiLayout;

    public final View rootView;

    public final Context context;

    public final View rowView;

    public final ImageView iconView;

    public final CardView sectionView;

    public final TextView labelView;

    public final FragmentUtils presenter;

    public int level;

    public SettingItemView(Context context, boolean useSisiLayout) {
        super(context, null, 0);
        this.useSisiLayout = useSisiLayout;
        // With this view as the root, inflate attaches the layout and returns this view, so
        // rootView and this search the same children.
        rootView = View.inflate(context, useSisiLayout ? R.layout.sisi : R.layout.setting_item, this);
        // Both layouts must contain these ids; otherwise the fields are null and setting the click
        // listener at the end throws.
        View rowView = this.rootView.findViewById(R.id.view_settings_item_row);
        this.context = context;
        this.rowView = rowView;
        ImageView iconView = this.findViewById(R.id.icon_setting);
        this.iconView = iconView;
        this.sectionView = this.rootView.findViewById(R.id.view_settings_item_section);
        this.labelView = this.rootView.findViewById(R.id.view_settings_item_label);
        FragmentUtils presenter;
        // isInEditMode is true only in the layout editor preview, so the preview never reaches the
        // service lookups below.
        if (this.isInEditMode()) {
            PlayerListenerAdapter itemInfo = new PlayerListenerAdapter(15);
            presenter = itemInfo;
        } else {
            PlaybackBridge bridge = new PlaybackBridge(this, 9);
            // These getClass calls only throw if the shared state or service is null.
            AppState.currentState.getClass();
            AppServices.sharedService().getClass();
            MultiTaskHandler engine = ServiceLocator.getEngine();
            PreferenceStore prefs = ServiceLocator.getPrefs();
            PlayerPanel appConfig = new PlayerPanel();
            // The action is built around appConfig before appConfig's fields are assigned, so it
            // must not use those fields when it is created.
            ActionRunnable3 action = new ActionRunnable3(appConfig, 15);
            appConfig.action = action;
            appConfig.bridge = bridge;
            appConfig.engine = engine;
            appConfig.prefs = prefs;
            presenter = appConfig;
        }
        this.presenter = presenter;
        this.rowView.setOnClickListener(new SectionClickListener(this, 6));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is attached after the superclass runs and detached before it, so it is
        // active only while the view is in a window.
        this.presenter.onAttach();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.presenter.onDetach();
        super.onDetachedFromWindow();
    }
}
