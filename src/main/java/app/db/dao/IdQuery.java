package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the `id` column of the rows a query matches, binding each argument as text, integer or
 * NULL. The DAOs load the rows themselves through their existing by-id queries.
 */
final class IdQuery {
    private IdQuery() {}

    @SuppressWarnings("unchecked")
    static List<Integer> ids(RoomDatabase database, String sql, Object... args) {
        return (List<Integer>) DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        statement.bindNull(i + 1);
                    } else if (args[i] instanceof Number) {
                        statement.bindLong(i + 1, ((Number) args[i]).longValue());
                    } else {
                        statement.bindText(i + 1, args[i].toString());
                    }
                }
                List<Integer> result = new ArrayList<>();
                while (statement.step()) {
                    result.add((int) statement.getLong(0));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }
}
