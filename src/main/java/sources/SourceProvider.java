package sources;

/**
 * One source that the engine's components read from.
 */
public interface SourceProvider {
}
