/*
 * Single-method contract for objects that can reload their content on request.
 */
package app.ui3;

public interface Reloadable {
    void reload();
}
