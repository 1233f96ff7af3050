/*
 * One playback record holding a user, a lesson, a subject, times, a playing duration and several
 * code strings. The constructor requires subjectId and playTypeGbn to be non-null; every other
 * reference may be null. playingTime, endTime and lessonId are mutable and take part in equals and
 * hashCode, so changing them changes equality and hash. The row id is exposed through getId and
 * setId over the inherited seqNo, which is separate from lessonId and from equality.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class LessonPlayedInfo extends RecordBase {

      public final String userId;
      public final long lastPlayedTime;
      public Integer playingTime;
      public final String subjectApplyId;
      public final String lessonUniqueId;
      public final String subjectId;
      public final String startTime;
      public String endTime;
      public final String playedMedGbn;
      public final String playContGbn;
      public final String syncSuccessYn;
      public Integer lessonId;
      public final String playTypeGbn;
      public final String previewCatCd;

    public LessonPlayedInfo(String userId, long lastPlayedTime, Integer playingTime, String subjectApplyId, String lessonUniqueId, String subjectId, String startTime, String endTime, String playedMedGbn, String playContGbn, String syncSuccessYn, Integer lessonId, String playTypeGbn, String previewCatCd) {
        // Both checks run before any field is assigned. A null subjectId or playTypeGbn therefore
        // throws and no object is built, which is what lets hashCode skip null guards for these
        // two.
        Intrinsics.checkNotNullParameter(subjectId, "subjectId");
        Intrinsics.checkNotNullParameter(playTypeGbn, "playTypeGbn");
        this.userId = userId;
        this.lastPlayedTime = lastPlayedTime;
        this.playingTime = playingTime;
        this.subjectApplyId = subjectApplyId;
        this.lessonUniqueId = lessonUniqueId;
        this.subjectId = subjectId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.playedMedGbn = playedMedGbn;
        this.playContGbn = playContGbn;
        this.syncSuccessYn = syncSuccessYn;
        this.lessonId = lessonId;
        this.playTypeGbn = playTypeGbn;
        this.previewCatCd = previewCatCd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LessonPlayedInfo) {
                LessonPlayedInfo other = (LessonPlayedInfo) obj;
                // All fourteen constructor values must match. lastPlayedTime is compared as a
                // primitive, the rest null-safely, and the check stops at the first mismatch.
                if (Intrinsics.areEqual(userId, other.userId))
                    if (lastPlayedTime == other.lastPlayedTime)
                        if (Intrinsics.areEqual(playingTime, other.playingTime))
                            if (Intrinsics.areEqual(subjectApplyId, other.subjectApplyId))
                                if (Intrinsics.areEqual(lessonUniqueId, other.lessonUniqueId))
                                    if (Intrinsics.areEqual(subjectId, other.subjectId))
                                        if (Intrinsics.areEqual(startTime, other.startTime))
                                            if (Intrinsics.areEqual(endTime, other.endTime))
                                                if (Intrinsics.areEqual(playedMedGbn, other.playedMedGbn))
                                                    if (Intrinsics.areEqual(playContGbn, other.playContGbn))
                                                        if (Intrinsics.areEqual(syncSuccessYn, other.syncSuccessYn))
                                                            if (Intrinsics.areEqual(lessonId, other.lessonId))
                                                                if (Intrinsics.areEqual(playTypeGbn, other.playTypeGbn))
                                                                    if (Intrinsics.areEqual(previewCatCd, other.previewCatCd))
                                                                        return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subjectId and playTypeGbn are hashed without a null guard, relying on the constructor
        // check. lastPlayedTime is folded like Long.hashCode, and every other null field
        // contributes 0.
        return (((((((((((((((((((((((((
                (userId != null ? userId.hashCode() : 0) * 31)
                        + ((int) (lastPlayedTime ^ (lastPlayedTime >>> 32)))) * 31)
                        + (playingTime != null ? playingTime.hashCode() : 0)) * 31)
                        + (subjectApplyId != null ? subjectApplyId.hashCode() : 0)) * 31)
                        + (lessonUniqueId != null ? lessonUniqueId.hashCode() : 0)) * 31)
                        + subjectId.hashCode()) * 31)
                        + (startTime != null ? startTime.hashCode() : 0)) * 31)
                        + (endTime != null ? endTime.hashCode() : 0)) * 31)
                        + (playedMedGbn != null ? playedMedGbn.hashCode() : 0)) * 31)
                        + (playContGbn != null ? playContGbn.hashCode() : 0)) * 31)
                        + (syncSuccessYn != null ? syncSuccessYn.hashCode() : 0)) * 31)
                        + (lessonId != null ? lessonId.hashCode() : 0)) * 31)
                        + playTypeGbn.hashCode()) * 31)
                + (previewCatCd != null ? previewCatCd.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LessonPlayedInfo(userId=");
        // Prints every constructor value in declaration order. seqNo and createdDate are not
        // printed.
        sb.append(userId).append(", lastPlayedTime=").append(lastPlayedTime).append(", playingTime=").append(playingTime).append(", subjectApplyId=").append(subjectApplyId).append(", lessonUniqueId=").append(lessonUniqueId).append(", subjectId=").append(subjectId).append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", playedMedGbn=").append(playedMedGbn).append(", playContGbn=").append(playContGbn).append(", syncSuccessYn=").append(syncSuccessYn).append(", lessonId=").append(lessonId).append(", playTypeGbn=").append(playTypeGbn).append(", previewCatCd=");
        sb.append(previewCatCd).append(")");
        return sb.toString();
    }

    /** The record's row id. */
    public final Integer getId() {
        // Returns seqNo, not lessonId. A fresh record has a null seqNo until setId or other code
        // assigns it.
        return seqNo;
    }

    public final void setId(Integer id) {
        // Only the inherited row id changes, so equals and hashCode are unaffected.
        seqNo = id;
    }
}
