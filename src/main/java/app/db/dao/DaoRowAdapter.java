/*
 * One class feeds Room's insert step for seven entity tables: createQuery picks the INSERT text by
 * kind, and bind fills its placeholders from the entity cast to the matching type. Both switches
 * must agree, since the same kind reaches both and bind casts the entity without checking, so an
 * entity of another table throws ClassCastException. Every table ends with id and createDate. bind
 * fills these two from RecordBase after the per-table columns, starting just past the last index
 * that case reached.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.db.entity.BookmarkInfo;
import app.db.entity.FileInfo;
import app.db.entity.IndexInfo2;
import app.db.entity.LastPlayedInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.LessonPlayedInfo;
import app.db.entity.RecordBase;
import app.db.entity.SubjectInfo;
import db.Converters;

/**
 * Binds entity values to the INSERT statement of one table; {@code kind} selects the table and
 * {@code owner} is the owning DAO: 0 bookmark, 1 file info, 2 index, 3 last played, 4 lesson,
 * 5 lesson played, any other value subject. A null seqNo lets SQLite give the row its id.
 */
public final class DaoRowAdapter extends EntityInsertAdapter {
   public final int kind;
   public final Object owner;

   public DaoRowAdapter(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Each query lists its columns in the order bind numbers them, with id and createDate always
    * last. Placeholders are 1-based.
    */
   @Override
   public final String createQuery() {
      switch (this.kind) {
         case 0:
            // OR ABORT makes a constraint violation fail this statement and leave the row out,
            // while earlier statements of the same transaction keep their changes.
            return "INSERT OR ABORT INTO `TB_BOOKMARK` (`userId`,`lessonId`,`lessonUniqueId`,`bookmarkTime`,`bookmarkText`,`id`,`createDate`) VALUES (?,?,?,?,?,?,?)";
         case 1:
            return "INSERT OR ABORT INTO `TB_FILE_INFO` (`subjectId`,`lessonId`,`lessonUniqueId`,`fileName`,`quality`,`downloadUrl`,`orderIndex`,`downloadOrder`,`registryDate`,`title`,`sequence`,`fileUniqueId`,`downloadState`,`downloadFileSize`,`originalFileSize`,`percent`,`downloadTime`,`externalMemorySaveYN`,`localPath`,`id`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         case 2:
            return "INSERT OR ABORT INTO `TB_INDEX` (`indexUniqueId`,`title`,`position`,`lessonId`,`id`,`createDate`) VALUES (?,?,?,?,?,?)";
         case 3:
            return "INSERT OR ABORT INTO `TB_LAST_PLAYED_INFO` (`lastPlayedTime`,`lessonUniqueId`,`playedMedGbn`,`playContGbn`,`lessonId`,`id`,`createDate`) VALUES (?,?,?,?,?,?,?)";
         case 4:
            return "INSERT OR ABORT INTO `TB_LESSON` (`lessonUniqueId`,`lessonName`,`captionFileName`,`lessonTime`,`lessonIndex`,`subjectOpenDate`,`subjectId`,`id`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?)";
         case 5:
            return "INSERT OR ABORT INTO `TB_LESSON_PLAYED_INFO` (`userId`,`lastPlayedTime`,`playingTime`,`subjectApplyId`,`lessonUniqueId`,`subjectId`,`startTime`,`endTime`,`playedMedGbn`,`playContGbn`,`syncSuccessYn`,`lessonId`,`playTypeGbn`,`previewCatCd`,`id`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT OR ABORT INTO `TB_SUBJECT` (`userId`,`subjectType`,`subjectUniqueId`,`subjectName`,`targetCode`,`learnStep`,`hasCaptionYn`,`orderIndex`,`subjectApplyId`,`LAST_DOWNLOAD_DATE`,`id`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   /** Binds values in the column order of createQuery; the last two are seqNo and createdDate. */
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      // last holds the highest per-table index bound, so the shared tail starts at last + 1.
      int last;
      switch (this.kind) {
         case 0: {
            BookmarkInfo bookmark = (BookmarkInfo)entity;
            text(statement, 1, bookmark.userId);
            number(statement, 2, bookmark.lessonId);
            text(statement, 3, bookmark.lessonUniqueId);
            number(statement, 4, bookmark.bookmarkTime);
            text(statement, 5, bookmark.bookmarkText);
            // Bookmark has 5 own columns, so id goes to 6 and createDate to 7, matching the 7
            // placeholders.
            last = 5;
            break;
         }
         case 1: {
            FileInfo fileInfo = (FileInfo)entity;
            number(statement, 1, fileInfo.subjectId);
            number(statement, 2, fileInfo.lessonId);
            text(statement, 3, fileInfo.lessonUniqueId);
            text(statement, 4, fileInfo.fileName);
            // Enums are stored by constant name, so renaming a constant changes the stored text.
            text(statement, 5, fileInfo.quality == null ? null : fileInfo.quality.name());
            text(statement, 6, fileInfo.downloadUrl);
            // Primitive fields are bound directly, and int values widen to long.
            statement.bindLong(7, (long)fileInfo.orderIndex);
            statement.bindLong(8, fileInfo.downloadOrder);
            text(statement, 9, fileInfo.registryDate);
            text(statement, 10, fileInfo.title);
            text(statement, 11, fileInfo.sequence);
            text(statement, 12, fileInfo.fileUniqueId);
            // state.value and syncYn go straight to bindText with no null branch, unlike the text
            // helper.
            statement.bindText(13, fileInfo.state.value);
            statement.bindLong(14, fileInfo.startedAt);
            statement.bindLong(15, fileInfo.finishedAt);
            // progress is widened to double for the percent column.
            statement.bindDouble(16, (double)fileInfo.progress);
            number(statement, 17, fileInfo.fileSize);
            statement.bindText(18, fileInfo.syncYn);
            text(statement, 19, fileInfo.localPath);
            // File info has 19 own columns, plus id at 20 and createDate at 21. The placeholder
            // position alone decides the column, so a field need not share its column's name.
            last = 19;
            break;
         }
         case 2: {
            IndexInfo2 index = (IndexInfo2)entity;
            text(statement, 1, index.indexUniqueId);
            text(statement, 2, index.title);
            number(statement, 3, index.position);
            number(statement, 4, index.lessonId);
            // Index: id at 5, createDate at 6.
            last = 4;
            break;
         }
         case 3: {
            LastPlayedInfo lastPlayed = (LastPlayedInfo)entity;
            statement.bindLong(1, lastPlayed.lastPlayedTime);
            text(statement, 2, lastPlayed.lessonUniqueId);
            text(statement, 3, lastPlayed.playedMedGbn);
            text(statement, 4, lastPlayed.playContGbn);
            number(statement, 5, lastPlayed.lessonId);
            // Last played: id at 6, createDate at 7.
            last = 5;
            break;
         }
         case 4: {
            LessonInfo2 lesson = (LessonInfo2)entity;
            text(statement, 1, lesson.lessonUniqueId);
            text(statement, 2, lesson.lessonName);
            text(statement, 3, lesson.captionFileName);
            statement.bindLong(4, lesson.lessonTime);
            statement.bindLong(5, (long)lesson.lessonIndex);
            text(statement, 6, lesson.subjectOpenDate);
            number(statement, 7, lesson.subjectId);
            // Lesson: id at 8, createDate at 9.
            last = 7;
            break;
         }
         case 5: {
            LessonPlayedInfo played = (LessonPlayedInfo)entity;
            text(statement, 1, played.userId);
            statement.bindLong(2, played.lastPlayedTime);
            number(statement, 3, played.playingTime);
            text(statement, 4, played.subjectApplyId);
            text(statement, 5, played.lessonUniqueId);
            statement.bindText(6, played.subjectId);
            text(statement, 7, played.startTime);
            text(statement, 8, played.endTime);
            text(statement, 9, played.playedMedGbn);
            text(statement, 10, played.playContGbn);
            text(statement, 11, played.syncSuccessYn);
            number(statement, 12, played.lessonId);
            statement.bindText(13, played.playTypeGbn);
            text(statement, 14, played.previewCatCd);
            // Lesson played: id at 15, createDate at 16.
            last = 14;
            break;
         }
         default: {
            SubjectInfo subject = (SubjectInfo)entity;
            text(statement, 1, subject.userId);
            text(statement, 2, subject.subjectType == null ? null : subject.subjectType.name());
            text(statement, 3, subject.subjectUniqueId);
            text(statement, 4, subject.subjectName);
            text(statement, 5, subject.targetCode);
            text(statement, 6, subject.learnStep);
            statement.bindText(7, subject.hasCaptionYn);
            statement.bindLong(8, (long)subject.orderIndex);
            text(statement, 9, subject.subjectApplyId);
            text(statement, 10, subject.lastDownloadDate);
            // Subject, which is also the case for every unknown kind: id at 11, createDate at 12.
            last = 10;
            break;
         }
      }
      // Every entity passed here must extend RecordBase to supply the shared id and createDate
      // tail.
      RecordBase record = (RecordBase)entity;
      // seqNo fills the id column.
      number(statement, last + 1, record.seqNo);
      // The date is stored as the number Converters.dateToTimestamp gives, and a null result binds
      // NULL.
      number(statement, last + 2, Converters.dateToTimestamp(record.createdDate));
   }

   /**
    * Null-safe text binding: null becomes SQL NULL rather than text.
    */
   private static void text(SQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindText(index, value);
      }
   }

   /**
    * Null-safe integer binding: any Number is cut to its long value, so a fractional value loses
    * its fraction.
    */
   private static void number(SQLiteStatement statement, int index, Number value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindLong(index, value.longValue());
      }
   }
}
