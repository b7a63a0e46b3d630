package theme;

import app.color.ColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Takes the colours that ColorScheme.generateAsync works out from a picture, as its callback. */
public interface ColorSchemeListener extends Function1<ColorScheme, Unit> {
    void onPlaybackState(ColorScheme scheme);

    /** The same as onPlaybackState, under the name that the colours' loader calls. */
    default void onColorsLoaded(ColorScheme scheme) {
        onPlaybackState(scheme);
    }

    @Override
    default Unit invoke(ColorScheme scheme) {
        onPlaybackState(scheme);
        return Unit.INSTANCE;
    }
}
