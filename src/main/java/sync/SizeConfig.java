package sync;

/**
 * The size settings that StartupConfig builds from preferences: width, height and bytes per pixel.
 */
public final class SizeConfig {
    public int width;
    public int height;
    public int bytesPerPixel;
}
