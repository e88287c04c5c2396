package m1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/** DatabaseConfiguration: the open-helper factory, the context and the database name. */
public final class i_2 {
    public final r1.c_2.c_3 a;
    public final Context b;
    public final String c;
    final DatabaseConfiguration config;

    i_2(DatabaseConfiguration config) {
        this.config = config;
        this.a = configuration -> new r1.c_2(config.sqliteOpenHelperFactory.create(configuration.a));
        this.b = config.context;
        this.c = config.name;
    }
}
