/*
 * Mutable holder for a nullable Integer, which starts as null.
 */
package app.ui3;

public final class IntValue {
	public Integer value;
}
