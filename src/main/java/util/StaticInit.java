package util;

/**
 * A value that stands once the class has loaded; ArtworkTagger reads it before each artwork
 * request. Nothing sets it.
 */
public final class StaticInit {
    public static Object value;
}
