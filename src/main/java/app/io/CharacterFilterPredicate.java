/*
 * Rejects every character code, because test returns false for any input.
 */
package app.io;

import java.util.function.IntPredicate;


public final class CharacterFilterPredicate implements IntPredicate {

	@Override
	public boolean test(int ch) {
		return false;
	}
}
