/*
 * Result code plus a nullable count, compared by value through hand-written equals and hashCode.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import api.ApiResult

@JsonClass(generateAdapter = true)
class RawMyNewCnt(
    val newCnt: Int?,
    override val resultCd: String?
) : ApiResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawMyNewCnt) return false
        return resultCd == other.resultCd && newCnt == other.newCnt
    }

    /**
     * Null fields hash as 0; resultCd null and newCnt 3 gives 3.
     */
    override fun hashCode(): Int = (resultCd?.hashCode() ?: 0) * 31 + (newCnt?.hashCode() ?: 0)

    override fun toString(): String = "RawMyNewCnt(resultCd=$resultCd, newCnt=$newCnt)"
}
