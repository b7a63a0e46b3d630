/*
 * Adapts either a PrintStream or a PrintWriter to the JsonPathUtils print contract, so callers can
 * chain print calls on one object whatever output type they hold.
 */
package app.exceptions;

import app.resolver.JsonPathUtils;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;

/*
 * Prints values to a PrintStream (kind 0) or a PrintWriter (any other kind).
 */
public final class PrintSink extends JsonPathUtils {

    public final int kind;
    public final Object target;

    public PrintSink(Object target, int kind) {
        super();

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final JsonPathUtils print(Serializable value) {
        // The cast is unchecked: kind 0 with a PrintWriter target, or any other kind with a
        // PrintStream, throws ClassCastException at the first print.
        switch (this.kind) {
            case 0:
                ((PrintStream) target).print(value);
                return this;
            default:
                ((PrintWriter) target).print(value);
                return this;
        }
    }

}
