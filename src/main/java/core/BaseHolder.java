package core;

/**
 * Base of the link handlers that hold a site's URL patterns and build its URLs.
 */
public abstract class BaseHolder {
}
