/*
 * Adapts a failable two-argument function to BiFunction, with kind selecting the Commons Lang form
 * of the target. Kind 0 casts to Functions.FailableBiFunction and calls Functions.apply. Any other
 * kind casts to the function package's FailableBiFunction and calls Failable.apply. Both helpers
 * rethrow checked exceptions unchecked.
 */
package functional2;

import java.util.function.BiFunction;
import java.util.function.Function;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

public final class FailableBiFunctionAdapter implements BiFunction
{
    public final int kind;
    public final Object target;
    
    public FailableBiFunctionAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public BiFunction andThen(final Function function) {
        // Both branches use the interface's default composition.
        switch (this.kind) {
            default: {
                return BiFunction.super.andThen(function);
            }
            case 0: {
                return BiFunction.super.andThen(function);
            }
        }
    }
    
    @Override
    public final Object apply(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                return Failable.apply((FailableBiFunction)this.target, o, o2);
            }
            case 0: {
                return Functions.apply((Functions.FailableBiFunction)this.target, o, o2);
            }
        }
    }
}
