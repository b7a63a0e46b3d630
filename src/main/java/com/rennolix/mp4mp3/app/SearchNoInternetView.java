/*
 * Inflates a message-and-button layout and delegates its lifecycle to a RowListener presenter. In
 * the layout editor a plain adapter stands in for the presenter. At runtime a MediaSession gets a
 * bridge to this view together with the network monitor and preferences. Attach and detach are
 * forwarded to the presenter, and button clicks go to a ClickHandler4 that holds this view.
 */
package com.rennolix.mp4mp3.app;

import ai.MediaSession;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.ui3.ClickHandler4;
import app.ui3.PlaybackBridge;
import app.ui3.PlayerListenerAdapter;
import app.ui3.RowListener;
import app.ui3.ServiceLocator;

public final class SearchNoInternetView extends FrameLayout {
    public final View container;
    public final TextView descriptionView;
    public final RowListener presenter;

    public SearchNoInternetView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.container = View.inflate(context, R.layout.view_search_no_internet, this);
        View button = this.container.findViewById(R.id.view_search_no_internet_button);
        this.descriptionView = (TextView) this.container.findViewById(R.id.view_search_no_internet_description);
        RowListener presenter;
        // The edit-mode branch keeps ServiceLocator lookups out of the layout editor.
        if (this.isInEditMode()) {
            presenter = new PlayerListenerAdapter(12);
        } else {
            PlaybackBridge bridge = new PlaybackBridge(this, 8);
            presenter = new MediaSession(bridge, ServiceLocator.getNetworkMonitor(), ServiceLocator.getPrefs());
        }

        this.presenter = presenter;
        button.setOnClickListener(new ClickHandler4(this, 5));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDismiss runs after each attach and onStateChanged before each detach, so the presenter
        // sees the two calls in pairs.
        this.presenter.onDismiss();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.presenter.onStateChanged();
        super.onDetachedFromWindow();
    }
}
