package kr.co.selrifen.ui.player.service

import timber.log.Timber

/** The service's debug log: the string goes to Timber under the MediaService tag. */
fun String.showLog() = Timber.tag("MediaService").d(this)
