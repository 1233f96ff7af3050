/*
 * Pairs a content Uri with a descendants flag and gives it value equality: two triggers are equal
 * only when both the Uri and the flag match, with a consistent hash.
 */
package worker

import android.net.Uri

public class ContentUriTrigger(
    public val uri: Uri,
    public val forDescendants: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return forDescendants == other.forDescendants
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + forDescendants.hashCode()
    }
}
