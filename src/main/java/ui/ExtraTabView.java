package ui;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.rennolix.mp4mp3.app.HomeActivity;

import ui.view.InsetsListener;

/** The home pager's extra page, shown when the app's extra features are on; it takes the window insets through its listener. */
public final class ExtraTabView extends FrameLayout {
    public ExtraTabView(InsetsListener insetsListener, HomeActivity activity) {
        super(activity);
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
    }

    /** The tab's page, which its videos load into: the tab itself. */
    public ExtraTabView getPage() {
        return this;
    }

    /** Loads the page's videos when the tab is opened; the page holds no video list yet, so none load. */
    public void loadVid() {
    }
}
