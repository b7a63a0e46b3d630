package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.app.MainTopBar;
import com.rennolix.mp4mp3.app.SearchNoInternetView;

/**
 * Click listener of the search views, picked by kind: 1 opens a channel row's channel, 4 clears the
 * top bar's search text, 5 asks the no-connection view's presenter to try again.
 */
public final class ClickHandler4 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((TabActions) ((ChannelRowView) target).presenter.target).open();
        } else if (kind == 4) {
            ((MainTopBar) target).searchInput.setText("");
        } else {
            ((SearchNoInternetView) target).presenter.onRefresh();
        }
    }
}
