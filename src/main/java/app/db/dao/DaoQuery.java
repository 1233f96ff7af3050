/*
 * Runs one of two single-row lookups on a Room SQLiteConnection, maps the row to an entity, and
 * returns null when no row matches. Kind 0 joins TB_FILE_INFO to TB_SUBJECT, so a file entry is
 * found only under a subject owned by the given user. Every other kind reads
 * TB_LESSON_PLAYED_INFO. Both branches look up column positions by name, step once, and close the
 * statement in a finally block. As a Function1 taking the connection, the object can be passed as
 * a connection block to a blocking database call.
 */
package app.db.dao;

import app.db.entity.FileInfo;
import app.db.entity.LessonPlayedInfo;
import constant.DownloadQuality;
import constant.DownloadState;
import db.Converters;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import java.util.Date;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Kind 0 looks up a user's file entry by file unique id; any other kind looks up a lesson play
 * record by lesson unique id and start time.
 */
public final class DaoQuery implements Function1 {
   /**
    * Zero selects the file lookup, and every other value selects the lesson play lookup.
    */
   public final int kind;
   /**
    * User id for kind 0, lesson unique id otherwise.
    */
   public final String first;
   /**
    * File unique id for kind 0, start time text otherwise.
    */
   public final String second;

   // owner is not used by the queries
   public DaoQuery(int kind, Object owner, String first, String second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object invoke(Object argument) {
      int kind = this.kind;
      SQLiteConnection connection = (SQLiteConnection)argument;
      if (kind != 0) {
         // LIMIT 1 means only the first match is read, even when several plays share the same
         // lesson and start time.
         SQLiteStatement statement = connection.prepare("SELECT * FROM TB_LESSON_PLAYED_INFO WHERE lessonUniqueId = ? AND startTime = ? LIMIT 1");
         LessonPlayedInfo result = null;
         try {
            String lessonUniqueIdArg = this.first;
            // A null argument binds SQL NULL. In SQLite `= NULL` is never true, so the query finds
            // no row and the method returns null.
            if (lessonUniqueIdArg == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, lessonUniqueIdArg);
            }

            String startTimeArg = this.second;
            if (startTimeArg == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, startTimeArg);
            }

            // SELECT * gives no fixed column order, so each index is looked up by name.
            // getColumnIndexOrThrow throws when a column is missing from the result.
            int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            int lastPlayedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastPlayedTime");
            int playingTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playingTime");
            int subjectApplyIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subjectApplyId");
            int lessonUniqueIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonUniqueId");
            int subjectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subjectId");
            int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startTime");
            int endTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endTime");
            int playedMedGbnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playedMedGbn");
            int playContGbnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playContGbn");
            int syncSuccessYnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncSuccessYn");
            int lessonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
            int playTypeGbnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playTypeGbn");
            int previewCatCdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "previewCatCd");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createDate");
            // With no row, result stays null and is returned after the finally block closes the
            // statement.
            if (statement.step()) {
               String userId;
               if (statement.isNull(userIdIndex)) {
                  userId = null;
               } else {
                  userId = statement.getText(userIdIndex);
               }

               // Kept as a primitive long, so there is no null branch.
               long lastPlayedTime = statement.getLong(lastPlayedTimeIndex);
               Integer playingTime;
               if (statement.isNull(playingTimeIndex)) {
                  playingTime = null;
               } else {
                  // The narrowing cast keeps the low 32 bits, so a stored 2147483648 comes back as
                  // -2147483648.
                  playingTime = (int)statement.getLong(playingTimeIndex);
               }

               String subjectApplyId;
               if (statement.isNull(subjectApplyIdIndex)) {
                  subjectApplyId = null;
               } else {
                  subjectApplyId = statement.getText(subjectApplyIdIndex);
               }

               String lessonUniqueId;
               if (statement.isNull(lessonUniqueIdIndex)) {
                  lessonUniqueId = null;
               } else {
                  lessonUniqueId = statement.getText(lessonUniqueIdIndex);
               }

               // Read with no null check. EntityUpdateAdapter variant 4 likewise binds subjectId
               // with bindText directly at position 6.
               String subjectId = statement.getText(subjectIdIndex);
               String startTime;
               if (statement.isNull(startTimeIndex)) {
                  startTime = null;
               } else {
                  startTime = statement.getText(startTimeIndex);
               }

               String endTime;
               if (statement.isNull(endTimeIndex)) {
                  endTime = null;
               } else {
                  endTime = statement.getText(endTimeIndex);
               }

               String playedMedGbn;
               if (statement.isNull(playedMedGbnIndex)) {
                  playedMedGbn = null;
               } else {
                  playedMedGbn = statement.getText(playedMedGbnIndex);
               }

               String playContGbn;
               if (statement.isNull(playContGbnIndex)) {
                  playContGbn = null;
               } else {
                  playContGbn = statement.getText(playContGbnIndex);
               }

               String syncSuccessYn;
               if (statement.isNull(syncSuccessYnIndex)) {
                  syncSuccessYn = null;
               } else {
                  syncSuccessYn = statement.getText(syncSuccessYnIndex);
               }

               Integer lessonId;
               if (statement.isNull(lessonIdIndex)) {
                  lessonId = null;
               } else {
                  lessonId = (int)statement.getLong(lessonIdIndex);
               }

               // Read with no null check, matching the direct bindText of playTypeGbn at position
               // 13 in the update adapter.
               String playTypeGbn = statement.getText(playTypeGbnIndex);
               String previewCatCd;
               if (statement.isNull(previewCatCdIndex)) {
                  previewCatCd = null;
               } else {
                  previewCatCd = statement.getText(previewCatCdIndex);
               }

               // Arguments are positional and must follow the LessonPlayedInfo constructor order.
               // The id and createDate values are set on the instance afterwards instead of being
               // passed in.
               LessonPlayedInfo info = new LessonPlayedInfo(userId, lastPlayedTime, playingTime, subjectApplyId, lessonUniqueId, subjectId, startTime, endTime, playedMedGbn, playContGbn, syncSuccessYn, lessonId, playTypeGbn, previewCatCd);
               if (statement.isNull(idIndex)) {
                  info.seqNo = null;
               } else {
                  info.seqNo = (int)statement.getLong(idIndex);
               }

               Long createDate;
               if (statement.isNull(createDateIndex)) {
                  createDate = null;
               } else {
                  createDate = statement.getLong(createDateIndex);
               }

               // When the converter gives null, the lookup throws IllegalStateException instead of
               // returning a record without a creation date.
               Date date = Converters.fromTimestamp(createDate);
               if (date == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               info.createdDate = date;
               result = info;
            }
         } finally {
            // The statement is closed here on the normal path and on the throw path above.
            statement.close();
         }

         return result;
      } else {
         // The inner join keeps only files whose subjectId names a TB_SUBJECT row with this
         // userId. LIMIT 1 returns the first such file when the same fileUniqueId appears more
         // than once.
         SQLiteStatement statement = connection.prepare("SELECT TB_FILE_INFO.* FROM TB_FILE_INFO INNER JOIN TB_SUBJECT ON TB_FILE_INFO.subjectId = TB_SUBJECT.id WHERE TB_SUBJECT.userId = ? AND TB_FILE_INFO.fileUniqueId = ? LIMIT 1");
         FileInfo result;
         try {
            String userIdArg = this.first;
            // Both arguments go through bindText with no null branch, unlike the play lookup.
            statement.bindText(1, userIdArg);
            String fileUniqueIdArg = this.second;
            statement.bindText(2, fileUniqueIdArg);

            // Only TB_FILE_INFO columns are selected, so the joined subject's id column cannot
            // collide with this table's id during the name lookups.
            int subjectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "subjectId");
            int lessonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonId");
            int lessonUniqueIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lessonUniqueId");
            int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName");
            int qualityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quality");
            int downloadUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadUrl");
            int orderIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderIndex");
            int downloadOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadOrder");
            int registryDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "registryDate");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
            int fileUniqueIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileUniqueId");
            int downloadStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadState");
            int downloadFileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadFileSize");
            int originalFileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalFileSize");
            int percentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "percent");
            int downloadTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadTime");
            int externalMemorySaveYNIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalMemorySaveYN");
            int localPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localPath");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createDate");
            if (statement.step()) {
               Integer subjectId;
               if (statement.isNull(subjectIdIndex)) {
                  subjectId = null;
               } else {
                  subjectId = (int)statement.getLong(subjectIdIndex);
               }

               Integer lessonId;
               if (statement.isNull(lessonIdIndex)) {
                  lessonId = null;
               } else {
                  lessonId = (int)statement.getLong(lessonIdIndex);
               }

               String lessonUniqueId;
               if (statement.isNull(lessonUniqueIdIndex)) {
                  lessonUniqueId = null;
               } else {
                  lessonUniqueId = statement.getText(lessonUniqueIdIndex);
               }

               String fileName;
               if (statement.isNull(fileNameIndex)) {
                  fileName = null;
               } else {
                  fileName = statement.getText(fileNameIndex);
               }

               String qualityText;
               if (statement.isNull(qualityIndex)) {
                  qualityText = null;
               } else {
                  qualityText = statement.getText(qualityIndex);
               }

               DownloadQuality quality = Converters.toDownloadQuality(qualityText);
               String downloadUrl;
               if (statement.isNull(downloadUrlIndex)) {
                  downloadUrl = null;
               } else {
                  downloadUrl = statement.getText(downloadUrlIndex);
               }

               // orderIndex and downloadOrder are read as primitives with no null check.
               int orderIndex = (int)statement.getLong(orderIndexIndex);
               long downloadOrder = statement.getLong(downloadOrderIndex);
               String registryDate;
               if (statement.isNull(registryDateIndex)) {
                  registryDate = null;
               } else {
                  registryDate = statement.getText(registryDateIndex);
               }

               String title;
               if (statement.isNull(titleIndex)) {
                  title = null;
               } else {
                  title = statement.getText(titleIndex);
               }

               String sequence;
               if (statement.isNull(sequenceIndex)) {
                  sequence = null;
               } else {
                  sequence = statement.getText(sequenceIndex);
               }

               String fileUniqueId;
               if (statement.isNull(fileUniqueIdIndex)) {
                  fileUniqueId = null;
               } else {
                  fileUniqueId = statement.getText(fileUniqueIdIndex);
               }

               // The constructor takes twelve column values. The remaining columns are assigned to
               // fields after construction.
               FileInfo info = new FileInfo(subjectId, lessonId, lessonUniqueId, fileName, quality, downloadUrl, orderIndex, downloadOrder, registryDate, title, sequence, fileUniqueId);
               // If the converter returns null for the stored text, the lookup throws
               // IllegalStateException.
               DownloadState state = Converters.toDownloadState(statement.getText(downloadStateIndex));
               if (state == null) {
                  throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
               }

               info.state = state;
               // These columns map to fields in a fixed pairing: downloadFileSize to startedAt,
               // originalFileSize to finishedAt, percent to progress, downloadTime to fileSize,
               // and externalMemorySaveYN to syncYn. Update positions 14 to 18 write the same
               // fields back to the same columns, so a change on one side must be made on the
               // other.
               info.startedAt = statement.getLong(downloadFileSizeIndex);
               info.finishedAt = statement.getLong(originalFileSizeIndex);
               // percent is read as a double and narrowed to float.
               info.progress = (float)statement.getDouble(percentIndex);
               if (statement.isNull(downloadTimeIndex)) {
                  info.fileSize = null;
               } else {
                  info.fileSize = statement.getLong(downloadTimeIndex);
               }

               // Set through setSyncYn, while the update adapter reads the syncYn field directly.
               info.setSyncYn(statement.getText(externalMemorySaveYNIndex));
               if (statement.isNull(localPathIndex)) {
                  info.localPath = null;
               } else {
                  info.localPath = statement.getText(localPathIndex);
               }

               // The id column maps to seqNo, the key the update adapter uses in its WHERE clause.
               if (statement.isNull(idIndex)) {
                  info.seqNo = null;
               } else {
                  info.seqNo = (int)statement.getLong(idIndex);
               }

               Long createDate;
               if (statement.isNull(createDateIndex)) {
                  createDate = null;
               } else {
                  createDate = statement.getLong(createDateIndex);
               }

               // Same rule as the play lookup: a null converted date throws instead of returning
               // the file.
               Date date = Converters.fromTimestamp(createDate);
               if (date == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }

               info.createdDate = date;
               result = info;
            } else {
               // No joined row matched this user and file, so the lookup returns null.
               result = null;
            }
         } finally {
            statement.close();
         }

         return result;
      }
   }
}
