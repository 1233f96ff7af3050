/*
 * Holds one bookmark as five immutable, nullable values, plus the row id and creation date
 * inherited from RecordBase. equals, hashCode and toString use only the five constructor values.
 * Two bookmarks that differ only in seqNo or createdDate are therefore equal and hash alike.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkInfo extends RecordBase {

      public final String userId;
      public final Integer lessonId;
      public final String lessonUniqueId;
      public final Integer bookmarkTime;
      public final String bookmarkText;

    public BookmarkInfo(String userId, Integer lessonId, String lessonUniqueId, Integer bookmarkTime, String bookmarkText) {
        this.userId = userId;
        this.lessonId = lessonId;
        this.lessonUniqueId = lessonUniqueId;
        this.bookmarkTime = bookmarkTime;
        this.bookmarkText = bookmarkText;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the object must be a BookmarkInfo and every
        // field must match, with two nulls counting as a match.
        if (this != obj) {
            if (obj instanceof BookmarkInfo) {
                BookmarkInfo other = (BookmarkInfo) obj;
                if (Intrinsics.areEqual(userId, other.userId))
                    if (Intrinsics.areEqual(lessonId, other.lessonId))
                        if (Intrinsics.areEqual(lessonUniqueId, other.lessonUniqueId))
                            if (Intrinsics.areEqual(bookmarkTime, other.bookmarkTime))
                                if (Intrinsics.areEqual(bookmarkText, other.bookmarkText))
                                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial over the same five fields that equals uses, so equal
        // objects get equal hashes. A null field adds 0, so a bookmark with all fields null hashes
        // to 0.
        return (((((
                ((userId != null ? userId.hashCode() : 0) * 31)
                        + (lessonId != null ? lessonId.hashCode() : 0)) * 31)
                + (lessonUniqueId != null ? lessonUniqueId.hashCode() : 0)) * 31
                + (bookmarkTime != null ? bookmarkTime.hashCode() : 0)) * 31)
                + (bookmarkText != null ? bookmarkText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is Bookmark rather than the class name, and absent fields print as null.
        StringBuilder sb = new StringBuilder("Bookmark(userId=");
        sb.append(userId).append(", lessonId=")
                .append(lessonId).append(", lessonUniqueId=")
                .append(lessonUniqueId).append(", bookmarkTime=")
                .append(bookmarkTime).append(", bookmarkText=");
        sb.append(bookmarkText).append(")");
        return sb.toString();
    }
}
