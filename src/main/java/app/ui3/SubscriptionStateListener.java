/*
 * Keeps a flag equal to whether the recent-search store has entries, and acts only when that value
 * flips. If the store has just become empty while the subscription screen is showing, it switches
 * back to the home screen with RETURN_TO_DEFAULT.
 */
package app.ui3;

public final class SubscriptionStateListener implements SimpleAction {
    public final RecentSearchStore source;
    public final FlagState state;

    public SubscriptionStateListener(RecentSearchStore recentSearchStore, FlagState flagState, ScreenState screenState) {
        this.source = recentSearchStore;
        this.state = flagState;
    }

    @Override // app.ui3.SimpleAction
    public final void perform() {
        boolean isEmpty = this.source.getEntries().isEmpty();
        boolean hasEntries = !isEmpty;
        FlagState flagState = this.state;
        if (flagState.enabled != hasEntries) {
            flagState.enabled = hasEntries;
            if (ScreenState.currentScreen == Screen.SUBSCRIPTION && isEmpty) {
                ScreenState.setScreen(Screen.HOME, TabType.RETURN_TO_DEFAULT);
            }
        }
    }
}
