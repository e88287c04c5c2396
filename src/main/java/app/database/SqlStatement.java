/*
 * A closeable statement whose values are bound by index; BoundQuery.bindTo always passes 1-based
 * indices.
 */
package app.database;

import java.io.Closeable;

public interface SqlStatement extends
        Closeable {

    void bindString( int index, String value );

    void bindBlob( int index, byte[] value );

    void bindLong( int index, long value );

    void bindDouble( int index, double value );

    void bindNull( int index );
}
