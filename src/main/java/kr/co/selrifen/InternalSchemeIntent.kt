package kr.co.selrifen

import android.content.Intent
import android.net.Uri

/**
 * Fills an ACTION_INTERNAL_SCHEME intent from an ebsiapp: uri. The uri keeps all but its scheme,
 * which becomes the uri's host with '_' read as '-'.
 */
class InternalSchemeIntent(private val uri: Uri, private val type: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.data = uri.buildUpon().scheme(type.replace('_', '-')).build()
        intent.addCategory("android.intent.category.DEFAULT")
        intent.addCategory("com.alrelix.android.ebs.CATEGORY_INTERNAL_SCHEME")
    }
}
