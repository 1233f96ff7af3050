/*
 * Parcelable value made of an index id, a title and a long position. writeToParcel writes the two
 * strings and then the position. CREATOR reads them back in that same order before calling the
 * constructor, whose parameter order differs.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IndexInfo2 implements Parcelable {
    public final String indexId;
    public final String title;
    public final long position;
    public static final Creator<IndexInfo2> CREATOR = new Creator<IndexInfo2>() {
        @Override
        public IndexInfo2 createFromParcel(Parcel in) {
            // Both strings are read into locals first because readLong must come after them, even
            // though the constructor takes position first.
            String indexId = in.readString(), title = in.readString();
            return new IndexInfo2(in.readLong(), indexId, title);
        }

        @Override
        public IndexInfo2[] newArray(int size) {
            return new IndexInfo2[size];
        }
    };

    public IndexInfo2(long position, String indexId, String title) {
        Intrinsics.checkNotNullParameter(indexId, "indexId");
        Intrinsics.checkNotNullParameter(title, "title");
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
        // Example: id a1, title Intro and position 3000 print as IndexInfo(indexId='a1',
        // title='Intro', position=3000).
        return "IndexInfo(indexId='" + indexId + "', title='" + title + "', position=" + position + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(indexId);
        parcel.writeString(title);
        parcel.writeLong(position);
    }
}
