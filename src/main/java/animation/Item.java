package animation;

/**
 * What a Transition acts on when a loaded image is put on screen.
 */
public interface Item {
}
