package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.CropBindingBase

@JsonClass(generateAdapter = true)
data class RawAppVersion(
    private val resultCd: String?,
    private val dataExists: String?,
    @Json(name = "result_set") val result_set: List<RawAppVersionRecord?> = emptyList(),
) : CropBindingBase {
    /**
     * Exposes the private resultCd and dataExists through CropBindingBase, and the adapter reads
     * them back through these getters.
     */
    override fun getDataExists(): String? {
        return dataExists
    }

    override fun getResultCd(): String? {
        return resultCd
    }
}
