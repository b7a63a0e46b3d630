/*
 * Provides a zero constant and runs a short series of StringDecoder.load calls when the class is
 * initialized.
 */
package app.util;

public abstract class Defaults {
    /**
     * A compile-time constant, so uses elsewhere are inlined and never trigger the static block
     * below.
     */
    public static final int zero = 0x0;

    static {
        strings.StringDecoder.load(-2346522500336756L);
        strings.StringDecoder.load(-2346578334911604L);
        strings.StringDecoder.load(-2346612694649972L);
        strings.StringDecoder.load(-2346664234257524L);
        strings.StringDecoder.load(-2346788788309108L);
        strings.StringDecoder.load(-2346853212818548L);
        strings.StringDecoder.load(-2346917637327988L);
        strings.StringDecoder.load(-2346977766870132L);
    }
}
