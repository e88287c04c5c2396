/*
 * Declares a closeable database handle: it compiles statements, runs queries and SQL with
 * arguments, controls transactions, attaches databases and reports its state. No behaviour is
 * defined here, so transaction call order is left to implementers.
 */
package app.database;

import android.database.Cursor;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable
{
    ExecutableStatement compileStatement( String sql );

    void attachDatabase( String name );

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void beginTransactionNonExclusive();

    boolean inTransaction();

    Cursor query( String sql );

    Cursor rawQuery( SqlQuery query );

    void execSQL( String sql, Object[] select_args );

    List< Pair< String, String > > getAttachedDbs();

    boolean isOpen();

    String getPath();

    boolean isWriteAheadLogging();
}
