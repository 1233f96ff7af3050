package app.database;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import collections.m_2;

public final class AddLastDownloadDateMigration extends b5.b_2 {

    public AddLastDownloadDateMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void b(h5.a_2 database) {
        String str;
        m_2.e(database, "database");

        // 1. 컬럼을 추가합니다.
        database.q("ALTER TABLE TB_SUBJECT ADD COLUMN LAST_DOWNLOAD_DATE TEXT");

        // 2. 현재 시간을 가져와서 SimpleDateFormat으로 형식을 지정합니다.
        Date now = new Date();
        // Locale.US keeps the digits ASCII on every device, and this fixed-width pattern sorts as
        // text in time order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentTime = sdf.format(now);

        if (currentTime == null) {
            str = "";
        } else {
            str = currentTime;
        }

        // 3. 모든 기존 행에 현재 시간을 할당합니다.
        database.q("UPDATE TB_SUBJECT SET LAST_DOWNLOAD_DATE = '" + str + "'");
    }
}
