/*
 * Adapts a failable two-argument predicate to BiPredicate, with kind selecting the Commons Lang
 * form of the target. Kind 0 casts to Functions.FailableBiPredicate and calls Functions.test. Any
 * other kind casts to FailableBiPredicate and calls Failable.test. Checked exceptions thrown by
 * the target come back unchecked.
 */
package functional2;

import java.util.function.BiPredicate;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateAdapter implements BiPredicate
{
    public final int kind;
    public final Object target;
    
    public FailableBiPredicateAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public BiPredicate and(final BiPredicate biPredicate) {
        // Both branches use the interface default, which calls this adapter's test, so the kind
        // dispatch still applies.
        switch (this.kind) {
            default: {
                return BiPredicate.super.and(biPredicate);
            }
            case 0: {
                return BiPredicate.super.and(biPredicate);
            }
        }
    }
    
    @Override
    public BiPredicate negate() {
        // The default negation wraps this adapter's test, whatever the kind.
        switch (this.kind) {
            default: {
                return BiPredicate.super.negate();
            }
            case 0: {
                return BiPredicate.super.negate();
            }
        }
    }
    
    @Override
    public BiPredicate or(final BiPredicate biPredicate) {
        // The default disjunction evaluates this adapter first and short-circuits on true.
        switch (this.kind) {
            default: {
                return BiPredicate.super.or(biPredicate);
            }
            case 0: {
                return BiPredicate.super.or(biPredicate);
            }
        }
    }
    
    @Override
    public final boolean test(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return Failable.test((FailableBiPredicate)this.target, o, o2);
            }
            case 0: {
                return Functions.test((Functions.FailableBiPredicate)this.target, o, o2);
            }
        }
    }
}
