/*
 * A top bar for the home screen. It inflates home_top_bar, exposes its title, icon, search and
 * button views as public fields, and wires their clicks. While attached it holds a presenter:
 * onAttachedToWindow builds an ObserverRegistry through createPresenter and calls onBegin, and
 * onDetachedFromWindow calls onEnd on that same object and clears it. The constructor writes the
 * clear button into HomeActivity.instance, so the home activity must exist before this view is
 * inflated.
 */
package com.rennolix.mp4mp3.app;

import ai.ObserverRegistry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.ui3.ActionCallback3;
import app.ui3.ActionRunnable3;
import app.ui3.AppState;
import app.ui3.ClickActions;
import app.ui3.ClickHandler4;
import app.ui3.FlagConfig;
import app.ui3.MultiTaskHandler;
import app.ui3.NoOpListener;
import app.ui3.PointerIconHelper;
import app.ui3.PreferenceStore;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import deps.DependencyHolder;
import app.ui3.TopBarHolder;

public final class MainTopBar extends FrameLayout {

    /**
     * A holder wrapping this bar; createPresenter reads the bar back through it.
     */
    public final TopBarHolder listener;

    /** The presenter bound at attach, kept so that detach unbinds the same one. */
    private ActionCallback3 presenter;

    public final View root;
    public final View container;
    public final ImageButton optionsButton;

    public final ImageButton navMenuButton;
    public final EditText searchInput;
    public final ImageView titleIcon;
    public final TextView title;
    public final ProgressBar searchingLoader;
    public final ImageView searchIcon;
    /** The search button, under the name that the filter popup's apply reads. */
    public final ImageView searchAction;

    /** The bar's refresh and back buttons and its logo, which the home list shows and hides. */
    public final Buttons buttons;

    /** The views that the home list shows and hides as it opens and leaves a section. */
    public static final class Buttons {
        public final View refreshButton;
        public final View backButton;
        public final View logoView;

        public Buttons(View refreshButton, View backButton, View logoView) {
            this.refreshButton = refreshButton;
            this.backButton = backButton;
            this.logoView = logoView;
        }
    }

    public MainTopBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View inflate = View.inflate(context, R.layout.home_top_bar, this);
        // View.inflate with this bar as root returns the bar itself, so root is this view.
        this.root = inflate;

        this.container = this.root.findViewById(R.id.home_top_bar_container);

        this.optionsButton = (ImageButton) this.root.findViewById(R.id.view_top_bar_options);

        this.navMenuButton = (ImageButton) this.root.findViewById(R.id.view_top_bar_navmenu);
        // The nav menu, options, music and search buttons use ClickActions codes 4, 5, 6 and 7,
        // none of which is given this bar.
        this.navMenuButton.setOnClickListener(new ClickActions(4));

        // These lookups go through this view rather than root; both are the same tree, so either
        // finds the view.
        this.searchInput = (EditText) findViewById(R.id.search_activity_input1);

        ImageView clearButton = (ImageView) findViewById(R.id.search_activity_top_bar_input_clear1);

        // HomeActivity.instance must be non-null here, or constructing the bar throws
        // NullPointerException.
        HomeActivity.instance.searchClearButton = clearButton;
        // The clear button's handler is bound to this bar with code 4.
        clearButton.setOnClickListener(new ClickHandler4(this, 4));
        this.optionsButton.setOnClickListener(new ClickActions(5));

        this.titleIcon = (ImageView) this.root.findViewById(R.id.home_top_bar_title_icon);

        this.title = (TextView) this.root.findViewById(R.id.home_top_bar_title);

        this.searchingLoader = (ProgressBar) findViewById(R.id.view_home_top_bar_searching_loader);

        this.searchIcon = (ImageView) this.root.findViewById(R.id.home_top_bar_search_icon);
        // searchAction is the same ImageView as searchIcon, not a second view.
        this.searchAction = this.searchIcon;

        this.root.findViewById(R.id.home_top_bar_music).setOnClickListener(new ClickActions(6));

        this.listener = new TopBarHolder(this);

        // titleIcon serves as the logo, so hiding logoView also hides the title icon.
        this.buttons = new Buttons(this.root.findViewById(R.id.refresh_button), this.root.findViewById(R.id.search_activity_top_bar_back1), this.titleIcon);

        PointerIconHelper.setArrowPointerIcon(this.searchIcon);
        this.searchIcon.setOnClickListener(new ClickActions(7));
    }

    /** Shows the title in the bar. */
    public final void setTitle(String text) {
        this.title.setText(text);
    }

    /** Shows the drawable as the title's icon. */
    public final void setIcon(int drawable) {
        this.titleIcon.setImageResource(drawable);
    }

    /**
     * Each call wires a new ObserverRegistry, so attach keeps the one it binds for detach. Edit
     * mode returns a no-op for the layout preview.
     */
    public final ActionCallback3 createPresenter() {
        // Through the holder this is the bar itself; edit mode is checked on it.
        MainTopBar mainTopBar = this.listener.topBar;

        if (mainTopBar.isInEditMode()) {

            return new NoOpListener(24);
        }

        TopBarHolder topBarView = new TopBarHolder(mainTopBar);


        AppState.shared.getClass();

        DependencyHolder statusHandler2 = AppServices.sharedService();
        // getClass() is called only so that a null shared service throws NullPointerException
        // here.
        statusHandler2.getClass();


        MultiTaskHandler multiTaskHandler = ServiceLocator.getEngine();

        FlagConfig flagConfig = ServiceLocator.getConfig();

        PreferenceStore preferenceStore = ServiceLocator.getPrefs();
        // The registry is filled field by field: a NoOpListener(18) as primary, an ActionRunnable3
        // pointing back at the registry as secondary, a new holder for this bar as tertiary, and
        // the engine, config and preference store from ServiceLocator.
        ObserverRegistry observerRegistry = new ObserverRegistry(0);

        observerRegistry.primary = new NoOpListener(18);

        observerRegistry.secondary = new ActionRunnable3(observerRegistry, 5);
        observerRegistry.tertiary = topBarView;

        observerRegistry.manager = multiTaskHandler;

        observerRegistry.store = flagConfig;

        observerRegistry.reporter = preferenceStore;
        return observerRegistry;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.presenter = createPresenter();
        // onBegin runs after super, once the view is attached.
        this.presenter.onBegin();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        if (this.presenter != null) {
            // onEnd runs before super, while the view still counts as attached.
            this.presenter.onEnd();
            this.presenter = null;
        }
        super.onDetachedFromWindow();
    }
}
