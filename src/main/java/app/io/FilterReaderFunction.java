/*
 * Adapts one UncheckedFilterReader to the commons-io functional interfaces, with type choosing
 * which reader call the one-argument apply and get make. The three-argument apply ignores type.
 * Each composition method passes this object to a static helper on f_2, ExtractorRegistry or
 * IoAdapters. Where those methods switch on type, every branch makes the same call, so only apply
 * and get depend on it.
 */
package app.io;

import java.nio.CharBuffer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import app.dispatch3.IoAdapters;
import app.dispatch3.ExtractorRegistry;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.function.f_2;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderFunction implements IOSupplier, IOTriFunction, IOFunction {

	// selects which reader operation apply and get perform
	public final int type;
	public final UncheckedFilterReader reader;
	
	public FilterReaderFunction(UncheckedFilterReader reader, int type) {
		this.type = type;
		this.reader = reader;
	}

	@Override
	public IOConsumer andThen(Consumer after) {
		return f_2.a(this, after);
	}

	@Override
	public Object apply(Object instance) {
		// Type 2 expects a CharBuffer, 3 a char[], and any other value a Long. A wrong argument
		// class throws ClassCastException, and a null Long throws NullPointerException on
		// unboxing.
		switch (type) {
		case 2:
			return UncheckedFilterReader.s(reader, (CharBuffer)instance);
		case 3:
			return UncheckedFilterReader.A(reader, (char[])instance);
		default:
			return UncheckedFilterReader.z(reader, ((Long)instance).longValue());
		}
	}
	
	@Override
	public Object apply(Object value1, Object rest, Object value2) {
		// Works the same for every type: value1 must be a char[] and rest and value2 Integers, and
		// a null Integer fails on unboxing.
		return UncheckedFilterReader.w(reader, (char[])value1, ((Integer)rest).intValue(), ((Integer)value2).intValue());
	}

	@Override
	public Function asFunction() {
		switch (type) {
		case 2:
			return f_2.e(this);
		case 3:
			return f_2.e(this);
		default:
			return f_2.e(this);
		}
	}

	@Override
	public Supplier asSupplier() {
		return IoAdapters.asSupplier(this);
	}

	@Override
	public IOFunction compose(Function before) {
		return f_2.f(this, before);
	}

	@Override
	public Object get() {
		// Only type 0 has its own branch here, while apply keys on 2 and 3. For example, type 2
		// runs the default branch in get but the CharBuffer branch in apply.
		switch (type) {
    	case 0:
	        return UncheckedFilterReader.y(reader);
		default:
	        return UncheckedFilterReader.a(reader);
		}
	}

	@Override
	public IOConsumer andThen(IOConsumer after) {
		switch (type) {
    	case 0:
    		return f_2.b(this, after);
    	case 2:
    		return f_2.b(this, after);
        default:
    		return f_2.b(this, after);
        }
    }

	@Override
	public IOFunction compose(IOFunction before) {
		switch (type) {
		case 0:
			return f_2.g(this, before);
		case 2:
			return f_2.g(this, before);
		default:
			return f_2.g(this, before);
		}
	}

	@Override
	public IOFunction andThen(Function instance) {
		switch (type) {
		case 0:
			return f_2.c(this, instance);
		case 2:
			return f_2.c(this, instance);
		default:
			return f_2.c(this, instance);
		}
	}

	@Override
	public IOSupplier compose(Supplier before) {
		switch (type) {
		case 0:
			return f_2.h(this, before);
		case 2:
			return f_2.h(this, before);
		default:
			return f_2.h(this, before);
		}
	}

	@Override
	public IOFunction andThen_3(IOFunction after) {
		return f_2.d(this, after);
	}

	@Override
	public IOSupplier compose(IOSupplier before) {
		switch (type) {
		case 0:
			return f_2.i(this, before);
		case 2:
			return f_2.i(this, before);
		default:
			return f_2.i(this, before);
    	}
    }

	@Override
	public IOTriFunction andThen(IOFunction after) {
		return ExtractorRegistry.andThenTriFunction(this, after);
	}
}
