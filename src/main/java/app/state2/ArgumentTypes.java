package app.state2;

import android.os.Bundle;

public abstract class ArgumentTypes {
    /**
     * One-element parameter-type array that holds only Bundle.
     */
    public static final Class[] bundleArgTypes = {Bundle.class};
    public static final v.e_2 noneSlot = new v.e_2(0);
}
