/*
 * Runs one deferred UI update chosen by an integer code. perform casts the stored target to the
 * type that code expects and calls a single colour or theme update on it. Most codes call a static
 * helper on the target's class, while codes 6, 22 and 23 read the target's own fields. Code 3
 * posts a further HomeActivityTask instead of acting at once. The code and the target must match,
 * because a mismatched pair fails with ClassCastException only when perform runs.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlaylistsAddActivity;

import extras.ThemedPanel;
import metrics.DependencyHolder;
import ai.ObserverRegistry;
import media.PlayerPanel;
import media.PlayerScreen;
import diskcache.RowPresenter;
import app.ui5.FeedItemBinder;

/**
 * Instances are built with a fixed code and object, so one class can stand in for many small
 * callbacks that can be registered and removed as listeners.
 */
public final class ActionRunnable3 implements SimpleAction, Marker2 {
    public final int kind;
    public final Object target;

    /**
     * The argument order is object first, then code, which is the reverse of the field order.
     */
    public ActionRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void perform() {
        int i = this.kind;
        Object obj = this.target;
        // Each case returns at once, so exactly one update runs per call.
        switch (i) {
            case 0:
                DependencyHolder.applyTheme((DependencyHolder) obj);
                return;
            case 1:
                ((DependencyHolder) obj).applyWindowColors();
                return;
            case 2:
                PlayerPanel.applyColors((PlayerPanel) obj);
                return;
            case 3:
                // The work is not done here; it is queued through AppContext.post as a
                // HomeActivityTask with code 7.
                AppContext.post(new HomeActivityTask((HomeActivity) obj, 7));
                return;
            case 4:
                ((BottomBarController) obj).applyTheme();
                return;
            case 5:
                ((ObserverRegistry) obj).updateTopBarColor();
                return;
            case 6:
                TabController tabController = (TabController) obj;
                // Any themeMode value other than 0 turns night mode on.
                tabController.helper.setBottomShadow(((PreferenceStore) tabController.eventBus).themeMode != 0);
                return;
            case 7:
                VideoPlayerPresenter.applyPlayerColors((VideoPlayerPresenter) obj);
                return;
            case 8:
                PlayerPresenter.refresh((PlayerPresenter) obj);
                return;
            case 9:
                RowView.bindColors((RowView) obj);
                return;
            case 10:
                PlaylistsAddActivity.applyThemeColors((PlaylistsAddActivity) obj);
                return;
            case 11:
                VideoRowPresenter.bindColors((VideoRowPresenter) obj);
                return;
            case 12:
                PlayerScreen.applyHeaderColors((PlayerScreen) obj);
                return;
            case 13:
                PlayerScreen.applyListColors((PlayerScreen) obj);
                return;
            case 14:
                SettingsRowView.bindColors((SettingsRowView) obj);
                return;
            case 15:
                PlayerPanel.applyTextColors((PlayerPanel) obj);
                return;
            case 16:
                PlayerScreen.applyControlColors((PlayerScreen) obj);
                return;
            case 17:
                ThemedPanel.applyColors((ThemedPanel) obj);
                return;
            case 18:
                SettingsPresenter.applyState((SettingsPresenter) obj);
                return;
            case 19:
                PlayerScreen.applyTextColors((PlayerScreen) obj);
                return;
            case 20:
                VideoPlayerPresenter.applyRowColors((VideoPlayerPresenter) obj);
                return;
            case 21:
                FeedItemBinder.bindColors((FeedItemBinder) obj);
                return;
            case 22:
                // ItemActionsPresenter's second constructor builds this instance with code 22,
                // next registers it with the PreferenceStore and stop4 removes it, so each colour
                // change reapplies the same three colours that next applies first.
                ItemActionsPresenter itemActionsPresenter = (ItemActionsPresenter) obj;
                // The session manager must be both a TagInterface and a PreferenceStore, because
                // it is cast through one to the other.
                ThemeColors themeColors = ((PreferenceStore) (TagInterface) itemActionsPresenter.sessionManager).getColors();
                ControlsListener controlsListener = (ControlsListener) itemActionsPresenter.controller;
                controlsListener.onSeekBy(themeColors.backgroundColor);
                controlsListener.onProgressStep(themeColors.textColor);
                controlsListener.onIndexChanged(themeColors.iconColor);
                return;
            case 23:
                VideoCardsView horizontalCardsView = (VideoCardsView) obj;
                // The colours are read fresh from the view's preferences on each call, so the view
                // picks up whatever theme is current.
                horizontalCardsView.applyTheme(horizontalCardsView.getPreferences().getColors());
                return;
            case 24:
                VideoItemPresenter.applyTextColors((VideoItemPresenter) obj);
                return;
            case 25:
                VideoPlayerPresenter.applyListColors((VideoPlayerPresenter) obj);
                return;
            // Every code outside 0 to 25, negative values included, lands here, so its target must
            // be a RowPresenter.
            default:
                RowPresenter.applyColors((RowPresenter) obj);
                return;
        }
    }
}
