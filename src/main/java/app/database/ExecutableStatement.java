/*
 * Adds two execution methods, with long and int results, to a bindable statement.
 */
package app.database;

public interface ExecutableStatement extends
        SqlStatement {

    long executeInsert();

    int executeUpdateDelete();
}
