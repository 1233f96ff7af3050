/*
 * Copies a collection into an Object array by iterating rather than trusting size, growing the
 * array by half when more elements arrive and trimming it when fewer do; the second form fills the
 * caller's array when it fits.
 */
package collections

@PublishedApi
internal val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

@PublishedApi
internal fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by half when the collection yields more elements than its size reported
                    var newSize = (index * 3 + 1) ushr 1
                    // ushr keeps this right past Int overflow, e.g. index 1,000,000,000 gives
                    // 1,500,000,000; only once index*3+1 reaches 2^32 does it fall to index or
                    // below, and then it is capped at 2147483645, or OutOfMemoryError is thrown at
                    // the cap.
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(index)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

@PublishedApi
internal fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = iterator()
    if (iterator.hasNext()) {
        // The caller's array is reused when it fits; otherwise a new array of the same component
        // type and length size is made by reflection.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType!!, size) as Array<Any?>
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by half when the collection yields more elements than its size reported
                var newSize = (index * 3 + 1) ushr 1
                if (newSize <= index) {
                    if (index >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // index is below the array length here, so the slot after the last element is
                    // nulled to mark the end.
                    array[index] = null
                    return array
                }
                return result.copyOf(index)
            }
        }
    }
    if (array.size > 0) array[0] = null
    return array
}
