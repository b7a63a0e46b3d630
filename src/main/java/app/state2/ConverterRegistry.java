/*
 * Builds one converter set at class load by registering a ReflectConverter for BundleWrapper in a
 * FilterChain, then exposing the built result.
 */
package app.state2;

import kotlin.jvm.internal.Reflection;
import app.wrap.FilterChain;
import x1.ConverterSet;

public abstract class ConverterRegistry {
    public static final ConverterSet converters;

    static {
        FilterChain o = new FilterChain(17);
        o.add(Reflection.getOrCreateKotlinClass(BundleWrapper.class), new ReflectConverter(4));
        converters = o.build();
    }
}
