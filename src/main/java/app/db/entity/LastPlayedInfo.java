/*
 * Records when a lesson was last played, along with two code strings that are not interpreted
 * here. lastPlayedTime is the only mutable field, yet it takes part in equals and hashCode, so
 * updating it changes both the object's equality and its hash.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class LastPlayedInfo extends RecordBase {

      public long lastPlayedTime;
      public final String lessonUniqueId;
      public final String playedMedGbn;
      public final String playContGbn;
      public final Integer lessonId;

    public LastPlayedInfo(long lastPlayedTime, String lessonUniqueId, String playedMedGbn, String playContGbn, Integer lessonId) {
        this.lastPlayedTime = lastPlayedTime;
        this.lessonUniqueId = lessonUniqueId;
        this.playedMedGbn = playedMedGbn;
        this.playContGbn = playContGbn;
        this.lessonId = lessonId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LastPlayedInfo) {
                LastPlayedInfo other = (LastPlayedInfo) obj;
                // lastPlayedTime is compared first as a primitive long. The four object fields are
                // then compared null-safely, with two nulls matching.
                if (lastPlayedTime == other.lastPlayedTime)
                    if (Intrinsics.areEqual(lessonUniqueId, other.lessonUniqueId))
                        if (Intrinsics.areEqual(playedMedGbn, other.playedMedGbn))
                            if (Intrinsics.areEqual(playContGbn, other.playContGbn))
                                if (Intrinsics.areEqual(lessonId, other.lessonId))
                                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // lastPlayedTime is folded to an int by XOR of its two halves, like Long.hashCode. For
        // example, a time of 0 with all other fields null gives 0.
        return (((((((((int) (lastPlayedTime ^ (lastPlayedTime >>> 32))) * 31) + (lessonUniqueId != null ? lessonUniqueId.hashCode() : 0)) * 31) + (playedMedGbn != null ? playedMedGbn.hashCode() : 0)) * 31) + (playContGbn != null ? playContGbn.hashCode() : 0)) * 31) + (lessonId != null ? lessonId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LastPlayedInfo(lastPlayedTime=" + lastPlayedTime + ", lessonUniqueId=" + lessonUniqueId + ", playedMedGbn=" + playedMedGbn + ", playContGbn=" + playContGbn + ", lessonId=" + lessonId + ")";
    }
}
