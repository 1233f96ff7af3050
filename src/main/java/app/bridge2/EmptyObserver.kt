package app.bridge2

import appui.BackKeyAction

/**
 * Swallows the back key while it is registered: BaseActivity.setDimVisible registers it while the
 * dim layer shows and releases it when the layer hides.
 */
class EmptyObserver(val kind: Int) : BackKeyAction() {
    override fun onBackPressed(): Boolean = true
}
