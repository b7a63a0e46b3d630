/*
 * Pairs SQL text with the step that binds its arguments onto a statement.
 */
package db.callback;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlStatement statement);
}
