/*
 * Callback object usable as both b_2 and Consumer2: call forwards to call_2, whose behavior
 * depends on the mode. Only mode 3 acts on the value, printing its stack trace.
 */
package app.jsbridge;

import app.strings.StringDecoder;
import ht.b_2;

public final class SwitchAction implements b_2, app.function.Consumer2 {

    /**
     * NOOP has mode 1 and IGNORE mode 0; both leave the value untouched. ASYNC, which a task returns
     * while its work goes on, has mode 1 as NOOP does.
     */
    public final static
    SwitchAction NOOP = new SwitchAction(1),
            IGNORE = new SwitchAction(0),
            ASYNC = new SwitchAction(1);

    public final int mode;

    public SwitchAction(final int method) {
        this.mode = method;
    }

    private void discard(Object value) {
    }

    @Override
    public void call_2(Object t) {

        // Mode 2, mode 3 and every mode other than 1, IGNORE's 0 included, cast the value to
        // Throwable, so anything else throws ClassCastException there; mode 1 accepts any value.
        switch (mode) {
            case 1: {
                break;
            }
            case 2: {
                final Throwable tt = (Throwable) t;
                break;
            }
            case 3: {
                ((Throwable) t).printStackTrace();
                break;
            }
            default: {
                final Throwable tt = (Throwable) t;
                break;
            }
        }

    }

    @Override
    public void call(Object o) {
        call_2(o);
    }

    @Override
    public String toString() {
        switch (mode) {
            // Only mode 0 has a fixed name; other modes use Object's default text.
            case 0:
                return StringDecoder.decode(-2699165085142132L,
                        StringDecoder.table);
            default:
                return super.toString();
        }
    }
}
