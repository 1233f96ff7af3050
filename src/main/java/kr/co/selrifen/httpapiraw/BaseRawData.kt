package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import response.ResultCodeHolder

/**
 * resultCd may be null, and an absent key leaves it null.
 */
@JsonClass(generateAdapter = true)
data class BaseRawData(
    override val resultCd: String?
) : ResultCodeHolder
