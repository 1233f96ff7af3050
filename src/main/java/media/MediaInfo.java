/*
 * Parcelable holding one media item's fields plus a running play clock. Most fields are fixed at
 * construction, while duration, chapterList, position, sendHalfHistory and playStartTime can
 * change later. The clock keeps startTime, where -1 means stopped, and accumulatedPlayTime:
 * markStartTime starts it, and accumulatePlayTime adds the elapsed wall-clock time and then
 * restarts or stops it. writeToParcel and CREATOR must keep the same field order. The clock fields
 * are not parceled, so a copy read from a Parcel starts stopped at zero.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo implements Parcelable {
    public final String mediaUrl;
    public final String mediaTitle;
    public final String registrationDate;
    public long duration;
    /**
     * Raw list whose elements must be Parcelable, since writeToParcel iterates it as
     * List<Parcelable>. Null is allowed and is written as a 0 flag.
     */
    public List chapterList;
    public long position;
    public final String subjectTitle;
    public final String lessonId;
    public final String quality;
    public final long totalPlayTime;
    public boolean sendHalfHistory;
    /**
     * Wall-clock millis when the clock last started, or -1 while it is stopped; the full
     * constructor sets it to -1.
     */
    public long startTime;
    public long accumulatedPlayTime;
    public final Integer sequenceIndex;

    public final String subtitleUrl;
    public final boolean mp3Media;
    public final int type;
    public String playStartTime;

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            int type = in.readInt();
            String mediaUrl = in.readString(), subtitleUrl = in.readString(), title = in.readString(), registrationDate = in.readString();
            long duration = in.readLong();
            ArrayList chapterList = null;
            // A zero flag means the list was null. Otherwise the next int is the element count, so
            // a 1 followed by 0 gives an empty list.
            if (in.readInt() != 0) {
                chapterList = new ArrayList();
                for (int i = in.readInt(); i > 0; i--) chapterList.add(in.readParcelable(MediaInfo.class.getClassLoader()));
            }
            // Java evaluates arguments left to right, so these reads follow the writeToParcel
            // order. The last argument reads a flag and only then reads the sequenceIndex value,
            // or yields null.
            return new MediaInfo(type, mediaUrl, subtitleUrl, title, registrationDate, duration, chapterList, in.readLong(), in.readString(),
                    in.readInt() != 0, in.readString(), in.readString(), in.readLong(), in.readInt() != 0, in.readString(),
                    in.readInt() != 0 ? in.readInt() : null);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    // Arguments whose bit is set in defaultsMask are replaced by their default values.
    public MediaInfo(int type, String mediaUrl, String subtitleUrl, String title, String registrationDate, long duration, List chapterList, long position, String subjectTitle, boolean mp3Media, String lessonId, String quality, long totalPlayTime, boolean sendHalfHistory, Integer sequenceIndex, int defaultsMask) {
        // Bits map to arguments as follows: 4 subtitleUrl, 16 registrationDate, 32 duration, 64
        // chapterList, 128 position, 256 subjectTitle, 512 mp3Media, 2048 quality, 4096
        // totalPlayTime, 8192 sendHalfHistory and 32768 sequenceIndex. Example: mask 132 is 4 plus
        // 128, giving a null subtitleUrl and position 0 with every other argument passed through.
        // playStartTime is always set to an empty string.
        this(type, mediaUrl, (defaultsMask & 4) != 0 ? null : subtitleUrl, title, (defaultsMask & 16) != 0 ? "" : registrationDate, (defaultsMask & 32) != 0 ? 0L : duration, (defaultsMask & 64) != 0 ? null : chapterList, (defaultsMask & 128) != 0 ? 0L : position, (defaultsMask & 256) != 0 ? "" : subjectTitle, (defaultsMask & 512) != 0 ? false : mp3Media, lessonId, (defaultsMask & 2048) != 0 ? "" : quality, (defaultsMask & 4096) != 0 ? 0L : totalPlayTime, (defaultsMask & 8192) != 0 ? false : sendHalfHistory, "", (defaultsMask & 32768) != 0 ? null : sequenceIndex);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void markStartTime() {
        // Only a stopped clock is started, so calling it again while running keeps the earlier
        // start time.
        if (this.startTime == -1) {
            this.startTime = System.currentTimeMillis();
        }
    }

    public final long accumulatePlayTime(boolean restart) {
        // A stopped clock (-1) adds nothing, and the current total is returned unchanged.
        if (this.startTime > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: startTime 1000, now 4000 and a total of 500 give 3500. restart then sets
            // startTime to 4000; otherwise it goes back to -1.
            this.accumulatedPlayTime = (currentTimeMillis - this.startTime) + this.accumulatedPlayTime;
            if (restart) {
                this.startTime = currentTimeMillis;
            } else {
                this.startTime = -1;
            }
        }
        return this.accumulatedPlayTime;
    }

    /** The play clock as the player's listener names it: startProgress starts it, stopProgress stops or restarts it. */
    public final void startProgress() {
        markStartTime();
    }

    /**
     * Ends or restarts the current span through accumulatePlayTime and ignores the total it
     * returns.
     */
    public final void stopProgress(boolean restart) {
        accumulatePlayTime(restart);
    }

    @Override
    public final String toString() {
        long duration = this.duration;
        List chapterList = this.chapterList;
        long position = this.position;
        boolean sendHalfHistory = this.sendHalfHistory;
        String playStartTime = this.playStartTime;
        long totalTime = this.accumulatedPlayTime;
        long startTime = this.startTime;
        StringBuilder sb = new StringBuilder();
        // The leading newline yields a blank first line, which trimIndent removes. Because the
        // MediaInfo( line has no indent, the four-space field indents stay.
        sb.append("\nMediaInfo(\n    type=");
        sb.append(this.type);
        sb.append(", \n    mediaUrl='");
        sb.append(this.mediaUrl);
        sb.append("', \n    subtitleUrl=");
        sb.append(this.subtitleUrl);
        sb.append(", \n    title='");
        sb.append(this.mediaTitle);
        sb.append("', \n    registrationDate='");
        sb.append(this.registrationDate);
        sb.append("', \n    duration=");
        sb.append(duration);
        sb.append(", \n    chapterList=");
        sb.append(chapterList);
        sb.append(", \n    position=");
        sb.append(position);
        sb.append(", \n    subjectTitle='");
        sb.append(this.subjectTitle);
        sb.append("', \n    mp3Media=");
        sb.append(this.mp3Media);
        sb.append(", \n    lessonId='");
        sb.append(this.lessonId);
        sb.append("', \n    quality='");
        sb.append(this.quality);
        sb.append("', \n    totalPlayTime=");
        sb.append(this.totalPlayTime);
        sb.append(", \n    sendHalfHistory=");
        sb.append(sendHalfHistory);
        sb.append(", \n    playStartTime='");
        sb.append(playStartTime);
        sb.append("', \n    totalTime=");
        sb.append(totalTime);
        sb.append(", \n    startTime=");
        sb.append(startTime);
        sb.append("\n)");
        return kotlin.text.StringsKt.trimIndent(sb.toString());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match createFromParcel exactly; startTime and accumulatedPlayTime
        // are not written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.type);
        parcel.writeString(this.mediaUrl);
        parcel.writeString(this.subtitleUrl);
        parcel.writeString(this.mediaTitle);
        parcel.writeString(this.registrationDate);
        parcel.writeLong(this.duration);
        List<Parcelable> list = this.chapterList;
        // A presence flag precedes the list: 0 for null, or else 1, then the size and then each
        // element.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (Parcelable chapter : list) {
                parcel.writeParcelable(chapter, flags);
            }
        }
        parcel.writeLong(this.position);
        parcel.writeString(this.subjectTitle);
        parcel.writeInt(this.mp3Media ? 1 : 0);
        parcel.writeString(this.lessonId);
        parcel.writeString(this.quality);
        parcel.writeLong(this.totalPlayTime);
        parcel.writeInt(this.sendHalfHistory ? 1 : 0);
        parcel.writeString(this.playStartTime);
        Integer sequenceIndex = this.sequenceIndex;
        // sequenceIndex uses the same flag scheme: 0 alone for null, or 1 followed by the value.
        if (sequenceIndex == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(sequenceIndex);

    }

    public MediaInfo(int type, String mediaUrl, String subtitleUrl, String title, String registrationDate, long duration,
                     List chapterList, long position, String subjectTitle, boolean mp3Media, String
                             lessonId, String quality, long totalPlayTime,
                     boolean sendHalfHistory, String playStartTime, Integer sequenceIndex) {
        // These checks throw on a null mediaUrl, title, registrationDate, subjectTitle, lessonId,
        // quality or playStartTime; subtitleUrl, chapterList and sequenceIndex may be null.
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(registrationDate, "registrationDate");
        Intrinsics.checkNotNullParameter(subjectTitle, "subjectTitle");
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        Intrinsics.checkNotNullParameter(quality, "quality");
        Intrinsics.checkNotNullParameter(playStartTime, "playStartTime");
        this.type = type;
        this.mediaUrl = mediaUrl;
        this.subtitleUrl = subtitleUrl;
        this.mediaTitle = title;
        this.registrationDate = registrationDate;
        this.duration = duration;
        this.chapterList = chapterList;
        this.position = position;
        this.subjectTitle = subjectTitle;
        this.mp3Media = mp3Media;
        this.lessonId = lessonId;
        this.quality = quality;
        this.totalPlayTime = totalPlayTime;
        this.sendHalfHistory = sendHalfHistory;
        this.playStartTime = playStartTime;
        this.sequenceIndex = sequenceIndex;
        // Every new instance, including one read from a Parcel, starts with the clock stopped.
        this.startTime = -1L;
    }

}
