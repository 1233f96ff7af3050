/*
 * Describes one downloadable media file of a lesson together with its download progress. The
 * constructor sets the identity and source values and starts the state at WAIT. localPath,
 * fileSize, progress, the timestamps, checked, state and syncYn are left out of equals and
 * hashCode, so a file keeps its equality and hash while it downloads. fileName and downloadOrder
 * are mutable yet are part of both, so changing either while the object is a hash key moves it to
 * a different bucket.
 */
package app.db.entity;

import constant.DownloadQuality;
import constant.DownloadState;
import kotlin.jvm.internal.Intrinsics;

public final class FileInfo extends RecordBase {

      public final Integer subjectId;
      public final Integer lessonId;
      public final String lessonUniqueId;
      public String fileName;
      public final DownloadQuality quality;
      public final String downloadUrl;
      public final int orderIndex;
      public long downloadOrder;
      public final String registryDate;
      public final String title;
      public final String sequence;
      public final String fileUniqueId;
      public String localPath;
      public Long fileSize;
      public float progress;
      public long startedAt;
      public long finishedAt;
      public boolean checked;
      public DownloadState state;

    public FileInfo(Integer subjectId, Integer lessonId, String lessonUniqueId, String fileName, DownloadQuality quality, String downloadUrl, int orderIndex, long downloadOrder, String registryDate, String title, String sequence, String fileUniqueId) {
        this.subjectId = subjectId;
        this.lessonId = lessonId;
        this.lessonUniqueId = lessonUniqueId;
        this.fileName = fileName;
        this.quality = quality;
        this.downloadUrl = downloadUrl;
        this.orderIndex = orderIndex;
        this.downloadOrder = downloadOrder;
        this.registryDate = registryDate;
        this.title = title;
        this.sequence = sequence;
        this.fileUniqueId = fileUniqueId;

        // Every new file starts in WAIT. FileSelection.pickBestFile only considers files whose
        // state has reached SUCCESS.
        this.state = DownloadState.WAIT;
    }

      /**
       * Defaults to "N". Although it is declared after the constructor, field initializers still
       * run before the constructor body, so the value is set by the time the constructor finishes.
       */
      public String syncYn = "N";

    public final void setSyncYn(String str) {
        // Throws if str is null, so syncYn can never be set to null through this setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        syncYn = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the twelve constructor values in declaration order and stops at the first
        // mismatch. quality is compared by reference, orderIndex and downloadOrder as primitives,
        // and the rest null-safely.
        if (this != obj) {
            if (obj instanceof FileInfo) {
                FileInfo other = (FileInfo) obj;
                if (Intrinsics.areEqual(subjectId, other.subjectId))
                    if (Intrinsics.areEqual(lessonId, other.lessonId))
                        if (Intrinsics.areEqual(lessonUniqueId, other.lessonUniqueId))
                            if (Intrinsics.areEqual(fileName, other.fileName))
                                if (quality == other.quality)
                                    if (Intrinsics.areEqual(downloadUrl, other.downloadUrl))
                                        if (orderIndex == other.orderIndex)
                                            if (downloadOrder == other.downloadOrder)
                                                if (Intrinsics.areEqual(registryDate, other.registryDate))
                                                    if (Intrinsics.areEqual(title, other.title))
                                                        if (Intrinsics.areEqual(sequence, other.sequence))
                                                            if (Intrinsics.areEqual(fileUniqueId, other.fileUniqueId))
                                                                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // downloadOrder is folded into an int by XOR of its high and low 32 bits, as Long.hashCode
        // does. For example, downloadOrder 5 contributes 5, while 1L<<32 contributes 1. orderIndex
        // is added directly as an int.
        return (((((((((((((((((((
                (((subjectId != null ? subjectId.hashCode() : 0) * 31)
                        + (lessonId != null ? lessonId.hashCode() : 0)) * 31)
                + (lessonUniqueId != null ? lessonUniqueId.hashCode() : 0)) * 31)
                + (fileName != null ? fileName.hashCode() : 0)) * 31)
                + (quality != null ? quality.hashCode() : 0)) * 31)
                + (downloadUrl != null ? downloadUrl.hashCode() : 0)) * 31)
                + orderIndex) * 31)
                + ((int) ((downloadOrder >>> 32) ^ downloadOrder))) * 31)
                + (registryDate != null ? registryDate.hashCode() : 0)) * 31)
                + (title != null ? title.hashCode() : 0)) * 31)
                + (sequence != null ? sequence.hashCode() : 0)) * 31)
                + (fileUniqueId != null ? fileUniqueId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints only the twelve constructor values. Progress fields such as state, localPath and
        // syncYn do not appear.
        StringBuilder sb = new StringBuilder("FileInfo(subjectId=");
        sb.append(subjectId).append(", lessonId=")
                .append(lessonId).append(", lessonUniqueId=")
                .append(lessonUniqueId).append(", fileName=")
                .append(fileName).append(", quality=")
                .append(quality).append(", downloadUrl=")
                .append(downloadUrl).append(", orderIndex=")
                .append(orderIndex).append(", downloadOrder=")
                .append(downloadOrder).append(", registryDate=")
                .append(registryDate).append(", title=")
                .append(title).append(", sequence=");
        sb.append(sequence).append(", fileUniqueId=")
                .append(fileUniqueId)
                .append(")");
        return sb.toString();
    }
}
