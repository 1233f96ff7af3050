/*
 * A lesson row whose fields are all mutable. The downloaded and played flags are left out of
 * equals, hashCode and toString, so toggling them never changes equality. The lesson id has no
 * field of its own: getLessonId and setLessonId read and write the inherited seqNo, which equals
 * ignores.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class LessonInfo2 extends RecordBase {

      public String lessonUniqueId;
      public String lessonName;
      public String captionFileName;
      public long lessonTime;
      public int lessonIndex;
      public String subjectOpenDate;
      public Integer subjectId;
      public boolean downloaded;
      public boolean played;

    // Each set bit of mask replaces the matching argument by its default
    public LessonInfo2(String lessonUniqueId, String lessonName, String captionFileName, long lessonTime, int lessonIndex, String subjectOpenDate, Integer subjectId, int mask) {
        // Bit 0 maps to lessonUniqueId and so on, up to bit 6 for subjectId. For example, mask
        // 0x48 (bits 3 and 6) zeroes lessonTime and nulls subjectId while keeping the other
        // arguments.
        if ((mask & ((1 << 0) | 0)) != 0) lessonUniqueId = null;
        if ((mask & ((1 << 1) | 0)) != 0) lessonName = null;
        if ((mask & ((1 << 2) | 0)) != 0) captionFileName = null;
        if ((mask & ((1 << 3) | 0)) != 0) lessonTime = 0;
        if ((mask & ((1 << 4) | 0)) != 0) lessonIndex = 0;
        if ((mask & ((1 << 5) | 0)) != 0) subjectOpenDate = null;
        if ((mask & ((1 << 6) | 0)) != 0) subjectId = null;

        this.lessonUniqueId = lessonUniqueId;
        this.lessonName = lessonName;
        this.captionFileName = captionFileName;
        this.lessonTime = lessonTime;
        this.lessonIndex = lessonIndex;
        this.subjectOpenDate = subjectOpenDate;
        this.subjectId = subjectId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LessonInfo2) {
                LessonInfo2 other = (LessonInfo2) obj;
                if (Intrinsics.areEqual(lessonUniqueId, other.lessonUniqueId))
                    if (Intrinsics.areEqual(lessonName, other.lessonName))
                        if (Intrinsics.areEqual(captionFileName, other.captionFileName))
                            if (lessonTime == other.lessonTime)
                                if (lessonIndex == other.lessonIndex)
                                    if (Intrinsics.areEqual(subjectOpenDate, other.subjectOpenDate))
                                        if (Intrinsics.areEqual(subjectId, other.subjectId))
                                            return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike the other records, the whole sum is multiplied by 31 once more at the end. Equal
        // lessons still get equal hashes, since the same seven fields are used.
        return ((((((((((((
                (lessonUniqueId != null ? lessonUniqueId.hashCode() : 0) * 31) + (lessonName != null ? lessonName.hashCode() : 0)) * 31) + (captionFileName != null ? captionFileName.hashCode() : 0)) * 31) + ((int) (lessonTime ^ (lessonTime >>> 32)))) * 31) + lessonIndex) * 31) + (subjectOpenDate != null ? subjectOpenDate.hashCode() : 0)) * 31) + (subjectId != null ? subjectId.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Lesson(lessonUniqueId=");
        // Appends a fixed subjectUniqueId=null entry, although the class has no such field.
        sb.append(lessonUniqueId).append(", lessonName=").append(lessonName).append(", captionFileName=").append(captionFileName).append(", lessonTime=").append(lessonTime).append(", lessonIndex=").append(lessonIndex).append(", subjectOpenDate=").append(subjectOpenDate).append(", subjectId=").append(subjectId).append(", subjectUniqueId=null");
        sb.append(")");
        return sb.toString();
    }

    /** The lesson's row id, as the sync code names it. */
    public final Integer getLessonId() {
        // Returns seqNo, so the id stays null until a row id is assigned, and two lessons with
        // different ids can still be equal.
        return seqNo;
    }

    public final void setLessonId(Integer lessonId) {
        // Writes straight into the inherited seqNo. This is the same slot that row-id handling
        // elsewhere reads.
        seqNo = lessonId;
    }
}
