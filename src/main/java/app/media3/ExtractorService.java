package app.media3;

/** The extractors' service that the page bridge looks up in the registry when it attaches; it holds nothing. */
public final class ExtractorService {
}
