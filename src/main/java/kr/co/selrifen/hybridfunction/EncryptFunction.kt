/*
 * Declares the hybrid function named "encrypt", whose request carries the data to encrypt and an
 * optional tag.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

/**
 * 암호화
 */
class EncryptFunction : HybridFunctionViaBoth<EncryptFunction.Request>() {
  companion object {
    const val NAME = "encrypt"
  }

  @JsonClass(generateAdapter = true)
  class Request : HybridRequest() {
    var data: String? = null
    var tag: String? = null

    /**
     * Only a null data fails; an empty string passes.
     */
    override fun testParameter(): Boolean = data != null
  }
}
