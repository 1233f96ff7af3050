@file:JvmName("HybridParameterTestKt")

package kr.co.selrifen.hybridbase

/**
 * null 또는 빈 문자열이 포함되었는지 체크한다.
 */
fun HybridParameterTest.checkAllNotBlank(vararg checkStringList: String?): Boolean {
    // Returns false at the first null or zero-length value; with no arguments it returns true.
    for (v in checkStringList) {
        if (v.isNullOrEmpty()) {
            return false
        }
    }
    return true
}
