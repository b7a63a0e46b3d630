/*
 * Adapts one UncheckedBufferedReader, held in ubr, to the commons-io functional interfaces, with
 * type choosing which reader call the one-argument apply and get make. The three-argument apply
 * ignores type. Each composition method passes this object to a static helper on f_2,
 * ExtractorRegistry or IoAdapters. Where those methods switch on type, every branch makes the same
 * call, so only apply and get depend on it.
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
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class BufferedReaderFunction implements IOFunction, IOSupplier, IOTriFunction {

	// selects which reader operation apply and get perform
	public final int type;
	public final UncheckedBufferedReader ubr;
	
	public BufferedReaderFunction(UncheckedBufferedReader rawResult, int type) {
		this.type = type;
		ubr = rawResult;
	}

	@Override
	public IOConsumer andThen(Consumer after) {
		return f_2.a(this, after);
	}

	@Override
	public Object apply(Object instance) {
		// Type 0 expects a char[], 2 a CharBuffer, and any other value a Long. An argument of the
		// wrong class throws ClassCastException, and a null Long throws NullPointerException on
		// unboxing.
		switch (type) {
		case 0:
			return UncheckedBufferedReader.B(ubr, (char[])instance);
		case 2:
			return UncheckedBufferedReader.o(ubr, (CharBuffer)instance);
		default:
			return UncheckedBufferedReader.a(ubr, ((Long)instance).longValue());
		}
	}
	
	@Override
	public Object apply(Object value1, Object rest, Object value2) {
		// Works the same for every type: value1 must be a char[] and rest and value2 Integers, and
		// a null Integer fails on unboxing.
		return UncheckedBufferedReader.A(ubr, (char[])value1, ((Integer)rest).intValue(), ((Integer)value2).intValue());
	}

	@Override
	public Object get() {
		// Only 1 and 5 have their own branches here, while apply keys on 0 and 2. So type 0 runs
		// the char[] branch in apply but the default branch in get.
		switch (type) {
		case 1:
            return UncheckedBufferedReader.z(ubr);
		case 5:
			return UncheckedBufferedReader.i(ubr);
		default:
	        return UncheckedBufferedReader.c(ubr);
		}
	}

	@Override
	public Function asFunction() {
		switch (type) {
		case 0:
			return f_2.e(this);
		case 2:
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
	public IOSupplier compose(IOSupplier before) {
		switch (type) {
		case 0:
			return f_2.i(this, before);
		case 1:
			return f_2.i(this, before);
		case 2:
			return f_2.i(this, before);
		default:
			return f_2.i(this, before);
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
		case 1:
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
	public IOFunction andThen_3(IOFunction after) {
		switch (type) {
		case 0:
			return f_2.d(this, after);
		case 2:
			return f_2.d(this, after);
		default:
			return f_2.d(this, after);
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
	public IOTriFunction andThen(IOFunction after) {
		// Unlike the other compositions, this one returns an IOTriFunction, built by
		// ExtractorRegistry from this object and after.
		return ExtractorRegistry.andThenTriFunction(this, after);
	}
}
