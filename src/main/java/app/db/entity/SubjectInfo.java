/*
 * A subject row with two constructors: a full one, and a mask-based one that fills in defaults.
 * The full constructor rejects a null hasCaptionYn. The mask constructor substitutes "N" for it
 * when bit 6 is set, and always passes orderIndex 0 and a null lastDownloadDate. orderIndex and
 * selected are mutable: orderIndex takes part in equals and hashCode, selected does not.
 */
package app.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectInfo extends RecordBase {

      public final String userId;
      public final SubjectType subjectType;
      public final String subjectUniqueId;
      public final String subjectName;
      public final String targetCode;
      public final String learnStep;
      public final String hasCaptionYn;
      public int orderIndex;
      public final String subjectApplyId;
      public final String lastDownloadDate;
      public boolean selected;

    // Each set bit of mask replaces the matching argument by its default
    public SubjectInfo(String userId, SubjectType subjectType, String subjectUniqueId, String subjectName, String targetCode, String learnStep, String hasCaptionYn, String subjectApplyId, int mask) {
        // Only bits 5, 6 and 8 are read. For example, mask 0x160 (bits 5, 6 and 8) yields
        // learnStep null, hasCaptionYn "N" and subjectApplyId null. If bit 6 is clear and
        // hasCaptionYn is null, the delegated constructor throws.
        this(userId, subjectType, subjectUniqueId, subjectName, targetCode, (mask & ((1 << 5) | 0)) != 0 ? null : learnStep, (mask & ((1 << 6) | 0)) != 0 ? "N" : hasCaptionYn, 0, (mask & ((1 << 8) | 0)) != 0 ? null : subjectApplyId, null);
    }

    public SubjectInfo(String userId, SubjectType subjectType, String subjectUniqueId, String subjectName, String targetCode, String learnStep, String hasCaptionYn, int orderIndex, String subjectApplyId, String lastDownloadDate) {
        // Throws before any field is assigned when hasCaptionYn is null. This guarantee is what
        // lets hashCode call hasCaptionYn.hashCode without a guard.
        Intrinsics.checkNotNullParameter(hasCaptionYn, "hasCaptionYn");
        this.userId = userId;
        this.subjectType = subjectType;
        this.subjectUniqueId = subjectUniqueId;
        this.subjectName = subjectName;
        this.targetCode = targetCode;
        this.learnStep = learnStep;
        this.hasCaptionYn = hasCaptionYn;
        this.orderIndex = orderIndex;
        this.subjectApplyId = subjectApplyId;
        this.lastDownloadDate = lastDownloadDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubjectInfo) {
                SubjectInfo other = (SubjectInfo) obj;
                // Compares ten values: subjectType by enum identity, orderIndex as a primitive,
                // and the rest null-safely, stopping at the first mismatch.
                if (Intrinsics.areEqual(userId, other.userId))
                    if (subjectType == other.subjectType)
                        if (Intrinsics.areEqual(subjectUniqueId, other.subjectUniqueId))
                            if (Intrinsics.areEqual(subjectName, other.subjectName))
                                if (Intrinsics.areEqual(targetCode, other.targetCode))
                                    if (Intrinsics.areEqual(learnStep, other.learnStep))
                                        if (Intrinsics.areEqual(hasCaptionYn, other.hasCaptionYn))
                                            if (orderIndex == other.orderIndex)
                                                if (Intrinsics.areEqual(subjectApplyId, other.subjectApplyId))
                                                    if (Intrinsics.areEqual(lastDownloadDate, other.lastDownloadDate))
                                                        return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based scheme. hasCaptionYn and orderIndex enter unguarded because
        // neither can be null, while any other null field adds 0.
        return ((((((((((((((((
                ((userId != null ? userId.hashCode() : 0) * 31)
                        + (subjectType != null ? subjectType.hashCode() : 0)) * 31)
                        + (subjectUniqueId != null ? subjectUniqueId.hashCode() : 0)) * 31)
                        + (subjectName != null ? subjectName.hashCode() : 0)) * 31)
                        + (targetCode != null ? targetCode.hashCode() : 0)) * 31)
                        + (learnStep != null ? learnStep.hashCode() : 0)) * 31)
                        + hasCaptionYn.hashCode()) * 31)
                        + orderIndex)
                        * 31)
                        + (subjectApplyId != null ? subjectApplyId.hashCode() : 0)) * 31)
                + (lastDownloadDate != null ? lastDownloadDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Subject(userId=");
        // Prints lastDownloadDate under the label LAST_DOWNLOAD_DATE, unlike the camel-case labels
        // used for the other fields.
        sb.append(userId).append(", subjectType=").append(subjectType).append(", subjectUniqueId=").append(subjectUniqueId).append(", subjectName=").append(subjectName).append(", targetCode=").append(targetCode).append(", learnStep=").append(learnStep).append(", hasCaptionYn=").append(hasCaptionYn).append(", orderIndex=").append(orderIndex).append(", subjectApplyId=").append(subjectApplyId).append(", LAST_DOWNLOAD_DATE=").append(lastDownloadDate).append(")");
        return sb.toString();
    }
}
