/*
 * Functional interface whose accept4 method tests one int and returns a boolean.
 */
package app.ui3;

public interface KeyPredicate {
    boolean accept4(int i);
}
