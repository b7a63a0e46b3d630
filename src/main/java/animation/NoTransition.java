/*
 * A transition whose apply does nothing and returns false.
 */
package animation;

public final class NoTransition implements Transition {

    public static final NoTransition INSTANCE = new NoTransition();
    /**
     * Variant 1 takes FadeTransition's fade-in branch.
     */
    public static final FadeTransition FADE = new FadeTransition(1);

    @Override
    public final boolean apply(Object o, Item item) {
        return false;
    }

}
