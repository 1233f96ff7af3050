/*
 * Moshi asks each registered factory about a field's type and annotations. These six entries
 * answer only for a boolean that carries exactly one of three Y/N qualifiers. Every pairing of
 * primitive or boxed Boolean with a qualifier has exactly one entry, and each match builds a fresh
 * adapter.
 */
package appui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kr.co.selrifen.util.BooleanAsYn2Adapter
import kr.co.selrifen.util.BooleanAsYnAdapter
import kr.co.selrifen.util.JsonBooleanAsYn
import kr.co.selrifen.util.JsonBooleanAsYn2
import kr.co.selrifen.util.JsonNullableBooleanAsYn
import kr.co.selrifen.util.NullableBooleanAsYnAdapter

/**
 * The app's qualifier adapters that createJsonConfig registers: each gives the Y/N adapter of its
 * qualifier for a boolean field (primitive) or a Boolean? field (boxed).
 */
enum class AppAdapters(
    private val type: Type,
    private val qualifier: Class<out Annotation>,
    private val adapter: () -> JsonAdapter<*>,
) : JsonAdapter.Factory {
    FIRST(Boolean::class.javaPrimitiveType!!, JsonBooleanAsYn::class.java, { BooleanAsYnAdapter() }),
    SECOND(Boolean::class.javaObjectType, JsonBooleanAsYn::class.java, { BooleanAsYnAdapter() }),
    THIRD(Boolean::class.javaPrimitiveType!!, JsonBooleanAsYn2::class.java, { BooleanAsYn2Adapter() }),
    FOURTH(Boolean::class.javaObjectType, JsonBooleanAsYn2::class.java, { BooleanAsYn2Adapter() }),
    FIFTH(Boolean::class.javaPrimitiveType!!, JsonNullableBooleanAsYn::class.java, { NullableBooleanAsYnAdapter() }),
    SIXTH(Boolean::class.javaObjectType, JsonNullableBooleanAsYn::class.java, { NullableBooleanAsYnAdapter() });

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A field whose type differs from this entry's, or that carries the qualifier plus any
        // other annotation Moshi passes, falls through to the next factory. For example, a boxed
        // Boolean with JsonBooleanAsYn2 matches only FOURTH.
        if (!Types.equals(this.type, type) || annotations.size != 1) return null
        return if (annotations.single().annotationClass.java == qualifier) adapter() else null
    }
}
