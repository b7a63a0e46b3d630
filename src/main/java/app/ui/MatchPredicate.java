/*
 * Tests a value against an expected int in one of two modes. Mode 1 hands the check to
 * g_2.matches, while mode 0 and any other mode cast the value to ClientConfig and compare its id.
 */
package app.ui;

import java.util.function.Predicate;

import services.ClientConfig;
import zr.g_2;

public final class MatchPredicate implements Predicate {
    public final int mode;
    public final int expected;

    public MatchPredicate(int expected, int mode) {
        this.mode = mode;
        this.expected = expected;
    }

    /**
     * Every mode falls through to the interface's default combinator, so and, negate and or behave
     * as they do for any Predicate.
     */
    @Override
    public Predicate and(Predicate other) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return Predicate.super.and(other);
        }
    }

    @Override
    public Predicate negate() {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate other) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object value) {
        // A value of the wrong type for the mode makes the cast throw ClassCastException.
        switch (this.mode) {
            case 0:
                return ((ClientConfig) value).id == this.expected;
            case 1:
                return g_2.matches(this.expected, (g_2) value);
            default:
                return ((ClientConfig) value).id == this.expected;
        }
    }
}
