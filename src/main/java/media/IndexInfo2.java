package media;

import a8.l;

import android.os.Parcel;
import android.os.Parcelable;

import collections.m_2;

public final class IndexInfo2 implements Parcelable {
    public final String indexId;
    public final String title;
    public final long position;
    public static final Creator<IndexInfo2> CREATOR = new l(26);

    /**
     * The position argument comes first here, unlike the field order.
     */
    public IndexInfo2(long position, String indexId, String title) {
        m_2.e(indexId, "indexId");
        m_2.e(title, "title");
        this.indexId = indexId;
        this.title = title;
        this.position = position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "IndexInfo(indexId='" + indexId + "', title='" + title + "', position=" + position + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        m_2.e(parcel, "dest");
        parcel.writeString(indexId);
        parcel.writeString(title);
        parcel.writeLong(position);
    }
}
