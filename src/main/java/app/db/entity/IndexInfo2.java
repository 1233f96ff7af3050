/*
 * An immutable index entry holding four nullable values. equals, hashCode and toString use exactly
 * these four values and ignore the inherited seqNo and createdDate, so entries from different rows
 * can be equal.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class IndexInfo2 extends RecordBase {

      public final String indexUniqueId;
      public final String title;
      public final Integer position;
      public final Integer lessonId;

    public IndexInfo2(String indexUniqueId, String title, Integer position, Integer lessonId) {
        this.indexUniqueId = indexUniqueId;
        this.title = title;
        this.position = position;
        this.lessonId = lessonId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IndexInfo2) {
                IndexInfo2 other = (IndexInfo2) obj;
                // Each pair is compared null-safely, with two nulls matching. The check stops at
                // the first mismatch.
                if (Intrinsics.areEqual(indexUniqueId, other.indexUniqueId))
                    if (Intrinsics.areEqual(title, other.title))
                        if (Intrinsics.areEqual(position, other.position))
                            if (Intrinsics.areEqual(lessonId, other.lessonId))
                                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with 31 in declaration order. For example, if only position is set
        // and equals 2, the hash is 2*31 = 62.
        return (((
                ((indexUniqueId != null ? indexUniqueId.hashCode() : 0) * 31)
                        + (title != null ? title.hashCode() : 0)) * 31)
                + (position != null ? position.hashCode() : 0)) * 31
                + (lessonId != null ? lessonId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label is Index rather than the class name.
        return "Index(indexUniqueId=" + indexUniqueId + ", title=" + title + ", position=" + position + ", lessonId=" + lessonId + ")";
    }
}
