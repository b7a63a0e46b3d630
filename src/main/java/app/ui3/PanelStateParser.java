package app.ui3;

import strings.StringDecoder;

public final class PanelStateParser {
    /**
     * Maps a stored name to a PanelState. Any other string, including an empty one, throws
     * IllegalStateException with the input appended. A null string throws NullPointerException.
     */
    public static PanelState fromString(String string) {
        String[] keys = StringDecoder.keys;
        PanelState panelState;
        if (string.equals(StringDecoder.decode(-1820444841151604L, keys))) {
            panelState = PanelState.Collapsed;
        } else if (string.equals(StringDecoder.decode(-1820487790824564L, keys))) {
            panelState = PanelState.Default;
        } else if (string.equals(StringDecoder.decode(-1820522150562932L, keys))) {
            panelState = PanelState.Fullscreen;
        } else {
            throw new IllegalStateException(StringDecoder.decode(-1820569395203188L, keys) + string);
        }
        return panelState;
    }
}
