/*
 * Room migration that adds a TEXT column LAST_DOWNLOAD_DATE to TB_SUBJECT and then stamps every
 * existing row with the time the migration runs, formatted as yyyy-MM-dd HH:mm:ss.
 */
package app.database;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class AddLastDownloadDateMigration extends Migration {

    /**
     * Room runs this migration when upgrading from startVersion to endVersion; both values go
     * straight to Migration.
     */
    public AddLastDownloadDateMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String str;
        Intrinsics.checkNotNullParameter(database, "database");

        // 1. 컬럼을 추가합니다.
        database.execSQL("ALTER TABLE TB_SUBJECT ADD COLUMN LAST_DOWNLOAD_DATE TEXT");

        // 2. 현재 시간을 가져와서 SimpleDateFormat으로 형식을 지정합니다.
        Date now = new Date();
        // Locale.US keeps the formatted digits ASCII whatever the device locale, so every row gets
        // the same parseable text form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentTime = sdf.format(now);

        // Falls back to an empty string when format returns null, so the UPDATE is always built
        // from a non-null value.
        if (currentTime == null) {
            str = "";
        } else {
            str = currentTime;
        }

        // 3. 모든 기존 행에 현재 시간을 할당합니다.
        database.execSQL("UPDATE TB_SUBJECT SET LAST_DOWNLOAD_DATE = '" + str + "'");
    }
}
