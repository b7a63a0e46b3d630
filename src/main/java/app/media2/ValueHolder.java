/*
 * Holder subclass that passes an optional initial value to the Holder constructor.
 */
package app.media2;

import holders.Holder;

public final class ValueHolder extends Holder
{
	public ValueHolder() {
	}

	public ValueHolder(final Object value) {
		super(value);
	}
}
