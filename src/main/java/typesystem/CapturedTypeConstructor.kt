/*
 * Serves as the type constructor of a captured type built from a type projection. It declares no
 * parameters and no descriptor, and it is never denotable. Supertypes come lazily from the
 * optional supplier. Equality groups constructors by their shared outer constructor.
 */
package typesystem

import builtins.BuiltIns
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import inference.ProjectedTypeConstructor
import types.KotlinType
import types.TypeProjection
import typeutils.TypeUtils

class CapturedTypeConstructor(
    override val projection: TypeProjection,
    var typeParameter: (() -> List<KotlinType>)? = null,
    val outerType: CapturedTypeConstructor? = null,
    val declaredTypeParameter: TypeParameterDescriptor? = null,
) : ProjectedTypeConstructor {

    /**
     * PUBLICATION mode lets concurrent callers run the supplier more than once, keeping the first
     * result; a null supplier yields empty supertypes.
     */
    val lazySupertypes = lazy(LazyThreadSafetyMode.PUBLICATION) { typeParameter?.invoke() }

    override val parameters: List<TypeParameterDescriptor>
        get() = emptyList()

    override val supertypes: Collection<KotlinType>
        get() = lazySupertypes.value ?: emptyList()

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override val builtIns: BuiltIns
        get() = TypeUtils.builtInsOf(projection.type)

    override fun isDenotable(): Boolean = false

    override fun toString(): String = "CapturedType($projection)"

    /**
     * Two constructors are equal when both resolve to the same object: the outerType when set,
     * otherwise the constructor itself. Because of the exact class check, subclasses never compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != CapturedTypeConstructor::class.java) return false

        val thisOuter = outerType ?: this
        val otherOuter = (other as CapturedTypeConstructor).outerType ?: other

        return thisOuter === otherOuter
    }

    override fun hashCode(): Int {
        val outer = outerType
        return if (outer != null) outer.hashCode() else super.hashCode()
    }
}
