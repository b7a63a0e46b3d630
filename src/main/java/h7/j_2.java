/*
 * Declares only the abstract method a(), which returns an i_2, with no state.
 */
package h7;

public abstract class j_2 {

    public abstract i_2 a();
}
