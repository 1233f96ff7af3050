/*
 * Wraps one write on a LastPlayedInfo as a function Room calls with the connection of an open
 * transaction, using the adapters of the given LastPlayedInfoDao.
 */
package app.db.dao;

import app.db.entity.LastPlayedInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

public final class LastPlayedInfoTransaction implements Function1 {
    /**
     * Fixed at construction; LastPlayedInfoDao passes 0 for update and 1 for insert.
     */
    public final int kind;

    public final LastPlayedInfoDao dao;

    public final LastPlayedInfo entity;

    public LastPlayedInfoTransaction(LastPlayedInfoDao lastPlayedInfoDao, LastPlayedInfo lastPlayedInfo, int kind) {
        this.kind = kind;
        this.dao = lastPlayedInfoDao;
        this.entity = lastPlayedInfo;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) value;
        switch (kind) {
            case 0: {
                LastPlayedInfoDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LastPlayedInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.updateAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
            default: {
                LastPlayedInfoDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LastPlayedInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The insert goes through the DAO's DaoRowAdapter of kind 3.
                return dao.insertAdapter.insertAndReturnId(connection, entity);
            }
        }
    }
}
