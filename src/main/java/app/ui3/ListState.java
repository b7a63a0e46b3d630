/*
 * Pairs a list of items with a PanelState and compares them by value: equals applies
 * AppUtils2.equalsSafe to both fields, and hashCode is 31 * hash(items) + hash(state) with 0 for a
 * null field, so equal instances hash alike.
 */
package app.ui3;

import java.util.List;

import strings.StringDecoder;

public final class ListState {
	public final List items;
	public final PanelState state;

	public ListState(List items, PanelState state) {
		this.items = items;
		this.state = state;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		else if(!(obj instanceof ListState)) return false;
		return AppUtils2.equalsSafe(this.items, ((ListState)obj).items) && AppUtils2.equalsSafe(this.state, ((ListState)obj).state);
	}

	@Override
	public int hashCode() {
		return 31 * ((this.items != null) ? this.items.hashCode() : 0) + ((this.state != null) ? this.state.hashCode() : 0);
	}

	@Override
	public String toString() {
		String[] table = StringDecoder.table;
		return StringDecoder.decode(-1817696062082164L, table) + this.items + StringDecoder.decode(-1817803436264564L, table) + this.state + StringDecoder.decode(-1817927990316148L, table);
	}
}
