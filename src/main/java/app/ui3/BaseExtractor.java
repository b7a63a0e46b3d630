package app.ui3;

/**
 * A channel row's extraction, started by execute (SectionClickListener kind 1).
 */
public interface BaseExtractor {
    void execute();
}
