package app.base;

/**
 * Base of the classes that hold view constants.
 */
public abstract class BaseView {
}
