/*
 * Mutable boolean holder; enabled starts false until a caller sets it.
 */
package app.state2;

public final class MutableFlag {
    public boolean enabled;
}
