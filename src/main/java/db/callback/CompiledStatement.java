/*
 * Adds two execute calls to SqlStatement's binding: one returning an int, one a long.
 */
package db.callback;

public interface CompiledStatement extends SqlStatement {
    int executeUpdateDelete();

    long executeInsert();
}
