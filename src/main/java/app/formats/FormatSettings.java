package app.formats;

/**
 * The download settings of the chosen format, as the download screen's view model holds them.
 */
public final class FormatSettings {
}
