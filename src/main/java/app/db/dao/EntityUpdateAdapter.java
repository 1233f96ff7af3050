/*
 * Supplies Room's delete-or-update adapter with an UPDATE statement and its bindings for one of
 * six tables, chosen by a variant number fixed at construction. createQuery returns the SQL text,
 * and bind fills its placeholders from an entity of the matching type, so both switches must agree
 * on the variant numbering and the column order. Every statement rewrites all columns, id
 * included, and selects the row by `id`. While binding, the owner object is cast to a DAO type
 * chosen by variant, so it must be the DAO that matches the variant.
 */
package app.db.dao;

import app.db.entity.BookmarkInfo;
import app.db.entity.FileInfo;
import app.db.entity.LastPlayedInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.LessonPlayedInfo;
import app.db.entity.SubjectInfo;
import db.Converters;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds entity values to the UPDATE statement of one table; {@code variant} selects the table
 * and {@code database} is the owning DAO.
 */
public final class EntityUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   /**
    * Selects the table: 0 bookmark, 1 file info, 2 last played, 3 lesson, 4 lesson played, and any
    * other value subject. createQuery() and bind() must use the same numbering.
    */
   public final int variant;
   /**
    * Depending on variant, bind casts this owner to BookmarkDao, FileInfoDao, LastPlayedInfoDao,
    * LessonDao, SubjectDao or LessonLoader, so a mismatched owner throws ClassCastException.
    */
   public final Object database;

   /**
    * Stores only the variant and owner. The SQL text is built on each createQuery call.
    */
   public EntityUpdateAdapter(int variant, Object database) {
      this.variant = variant;
      this.database = database;
   }

   @Override
   public final String createQuery() {
      // Each statement lists every column in SET and repeats `id` in WHERE, so the placeholder
      // count is the column count plus one: 8, 22, 8, 10, 17 and 13 for variants 0 to 4 and the
      // default.
      switch (this.variant) {
         case 0:
            // OR ABORT makes a constraint violation fail this statement and undo only its own
            // changes. Earlier statements in the same transaction keep theirs.
            return "UPDATE OR ABORT `TB_BOOKMARK` SET `userId` = ?,`lessonId` = ?,`lessonUniqueId` = ?,`bookmarkTime` = ?,`bookmarkText` = ?,`id` = ?,`createDate` = ? WHERE `id` = ?";
         case 1:
            return "UPDATE OR ABORT `TB_FILE_INFO` SET `subjectId` = ?,`lessonId` = ?,`lessonUniqueId` = ?,`fileName` = ?,`quality` = ?,`downloadUrl` = ?,`orderIndex` = ?,`downloadOrder` = ?,`registryDate` = ?,`title` = ?,`sequence` = ?,`fileUniqueId` = ?,`downloadState` = ?,`downloadFileSize` = ?,`originalFileSize` = ?,`percent` = ?,`downloadTime` = ?,`externalMemorySaveYN` = ?,`localPath` = ?,`id` = ?,`createDate` = ? WHERE `id` = ?";
         case 2:
            return "UPDATE OR ABORT `TB_LAST_PLAYED_INFO` SET `lastPlayedTime` = ?,`lessonUniqueId` = ?,`playedMedGbn` = ?,`playContGbn` = ?,`lessonId` = ?,`id` = ?,`createDate` = ? WHERE `id` = ?";
         case 3:
            return "UPDATE OR ABORT `TB_LESSON` SET `lessonUniqueId` = ?,`lessonName` = ?,`captionFileName` = ?,`lessonTime` = ?,`lessonIndex` = ?,`subjectOpenDate` = ?,`subjectId` = ?,`id` = ?,`createDate` = ? WHERE `id` = ?";
         case 4:
            return "UPDATE OR ABORT `TB_LESSON_PLAYED_INFO` SET `userId` = ?,`lastPlayedTime` = ?,`playingTime` = ?,`subjectApplyId` = ?,`lessonUniqueId` = ?,`subjectId` = ?,`startTime` = ?,`endTime` = ?,`playedMedGbn` = ?,`playContGbn` = ?,`syncSuccessYn` = ?,`lessonId` = ?,`playTypeGbn` = ?,`previewCatCd` = ?,`id` = ?,`createDate` = ? WHERE `id` = ?";
         default:
            // LAST_DOWNLOAD_DATE is the only upper-case column here. bind fills it from
            // subject.lastDownloadDate at position 10.
            return "UPDATE OR ABORT `TB_SUBJECT` SET `userId` = ?,`subjectType` = ?,`subjectUniqueId` = ?,`subjectName` = ?,`targetCode` = ?,`learnStep` = ?,`hasCaptionYn` = ?,`orderIndex` = ?,`subjectApplyId` = ?,`LAST_DOWNLOAD_DATE` = ?,`id` = ?,`createDate` = ? WHERE `id` = ?";
      }
   }

   /**
    * Binds values in placeholder order. Positions are 1-based and must follow the column list of
    * createQuery() for the same variant. Boxed fields bind NULL when null; primitive and some text fields
    * are bound unchecked. Each entity's seqNo is bound twice: once as the new `id` and once as the
    * WHERE key, so the row keeps its id. A null seqNo binds NULL to the WHERE key, and `id` = NULL
    * never matches, so nothing is updated.
    */
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      // Each case casts entity to its table's type, so an entity of another type throws
      // ClassCastException before any value is bound.
      switch (this.variant) {
         case 0: {
            BookmarkInfo bookmark = (BookmarkInfo)entity;
            String text = bookmark.userId;
            // Text fields follow one pattern: null binds SQL NULL, and any other value binds the
            // string as is.
            if (text == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, text);
            }
            Integer number = bookmark.lessonId;
            // Boxed Integer fields bind NULL when null and otherwise widen to long, so a lessonId
            // of 7 binds as 7.
            if (number == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, (long)number.intValue());
            }
            text = bookmark.lessonUniqueId;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }
            number = bookmark.bookmarkTime;
            if (number == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)number.intValue());
            }
            text = bookmark.bookmarkText;
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, text);
            }
            number = bookmark.seqNo;
            if (number == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)number.intValue());
            }
            // This cast requires the owner to be a BookmarkDao. The timestamp conversion below is
            // a static call on Converters.
            Converters converters = ((BookmarkDao)this.database).converters;
            Long timestamp = Converters.dateToTimestamp(bookmark.createdDate);
            if (timestamp == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)timestamp.longValue());
            }
            // With seqNo 12 the statement becomes SET ... `id` = 12 ... WHERE `id` = 12, so
            // position 8 repeats position 6.
            number = bookmark.seqNo;
            if (number == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)number.intValue());
            }
            return;
         }
         case 1: {
            FileInfo fileInfo = (FileInfo)entity;
            Integer number = fileInfo.subjectId;
            if (number == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, (long)number.intValue());
            }

            number = fileInfo.lessonId;
            if (number == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, (long)number.intValue());
            }

            String text = fileInfo.lessonUniqueId;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            text = fileInfo.fileName;
            if (text == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, text);
            }

            // Variant 1 requires a FileInfoDao owner.
            Converters converters = ((FileInfoDao)this.database).cache;
            statement.bindText(5, String.valueOf(fileInfo.quality));
            text = fileInfo.downloadUrl;
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, text);
            }

            // orderIndex and downloadOrder are primitives, so they are always bound and never
            // NULL.
            statement.bindLong(7, (long)fileInfo.orderIndex);
            statement.bindLong(8, fileInfo.downloadOrder);
            text = fileInfo.registryDate;
            if (text == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, text);
            }

            text = fileInfo.title;
            if (text == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, text);
            }

            text = fileInfo.sequence;
            if (text == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, text);
            }

            text = fileInfo.fileUniqueId;
            if (text == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, text);
            }

            // downloadState is written the same way as quality. DaoQuery throws when its converter
            // returns null for this text.
            statement.bindText(13, String.valueOf(fileInfo.state));
            // Positions 14 to 18 bind startedAt, finishedAt, progress, fileSize and syncYn to
            // downloadFileSize, originalFileSize, percent, downloadTime and externalMemorySaveYN.
            // This is the same pairing DaoQuery reads back.
            statement.bindLong(14, fileInfo.startedAt);
            statement.bindLong(15, fileInfo.finishedAt);
            // The float progress widens exactly to double, so 0.5f binds as 0.5.
            statement.bindDouble(16, (double)fileInfo.progress);
            Long longValue = fileInfo.fileSize;
            if (longValue == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)longValue.longValue());
            }

            // syncYn is bound with bindText and no null branch.
            statement.bindText(18, fileInfo.syncYn);
            text = fileInfo.localPath;
            if (text == null) {
               statement.bindNull(19);
            } else {
               statement.bindText(19, text);
            }

            number = fileInfo.seqNo;
            if (number == null) {
               statement.bindNull(20);
            } else {
               statement.bindLong(20, (long)number.intValue());
            }

            Long timestamp = Converters.dateToTimestamp(fileInfo.createdDate);
            if (timestamp == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, (long)timestamp.longValue());
            }

            // Position 22 is the WHERE key. A seqNo of 42 gives WHERE `id` = 42, after `id` = 42
            // was also set at position 20.
            number = fileInfo.seqNo;
            if (number == null) {
               statement.bindNull(22);
            } else {
               statement.bindLong(22, (long)number.intValue());
            }
            return;
         }
         case 2: {
            LastPlayedInfo lastPlayed = (LastPlayedInfo)entity;
            // lastPlayedTime is a primitive long and goes to position 1 with no null branch.
            statement.bindLong(1, lastPlayed.lastPlayedTime);
            String text = lastPlayed.lessonUniqueId;
            if (text == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, text);
            }

            text = lastPlayed.playedMedGbn;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            text = lastPlayed.playContGbn;
            if (text == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, text);
            }

            Integer number = lastPlayed.lessonId;
            if (number == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)number.intValue());
            }

            // seqNo binds here at position 6 as the new id, and again at 8 as the WHERE key.
            number = lastPlayed.seqNo;
            if (number == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)number.intValue());
            }

            // Variant 2 requires a LastPlayedInfoDao owner.
            Converters converters = ((LastPlayedInfoDao)this.database).cache;
            Long timestamp = Converters.dateToTimestamp(lastPlayed.createdDate);
            if (timestamp == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)timestamp.longValue());
            }

            number = lastPlayed.seqNo;
            if (number == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)number.intValue());
            }
            return;
         }
         case 3: {
            LessonInfo2 lesson = (LessonInfo2)entity;
            String text = lesson.lessonUniqueId;
            if (text == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, text);
            }

            text = lesson.lessonName;
            if (text == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, text);
            }

            text = lesson.captionFileName;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            // lessonTime and lessonIndex are primitives widened to long, with no null branch.
            statement.bindLong(4, (long)lesson.lessonTime);
            statement.bindLong(5, (long)lesson.lessonIndex);
            text = lesson.subjectOpenDate;
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, text);
            }

            Integer number = lesson.subjectId;
            if (number == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, (long)number.intValue());
            }

            // seqNo goes to position 8 and to the WHERE key at 10, with the createdDate timestamp
            // between them at 9.
            number = lesson.seqNo;
            if (number == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)number.intValue());
            }

            // Variant 3 requires a LessonDao owner.
            Converters converters = ((LessonDao)this.database).cache;
            Long timestamp = Converters.dateToTimestamp(lesson.createdDate);
            if (timestamp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, (long)timestamp.longValue());
            }

            number = lesson.seqNo;
            if (number == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)number.intValue());
            }
            return;
         }
         case 4: {
            LessonPlayedInfo played = (LessonPlayedInfo)entity;
            String text = played.userId;
            if (text == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, text);
            }

            // lastPlayedTime is bound as a primitive at position 2.
            statement.bindLong(2, played.lastPlayedTime);
            Integer number = played.playingTime;
            if (number == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)number.intValue());
            }

            text = played.subjectApplyId;
            if (text == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, text);
            }

            text = played.lessonUniqueId;
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, text);
            }

            // subjectId at 6 and playTypeGbn at 13 go through bindText with no null branch.
            // DaoQuery reads these same two columns without an isNull check.
            statement.bindText(6, played.subjectId);
            text = played.startTime;
            if (text == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, text);
            }

            text = played.endTime;
            if (text == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, text);
            }

            text = played.playedMedGbn;
            if (text == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, text);
            }

            text = played.playContGbn;
            if (text == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, text);
            }

            text = played.syncSuccessYn;
            if (text == null) {
               statement.bindNull(11);
            } else {
               statement.bindText(11, text);
            }

            number = played.lessonId;
            if (number == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)number.intValue());
            }

            statement.bindText(13, played.playTypeGbn);
            text = played.previewCatCd;
            if (text == null) {
               statement.bindNull(14);
            } else {
               statement.bindText(14, text);
            }

            // seqNo binds at 15 and again at 17, the WHERE key, around the createdDate timestamp
            // at 16.
            number = played.seqNo;
            if (number == null) {
               statement.bindNull(15);
            } else {
               statement.bindLong(15, (long)number.intValue());
            }

            // Variant 4 casts the owner to SubjectDao, so whatever builds this variant must pass a
            // SubjectDao.
            Converters converters = ((SubjectDao)this.database).cache;
            Long timestamp = Converters.dateToTimestamp(played.createdDate);
            if (timestamp == null) {
               statement.bindNull(16);
            } else {
               statement.bindLong(16, (long)timestamp.longValue());
            }

            number = played.seqNo;
            if (number == null) {
               statement.bindNull(17);
            } else {
               statement.bindLong(17, (long)number.intValue());
            }
            return;
         }
         default: {
            SubjectInfo subject = (SubjectInfo)entity;
            String text = subject.userId;
            if (text == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, text);
            }

            // The default variant casts the owner to LessonLoader.
            Converters converters = ((LessonLoader)this.database).converters;
            // subjectType is written as String.valueOf text, so a null value becomes the text
            // "null".
            statement.bindText(2, String.valueOf(subject.subjectType));
            text = subject.subjectUniqueId;
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, text);
            }

            text = subject.subjectName;
            if (text == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, text);
            }

            text = subject.targetCode;
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, text);
            }

            text = subject.learnStep;
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, text);
            }

            // hasCaptionYn and orderIndex are bound directly, with no null branch.
            statement.bindText(7, subject.hasCaptionYn);
            statement.bindLong(8, (long)subject.orderIndex);
            text = subject.subjectApplyId;
            if (text == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, text);
            }

            text = subject.lastDownloadDate;
            if (text == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, text);
            }

            // seqNo binds at 11 and again at 13, with the createdDate timestamp at 12.
            Integer number = subject.seqNo;
            if (number == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)number.intValue());
            }

            // As in the other cases, createdDate becomes a Long timestamp and binds NULL when the
            // converter gives null.
            Long timestamp = Converters.dateToTimestamp(subject.createdDate);
            if (timestamp == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)timestamp.longValue());
            }

            // Position 13 is the WHERE key for TB_SUBJECT and the last of the 13 placeholders.
            number = subject.seqNo;
            if (number == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)number.intValue());
            }
            return;
         }
      }
   }
}
