package bridging;

/**
 * The step that a completing source's value passes through before its observer hears of it.
 */
public interface Transformer<T> {
}
