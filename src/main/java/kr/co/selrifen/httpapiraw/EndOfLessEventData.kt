/*
 * Holds five optional strings that Moshi reads from JSON and that Android components pass to each
 * other as a Parcelable. Each field defaults to null, so missing JSON keys are allowed.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel stores values by position, not by name.
 */
package kr.co.selrifen.httpapiraw

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndOfLessEventData(
    @Json(name = "bnrImgId") val bnrImgId: String? = null,
    @Json(name = "bnrImgUrl") val bnrImgUrl: String? = null,
    @Json(name = "bnrTgtUrl") val bnrTgtUrl: String? = null,
    @Json(name = "bnrOpnYn") val bnrOpnYn: String? = null,
    @Json(name = "appOpnGbn") val appOpnGbn: String? = null,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EndOfLessEventData> = object : Parcelable.Creator<EndOfLessEventData> {
            // Reads the fields in the order writeToParcel wrote them: bnrImgId, bnrImgUrl,
            // bnrTgtUrl, bnrOpnYn, appOpnGbn; a null that was written is read back as null.
            override fun createFromParcel(source: Parcel) = EndOfLessEventData(
                source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<EndOfLessEventData>(size)
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(this@EndOfLessEventData.bnrImgId)
        writeString(this@EndOfLessEventData.bnrImgUrl)
        writeString(this@EndOfLessEventData.bnrTgtUrl)
        writeString(this@EndOfLessEventData.bnrOpnYn)
        writeString(this@EndOfLessEventData.appOpnGbn)
    }

}
