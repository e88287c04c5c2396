/*
 * Pairs SQL text with a callback that binds its arguments to a statement.
 */
package app.database;

public interface SqlQuery {

    String getSql();

    void bindTo(final SqlStatement sqlStatement);
}
