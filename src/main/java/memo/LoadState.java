package memo;

/**
 * A value kept for later: an Inner when the value can be serialized, a CookieStore that holds it
 * in memory otherwise (app.util4.ViewUtils.ensureSerializable picks the kind).
 */
public interface LoadState {
}
