package kr.co.selrifen.ui.download

import app.download2.DownloadFileManager
import com.google.android.gms.internal.measurement.i5_2
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.ui.download.util.DownloadSupporter

/**
 * Constructor flags pass straight to BaseWebActivity. The two rotation flags become its
 * lockPortrait and lockLandscape.
 */
abstract class BaseDownloadActivity(
    holdKeyguard: Boolean = true,
    fullscreen: Boolean = true,
    setStatusBarBlack: Boolean = true,
    portraitRotation: Boolean = true,
    landscapeRotation: Boolean = true
) : BaseWebActivity(
    holdKeyguard = holdKeyguard,
    fullscreen = fullscreen,
    setStatusBarBlack = setStatusBarBlack,
    lockPortrait = portraitRotation,
    lockLandscape = landscapeRotation
) {

    /**
     * Both properties are initializers, so they are resolved when the activity is constructed,
     * before doCreate runs.
     */
    val sharedState = i5_2.o(this).get(DownloadFileManager::class) as DownloadFileManager
    val downloadSupporter = i5_2.o(this).get(DownloadSupporter::class) as DownloadSupporter
}
