package n1;

import androidx.room.migration.AutoMigrationSpec;

/** AutoMigrationSpec. */
public interface a_2 extends AutoMigrationSpec {
}
