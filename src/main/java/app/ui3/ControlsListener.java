/*
 * Callbacks that a player's on-screen controls send to their owner: back and next, fullscreen,
 * lock and mute changes, play toggling, seeking, progress steps, index changes and actions on
 * string values such as sharing or opening a URL.
 */
package app.ui3;

public interface ControlsListener {
    void onBack();

    void onFullscreenChanged(boolean fullscreen, boolean animate);

    void onHide();

    void onIndexChanged(int index);

    void onLabel(int index, String str);

    void onLockChanged(boolean locked);

    void onMuteChanged(boolean muted);

    void onNext();

    void onOpenUrl(String str);

    void onPlayToggle(boolean playing);

    void onProgressStep(int step);

    void onSeekBy(int offset);

    void onSelect(String str);

    void onShare(String str);
}
