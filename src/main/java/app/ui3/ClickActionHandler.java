/*
 * Click listener for one video row that picks its action from mode. Mode 0 logs one event, asks
 * the row's presenter to refresh, and then collapses the home sliding panel if the row has
 * collapseOnClose set and the panel is expanded. Any other mode logs a different event and asks
 * the presenter to select.
 */
package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.app.HomeActivity;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import strings.StringDecoder;

public final class ClickActionHandler implements View.OnClickListener {
    public final int mode;
    public final VideoRowView owner;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                Analytics telemetry = Analytics.getInstance();
                Analytics.logEvent(
                        StringDecoder.decode(-1914715078331508L, StringDecoder.table));

                VideoRowView fragment = this.owner;
                fragment.presenter.onRefresh3();

                try {
                    // If HomeActivity.instance is null or the panel lookup throws, the exception
                    // is printed and swallowed. The refresh above has already been requested by
                    // then, so a failed collapse never undoes it.
                    if (fragment.collapseOnClose
                            && HomeActivity.instance.getSlidingPanel().getPanelState() == PanelState.EXPANDED)
                        HomeActivity.instance.collapsePanel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Analytics analytics = Analytics.getInstance();
                Analytics.logEvent(
                        StringDecoder.decode(-1914740848135284L, StringDecoder.table));

                VideoRowView owner = this.owner;
                owner.presenter.onSelect();
                break;
        }
    }

    public ClickActionHandler(VideoRowView instance, int mode) {
        this.mode = mode;
        this.owner = instance;
    }
}
