package app.ui3;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A listener whose callbacks do nothing, used where a view runs in the layout editor or a slot
 * needs a placeholder; type is the code fixed at construction. Also hashes text for the checks
 * that compare a digest.
 */
public final class NoOpListener implements PlaybackCallback, ActionCallback3, FilterListener, ClickHandler, ObservableState, Marker2 {
    public final int type;
    public final Object owner;

    public NoOpListener(int type) {
        this(null, type);
    }

    public NoOpListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void setData(Screen data) {
    }

    @Override
    public void onVideoSelected(MediaItem2 video) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSelect(int position) {
    }

    /** Runs nothing once the app is ready. */
    @Override
    public void handleClick() {
    }

    /** The digest of the text's UTF-8 bytes under the named algorithm, as lower-case hex. */
    public static String hexDigest(String algorithm, String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
