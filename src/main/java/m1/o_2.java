package m1;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

/** InvalidationTracker. */
public class o_2 extends InvalidationTracker {
    public o_2(x_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
