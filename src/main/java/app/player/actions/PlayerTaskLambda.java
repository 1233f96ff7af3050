/*
 * Runs one of three tasks selected by mode, reusing four untyped argument slots: mode 0 configures
 * the buttons of a player alert, mode 1 reads a single FileInfo row through a database connection,
 * and the remaining mode records a file name among recent items in a preference store. invoke
 * receives the alert, the connection or the preference store as its argument and casts the slots
 * to the types that mode expects. The recent-items branch keeps a name set, a counter and the last
 * stored name in preferences, and relies on RecentItemStore for key lookup, removal and counter
 * renewal.
 */
package app.player.actions;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import collections.NullChecks;
import common.VoidResult;
import constant.DownloadQuality;
import constant.DownloadState;
import app.db.dao.FileInfoDao;
import database.DatabaseConnection;
import database.DbCursor;
import db.Converters;
import dbutil.ColumnIndexes;
import app.db.entity.FileInfo;
import functions.ConnectionFunction;
import functions.Resource;
import kr.co.selrifen.ui.player.PlayerActivity;
import prefs.PrefKey;
import prefs.PrefStore;
import recent.RecentItemStore;
import settings.PrefValues;

// Mode 0 fills a player alert, mode 1 loads one file row, any other mode updates the recent-item preferences.
public final class PlayerTaskLambda implements ConnectionFunction {
    public final int mode;
    public final String first;
    public final String second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor; what first, second, third and fourth hold depends on mode, and slots of
     * the wrong type fail with a ClassCastException inside invoke.
     */
    public PlayerTaskLambda(String first, String second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes mode to 2 so invoke takes the default branch, with the file name in first, the key
     * name compared against in second, the store in third and the name-set key in fourth.
     */
    public PlayerTaskLambda(RecentItemStore store, String first, String second, PrefKey key) {
        this.mode = 2;
        this.third = store;
        this.first = first;
        this.second = second;
        this.fourth = key;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PlayerDialog playerAlert = (PlayerDialog) obj;
                boolean resumed = PlayerActivity.isResumed;
                String positiveText = this.first;
                String negativeText = this.second;
                Resource onAction = (Resource) this.third;
                PlayerActivity playerActivity = (PlayerActivity) this.fourth;
                NullChecks.checkNotNull(playerActivity, "this$0");
                NullChecks.checkNotNull(playerAlert, "$this$playerAlert");
                // The positive button runs the caller's onAction through DialogCallback, and the
                // negative button goes to a PlayerViewCallback on the activity.
                playerAlert.setPositiveButton(positiveText, new DialogCallback(0, onAction));
                playerAlert.setNegativeButton(negativeText, new PlayerViewCallback(playerActivity, 9));
                playerAlert.setCancelable(false);
                return VoidResult.INSTANCE;
            case 1:
                DatabaseConnection connection = (DatabaseConnection) obj;
                String userId = this.first;
                String lessonUniqueId = this.second;
                NullChecks.checkNotNull(lessonUniqueId, "$lessonUniqueId");
                FileInfoDao dao = (FileInfoDao) this.third;
                NullChecks.checkNotNull(dao, "this$0");
                DownloadQuality quality = (DownloadQuality) this.fourth;
                NullChecks.checkNotNull(quality, "$quality");
                NullChecks.checkNotNull(connection, "_connection");
                // The join on TB_SUBJECT restricts matches to files of subjects with the given
                // userId; LIMIT 1 means at most one row is read even if several share the lesson
                // and quality.
                DbCursor rawQuery = connection.query("SELECT TB_FILE_INFO.* FROM TB_FILE_INFO INNER JOIN TB_SUBJECT ON TB_FILE_INFO.subjectId = TB_SUBJECT.id WHERE TB_SUBJECT.userId = ? AND TB_FILE_INFO.lessonUniqueId = ? AND TB_FILE_INFO.quality = ? LIMIT 1");
                try {
                    rawQuery.bindString(1, userId);
                    rawQuery.bindString(2, lessonUniqueId);
                    // Quality is bound as its String.valueOf text, which has to equal the stored
                    // quality column for the row to match.
                    rawQuery.bindString(3, String.valueOf(quality));
                    // Column positions are looked up by name once, before the cursor moves, so the
                    // reads below do not depend on the table's column order.
                    int subjectIdIndex = ColumnIndexes.getColumnIndex(rawQuery, "subjectId");
                    int lessonIdIndex = ColumnIndexes.getColumnIndex(rawQuery, "lessonId");
                    int lessonUniqueIdIndex = ColumnIndexes.getColumnIndex(rawQuery, "lessonUniqueId");
                    int fileNameIndex = ColumnIndexes.getColumnIndex(rawQuery, "fileName");
                    int qualityIndex = ColumnIndexes.getColumnIndex(rawQuery, "quality");
                    int downloadUrlIndex = ColumnIndexes.getColumnIndex(rawQuery, "downloadUrl");
                    int orderIndexIndex = ColumnIndexes.getColumnIndex(rawQuery, "orderIndex");
                    int downloadOrderIndex = ColumnIndexes.getColumnIndex(rawQuery, "downloadOrder");
                    int registryDateIndex = ColumnIndexes.getColumnIndex(rawQuery, "registryDate");
                    int titleIndex = ColumnIndexes.getColumnIndex(rawQuery, "title");
                    int sequenceIndex = ColumnIndexes.getColumnIndex(rawQuery, "sequence");
                    int fileUniqueIdIndex = ColumnIndexes.getColumnIndex(rawQuery, "fileUniqueId");
                    int downloadStateIndex = ColumnIndexes.getColumnIndex(rawQuery, "downloadState");
                    int downloadFileSizeIndex = ColumnIndexes.getColumnIndex(rawQuery, "downloadFileSize");
                    int originalFileSizeIndex = ColumnIndexes.getColumnIndex(rawQuery, "originalFileSize");
                    int percentIndex = ColumnIndexes.getColumnIndex(rawQuery, "percent");
                    int downloadTimeIndex = ColumnIndexes.getColumnIndex(rawQuery, "downloadTime");
                    int externalMemorySaveYNIndex = ColumnIndexes.getColumnIndex(rawQuery, "externalMemorySaveYN");
                    int localPathIndex = ColumnIndexes.getColumnIndex(rawQuery, "localPath");
                    int idIndex = ColumnIndexes.getColumnIndex(rawQuery, "id");
                    int createDateIndex = ColumnIndexes.getColumnIndex(rawQuery, "createDate");
                    FileInfo fileInfo = null;
                    // No matching row leaves fileInfo null, so callers get null rather than an
                    // exception when the file is not stored.
                    if (rawQuery.moveToFirst()) {
                        // Integer columns are read as long and narrowed to int; a NULL column
                        // stays null for the nullable fields passed to the constructor.
                        Integer subjectId = rawQuery.isNull(subjectIdIndex) ? null : Integer.valueOf((int) rawQuery.getLong(subjectIdIndex));
                        Integer lessonId = rawQuery.isNull(lessonIdIndex) ? null : Integer.valueOf((int) rawQuery.getLong(lessonIdIndex));
                        String rowLocalPath = null;
                        String rowLessonUniqueId = rawQuery.isNull(lessonUniqueIdIndex) ? null : rawQuery.getString(lessonUniqueIdIndex);
                        String rowFileName = rawQuery.isNull(fileNameIndex) ? null : rawQuery.getString(fileNameIndex);
                        DownloadQuality downloadQuality = Converters.toDownloadQuality(rawQuery.isNull(qualityIndex) ? null : rawQuery.getString(qualityIndex));
                        // The constructor takes the descriptive columns; download progress, local
                        // path, id and creation date are assigned afterwards as fields.
                        fileInfo = new FileInfo(subjectId, lessonId, rowLessonUniqueId, rowFileName, downloadQuality, rawQuery.isNull(downloadUrlIndex) ? null : rawQuery.getString(downloadUrlIndex), (int) rawQuery.getLong(orderIndexIndex), rawQuery.getLong(downloadOrderIndex), rawQuery.isNull(registryDateIndex) ? null : rawQuery.getString(registryDateIndex), rawQuery.isNull(titleIndex) ? null : rawQuery.getString(titleIndex), rawQuery.isNull(sequenceIndex) ? null : rawQuery.getString(sequenceIndex), rawQuery.isNull(fileUniqueIdIndex) ? null : rawQuery.getString(fileUniqueIdIndex));
                        // downloadState and createDate are required: if either converts to null,
                        // the method throws IllegalStateException instead of returning a partly
                        // filled FileInfo.
                        DownloadState downloadState = Converters.toDownloadState(rawQuery.getString(downloadStateIndex));
                        if (downloadState != null) {
                            fileInfo.downloadState = downloadState;
                            fileInfo.downloadFileSize = rawQuery.getLong(downloadFileSizeIndex);
                            fileInfo.originalFileSize = rawQuery.getLong(originalFileSizeIndex);
                            fileInfo.percent = (float) rawQuery.getDouble(percentIndex);
                            fileInfo.downloadTime = rawQuery.isNull(downloadTimeIndex) ? null : Long.valueOf(rawQuery.getLong(downloadTimeIndex));
                            fileInfo.setExternalMemorySaveYN(rawQuery.getString(externalMemorySaveYNIndex));
                            if (!rawQuery.isNull(localPathIndex)) {
                                rowLocalPath = rawQuery.getString(localPathIndex);
                            }
                            fileInfo.localPath = rowLocalPath;
                            fileInfo.id = rawQuery.isNull(idIndex) ? null : Integer.valueOf((int) rawQuery.getLong(idIndex));
                            Date date = Converters.toDate(rawQuery.isNull(createDateIndex) ? null : Long.valueOf(rawQuery.getLong(createDateIndex)));
                            if (date != null) {
                                fileInfo.createDate = date;
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                        }
                    }
                    return fileInfo;
                } finally {
                    // Closing in finally releases the cursor on every path, including both
                    // IllegalStateException throws and the no-row return.
                    rawQuery.close();
                }
            default:
                RecentItemStore store = (RecentItemStore) this.third;
                String fileName = this.first;
                String lastKey = this.second;
                PrefKey numbersKey = (PrefKey) this.fourth;
                PrefStore prefs = (PrefStore) obj;
                // The value under ITEMS_KEY is the last file name this branch wrote; comparing it
                // with fileName detects a repeat of the same file.
                PrefKey lastNameKey = RecentItemStore.ITEMS_KEY;
                if (((String) PrefValues.getOrDefault(prefs, lastNameKey, "")).equals(fileName)) {
                    // On a repeat nothing is counted. Only when the store holds a key for the file
                    // whose name differs from lastKey is that key removed and the name re-added to
                    // the set, all while holding the store's lock. Returns null either way.
                    PrefKey findRecentKey = store.findKey(prefs, fileName);
                    if (findRecentKey != null && !findRecentKey.name.equals(lastKey)) {
                        synchronized (store) {
                            store.removeKey(prefs, fileName);
                            // The set is copied before adding so the instance read from
                            // preferences is not changed in place; adding a name that is already
                            // present leaves the set unchanged.
                            Set<String> fileNumbers = new HashSet<>((Collection) PrefValues.getOrDefault(prefs, numbersKey, new HashSet()));
                            fileNumbers.add(fileName);
                            prefs.put(numbersKey, fileNumbers);
                        }
                    }
                    return null;
                }
                PrefKey counterKey = RecentItemStore.COUNTER_KEY;
                // The counter defaults to 0 when unset. Example: a stored 5 gives next 6 with no
                // renewal, and 6 is written back; a stored 29 gives next 30, so counter becomes
                // store.nextCounter(prefs) and that value plus 1 is written.
                long counter = (Long) PrefValues.getOrDefault(prefs, counterKey, 0L);
                long next = 1 + counter;
                // When the counter would reach 30 the store supplies a new base value.
                if (next == 30) {
                    counter = store.nextCounter(prefs);
                }
                Set<String> fileNumbers2 = new HashSet<>((Collection) PrefValues.getOrDefault(prefs, numbersKey, new HashSet()));
                fileNumbers2.add(fileName);
                // Writes the name set, the incremented counter and then the last-name entry, so a
                // later call with the same file name takes the repeat path above.
                prefs.put(numbersKey, fileNumbers2);
                prefs.put(counterKey, Long.valueOf(counter + 1));
                prefs.put(lastNameKey, fileName);
                return null;
        }
    }
}
