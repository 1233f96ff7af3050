package kr.co.selrifen.ui.player

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import api.response.ResultResponse
import app.bridge2.PopupViewModel
import app.database.AppComponent
import app.download.ui.PlayerLayoutBinding
import app.login.LoginViewModel
import app.network.NetworkSession
import app.player.actions.BooleanHolder
import app.player.actions.InsetsListener
import app.player.actions.BackPressHandler
import app.player.actions.LastLectureNotifier
import app.player.actions.LectureInfoFetch
import app.player.actions.LectureInfoLoader
import app.player.actions.LessonEndAction
import app.player.actions.LessonInfoLoader
import app.player.actions.MarkerHolder
import app.player.actions.MediaInfoPair
import app.player.actions.PlayChatbotFetcher
import app.player.actions.PlayHistoryRecorder
import app.player.actions.PlayerActionHandler
import app.player.actions.PlayerButtonListener
import app.player.actions.PlayerClickListener
import app.player.actions.PlayerController
import app.player.actions.PlayerDialog
import app.player.actions.PlayerDialogTask
import app.player.actions.PlayerIntents
import app.player.actions.PlayerMenuProvider
import app.player.actions.PlayerNavigator
import app.player.actions.PlayerType
import app.player.actions.PlayerViewCallback
import app.player.actions.ResumePlaybackCheck
import app.player.actions.ServiceProvider
import app.player.actions.SubjectApplyCall
import app.player.actions.SubjectApplyIdFetch
import app.player.actions.SystemUiListener
import app.player.popup.BookmarkPopup
import app.player.popup.showOver
import app.player.actions.BookmarkSyncer
import app.player.popup.EndOfEventPopup
import app.sync.ArchiveRepositoryHolder
import app.sync.ItemUploader
import app.sync.SingletonRepository
import appui.ToastHelper
import com.alrelix.android.ebs.R
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.EBSiApp
import kr.co.selrifen.httpapi.PlayChatbotBinder.PlayChatbot
import kr.co.selrifen.httpapiraw.EndOfLessEventData
import kr.co.selrifen.httpapiraw.LectureInfo
import kr.co.selrifen.hybridbase.HybridFunctionFactory
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.hybridfunction.PlayLessonFunction
import media.MediaInfo
import model.BackgroundPlayType
import org.koin.android.ext.android.getKoin

/**
 * The player screen: PlayerController plays, the app/player/actions parts load the lecture,
 * lesson, bookmarks and history; this activity holds the screen state they share and joins them.
 * Pages (lesson list, Q&A, problems) open as popup web views in its overlay_content. It turns
 * with the device and stays when its popups close.
 */
class PlayerActivity() : BaseWebActivity(true, false, false, true, false) {

    @JvmField var playerController: PlayerController? = null
    @JvmField var auxListener: PlayerNavigator? = null
    lateinit var layoutBinding: PlayerLayoutBinding
    /** The same binding, under the name the Java parts read. */
    @JvmField var binding: PlayerLayoutBinding? = null

    @JvmField var playType: PlayerType = PlayerType.TYPE_NONE
    @JvmField var subjectTitle: String? = null
    @JvmField var subjectId: String = ""
    @JvmField var subjectApplyId: String = ""
    @JvmField var lessonId: String = ""
    @JvmField var quality: String = ""
    @JvmField var categoryCode: String? = null
    @JvmField var lectureInfo: LectureInfo? = null
    @JvmField var endOfLessonData: EndOfLessEventData? = null

    @JvmField var currentPopup: PopupWindow? = null
    @JvmField var actionHelper: Runnable? = null
    /** Orientation lock, toggled by the orientation button. */
    @JvmField var isVisibleOnScreen = false
    @JvmField var isReleased = false
    @JvmField var isPlayerReleased = false
    @JvmField var isPlayerClosed = false

    @JvmField val messageHost: ToastHelper = toastHelper
    @JvmField val appComponent: AppComponent = getKoin().get<Any>(AppComponent::class) as AppComponent

    @JvmField val handler: Lazy<Handler> = lazy { ServiceProvider(3).invoke() as Handler }
    @JvmField val playbackSpeeds: Lazy<Handler> = handler
    @JvmField val subtitleTextSizes: Lazy<Array<Float>> = lazy { PlayerMenuProvider(this, 4).invoke() as Array<Float> }
    @JvmField val subtitleLineSpacings: Lazy<Array<Float>> = lazy { ServiceProvider(1).invoke() as Array<Float> }
    val bookmarkRepository: ArchiveRepositoryHolder by lazy { PlayerMenuProvider(this, 1).invoke() as ArchiveRepositoryHolder }
    @JvmField val itemUploader: Lazy<ItemUploader> = lazy { PlayerMenuProvider(this, 2).invoke() as ItemUploader }
    val playHistoryRepository: SingletonRepository by lazy { PlayerMenuProvider(this, 3).invoke() as SingletonRepository }

    @get:JvmName("networkSessionOrNull")
    val networkSession: NetworkSession? get() = getNetworkSession()
    fun getSession(): NetworkSession? = getNetworkSession()
    fun apiClient(): NetworkSession? = getNetworkSession()
    fun preferenceStore(): NetworkSession? = getNetworkSession()

    @get:JvmName("loginViewModelOrNull")
    val loginViewModel: LoginViewModel? get() = sessionStore
    val popupViewModel: PopupViewModel? get() = viewModel

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        Companion.isActive = true
        val view = PlayerLayoutBinding.inflate(layoutInflater)
        layoutBinding = view
        binding = view
        setContentView(view.root)
        playType = intent.getSerializableExtra("extraPlayType") as? PlayerType ?: PlayerType.TYPE_NONE
        subjectTitle = intent.getStringExtra("extraSubjectTitle")
        subjectId = intent.getStringExtra("extraSubjectId") ?: ""
        subjectApplyId = intent.getStringExtra("extraSubjectApplyId") ?: ""
        lessonId = intent.getStringExtra("extraLessonId") ?: ""
        quality = intent.getStringExtra("extraQuality") ?: ""
        categoryCode = intent.getStringExtra("extraCategoryCode")
        val session = getNetworkSession()
        val speed = session?.let { NetworkSession.getOrPutSetting(it, "keyPlayerSpeed", "1.0") }?.toFloatOrNull() ?: 1f
        val fixedSpeed = session?.let { NetworkSession.getOrPutSetting(it, "fixedSpeed", "Y") } == "Y"
        val background = (application as? EBSiApp)?.userData == BackgroundPlayType.ON
        val navigator = PlayerNavigator(this)
        auxListener = navigator
        // the controller writes the SAMI caption (eventCaptionUpdate) into its text view: the caption line, not the title
        playerController = PlayerController(
            this, playType, view.playerView, view.controlView, view.controlsContainer, view.subtitleText,
            view.overlayButton, view.infoView, view.bottomBar, navigator, background, fixedSpeed, speed
        )
        view.backButton.setOnClickListener(PlayerClickListener(this, 0))
        view.indexButton.setOnClickListener(PlayerClickListener(this, 1))
        view.settingButton.setOnClickListener(PlayerClickListener(this, 2))
        view.detailButton.setOnClickListener(PlayerClickListener(this, 3))
        view.bookmarkButton.setOnClickListener { PlayerViewCallback(this, 1).invoke(it) }
        view.listButton.setOnClickListener(PlayerButtonListener(this, view, 1))
        // back closes the overlay or the open popup first (BackPressHandler kind 0)
        callbackRegistry?.register(BackPressHandler(this, 0))
        view.orientationLabel.setOnClickListener { PlayerActionHandler(this, view, 0).invoke(it) }
        // the controls follow the system bars (shown again after a second, see PlayerTaskRunnable)
        if (Build.VERSION.SDK_INT >= 30) {
            window.decorView.setOnApplyWindowInsetsListener(InsetsListener(this))
        } else {
            window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiListener(this))
        }
        // the lecture (subject) or the given list loads once the media service's session connects (MainThreadAction 8)
    }

    override fun onResume() {
        super.onResume()
        Companion.isResumed = true
    }

    override fun onPause() {
        Companion.isResumed = false
        super.onPause()
    }

    override fun doDestroy() {
        super.doDestroy()
        Companion.isActive = false
        currentPopup?.dismiss()
        currentPopup = null
        actionHelper?.let { handler.value.removeCallbacks(it) }
        playerController?.releaseResources()
        playerController = null
        isPlayerReleased = true
    }

    /** Back with nothing left to close (BackCallback): the play is logged, then the page gets ebsiplayerclosed (PlayerViewCallback 0). */
    override fun saveSettings() = exitPlayer(this, true, PlayerViewCallback(this, 0), 0)

    /** A page over the player asks for another lesson with playLesson (playRequestedLesson). */
    override fun registerHybridFunctions(hybridInterface: EBSiHybridInterface) {
        hybridInterface.registerHybridFunctionFactory(
            HybridFunctionFactory.defaultFactory(
                "playLesson", PlayLessonFunction::class.java, PlayLessonFunction.Request::class.java,
                { PlayerViewCallback(this@PlayerActivity, 18).invoke(this) }
            ))
        super.registerHybridFunctions(hybridInterface)
    }

    /** Lecture (subject) mode: the lesson list comes from the server, then loadPlaylist. */
    fun loadLesson(subjectId: String?, applyId: String?, quality: String?, lessonId: String?) {
        setOverlayVisible(true)
        coroutineScope.launch {
            LectureInfoLoader.load(PlayerViewCallback(this@PlayerActivity, 4), this@PlayerActivity, lessonId ?: "", subjectId ?: "", applyId ?: "", quality ?: "")
        }
    }

    /** Once applied for: the next subject of the lecture plays under its apply id. */
    fun playNextSubject(fromNotice: Boolean, applyId: String) {
        val next = lectureInfo?.nextLectureInfo ?: return
        subjectId = next.id ?: return
        subjectApplyId = applyId
        loadLesson(subjectId, applyId, null, null)
    }

    /** Gives the controller its list (null: the one the intent brought) and starts the lesson asked for. */
    fun loadPlaylist(list: ArrayList<MediaInfo>?) {
        setOverlayVisible(false)
        val items: List<MediaInfo> = list ?: intent.getParcelableArrayListExtra<MediaInfo>("extraMediaList")
            ?: listOf(MediaInfo(0, intent.getStringExtra("extraVideoUrl") ?: "", intent.getStringExtra("extraSubtitleUrl"),
                subjectTitle ?: "", "", 0L, emptyList<Any>(), intent.getLongExtra("extraPlayPosition", 0L), subjectTitle ?: "",
                playType.isAudio(), lessonId, quality, 0L, false, null as Int?, 0))
        if (items.isEmpty()) return
        val current = items.firstOrNull { it.lessonId == lessonId } ?: items.first()
        // the list only: the item plays once its resume position is known (ResumePlaybackCheck)
        playerController?.playList?.run { clear(); addAll(items) }
        // a chatbot question video logs its play (chatbotPlayLog)
        val chatbot = intent.getParcelableExtra<PlayChatbot>("extraChatbot")
        if (playType == PlayerType.TYPE_PURIBOT && chatbot != null) {
            coroutineScope.launch { PlayChatbotFetcher(this@PlayerActivity, chatbot) { }.run() }
        }
        // a start time that the page gave (preview, chatbot question) plays as given: LessonInfoLoader starts these types at 0
        if (current.position > 0 && playType.ordinal != 1 && playType.ordinal != 7) playerController?.playItem(current, true)
        else playLessonItem(current, false)
    }

    /** Looks up the resume position and index of the item, then plays it (ResumePlaybackCheck). */
    fun playLessonItem(item: MediaInfo, autoPlay: Boolean) {
        lessonId = item.lessonId ?: lessonId
        coroutineScope.launch {
            LessonInfoLoader.load(this@PlayerActivity, ResumePlaybackCheck(item, this@PlayerActivity, autoPlay) as (Long, List<media.IndexInfo2>?) -> Unit, item, subjectApplyId)
        }
    }

    fun playMedia(item: MediaInfo, autoPlay: Boolean) = playLessonItem(item, autoPlay)

    /** Loads the item's resume position and index marks for the callback (PlayerMenuProvider). */
    fun loadLessonInfo(callback: (Long, List<media.IndexInfo2>?) -> Unit, item: MediaInfo, applyId: String) =
        coroutineScope.launch { LessonInfoLoader.load(this@PlayerActivity, callback, item, applyId) }

    /**
     * playLesson from a page over the player (PlaybackRequestHandler 0): another lesson of the
     * playlist plays here (type 0), tells it is PC-only (type 2) or opens its url; the overlay
     * closes on every path.
     */
    fun playRequestedLesson(request: PlayLessonFunction.Request) {
        if (request.lessonId != playerController?.currentItem?.lessonId) {
            // The first playlist entry with the lessonId wins.
            val found = playerController?.playList?.firstOrNull { it.lessonId == request.lessonId }
            when {
                found == null -> createDefaultDialog("해당 강의를 찾을 수 없습니다.")?.show()
                found.type == 0 -> playLessonItem(found, false)
                found.type == 2 -> createDefaultDialog("최종 평가는 PC 에서 풀어보기가 가능합니다.")?.show()
                else -> openUrl2(found.mediaUrl)
            }
        }
        closeOverlay(true)
    }

    fun playNextLesson(fromCallback: Boolean) {
        coroutineScope.launch { LastLectureNotifier.notifyLastLecture(this@PlayerActivity, fromCallback) }
    }

    /** openPopup under the name PlayerActionHandler calls. */
    fun navigate(url: String, parent: String, useAlternateLayout: Boolean) = openPopup(url, parent, useAlternateLayout)

    /** A problem page of the lesson list, over the paused player. */
    fun openMedia(url: String?) {
        if (url.isNullOrBlank()) return
        playerController?.pausePlayback()
        openPopup(url)
    }

    fun openUrl2(url: String?) = openMedia(url)

    /** The loading dim over the player. */
    fun setOverlayVisible(visible: Boolean) = setDimVisible(visible)

    /** Closes the pages open over the player (back key while the overlay shows). */
    fun closeOverlay(skipFinish: Boolean) = closeAllPopups(skipFinish)

    /** True while the screen is in landscape, where the player keeps the system bars hidden. */
    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showOfflineDialog() = runOnUiThread(PlayerDialogTask(this, 0))

    /** Hides the dim and shows the service error. */
    fun showErrorMessage() = runOnUiThread(PlayerDialogTask(this, 6))

    /** Goes on with the action while connected, else tells the player is offline. */
    fun showNetworkWarning(always: Boolean, action: () -> Any?) {
        if (always || isNetworkConnected()) action() else showOfflineDialog()
    }

    fun showServiceUnavailable(message: String? = null) {
        setOverlayVisible(false)
        createDefaultDialog(message ?: getString(R.string.dialog_service_error))?.show()
    }

    /** A dialog over the player with the message; setup adds its buttons. */
    fun playerAlert(message: String, setup: ((PlayerDialog) -> Any?)? = null): PlayerDialog? {
        if (isFinishing || isDestroyed) return null
        val dialog = PlayerDialog(this, this)
        dialog.setMessage(message)
        dialog.setCancelable(false)
        setup?.invoke(dialog)
        return dialog
    }

    /** The service-error dialog LectureInfoFetch builds: condition 1 gives it the positive button, 2 the negative one. */
    fun getPlayerDialog() = ErrorDialogBuilder

    object ErrorDialogBuilder {
        fun build(context: PlayerActivity, positive: (DialogInterface) -> Unit, negative: (DialogInterface) -> Unit, condition: Int): PlayerDialog? =
            context.playerAlert(context.getString(R.string.dialog_service_error)) { dialog ->
                if (condition and 1 != 0) dialog.setPositiveButton("확인") { positive(it as DialogInterface) }
                if (condition and 2 != 0) dialog.setNegativeButton("확인") { negative(it as DialogInterface) }
            }
    }

    /** playerAlert with a "확인" button that closes it, unless setup puts its own. */
    fun createDefaultDialog(message: String, setup: ((PlayerDialog) -> Any?)? = null): PlayerDialog? =
        playerAlert(message) { dialog ->
            dialog.setPositiveButton("확인") { it: Any? -> (it as android.content.DialogInterface).dismiss() }
            setup?.invoke(dialog)
        }

    fun createDialog(message: String, setup: ((PlayerDialog) -> Any?)?): PlayerDialog? = createDefaultDialog(message, setup)

    fun createDialog(title: String?, message: String, setup: ((PlayerDialog) -> Any?)?): PlayerDialog? =
        createDefaultDialog(message, setup)?.apply { setTitle(title) }

    /** Saves the play history of the current item, then goes on with onDone(true/false). */
    fun recordHistory(pause: Boolean, completed: Boolean, onDone: (Boolean) -> Any?) {
        coroutineScope.launch { PlayHistoryRecorder(this@PlayerActivity, pause, completed) { onDone(it) }.run() }
    }

    /** Applies for the subject, then hands the checked apply id on. */
    fun checkSubjectAccess(onApplied: (String?) -> Any?) {
        coroutineScope.launch {
            SubjectApplyCall(this@PlayerActivity, { response ->
                if (response?.isSuccess == true) {
                    coroutineScope.launch { SubjectApplyIdFetch(subjectId, { onApplied(it) }, this@PlayerActivity).run() }
                } else {
                    showServiceUnavailable(response?.message)
                }
            }, subjectId).run()
        }
    }

    fun isSubtitleEnabled(): Boolean =
        getNetworkSession()?.let { NetworkSession.getOrPutSetting(it, "playerShowSubtitle", "Y") } == "Y"

    fun getSubtitleSizeLevel(): Int =
        getNetworkSession()?.let { NetworkSession.getOrPutSetting(it, "playerSubtitleSizeLevel", "3") }?.toIntOrNull() ?: 3

    /** Shows the caption line when subtitles are on and the item has them; returns if it has them. */
    fun updateSubtitleVisibility(): Boolean {
        val hasSubtitle = !playerController?.currentItem?.subtitleUrl.isNullOrBlank()
        layoutBinding.subtitleLayout.visibility = if (hasSubtitle && isSubtitleEnabled()) View.VISIBLE else View.GONE
        return hasSubtitle
    }

    fun refreshSubtitles() {
        val level = getSubtitleSizeLevel()
        layoutBinding.subtitleText.setTextSize(0, subtitleTextSizes.value[level])
        updateSubtitleVisibility()
    }

    private fun insets() = ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

    /** Right margin of the side popups: the system bar / cutout on that side. */
    fun getHorizontalOffset(): Int = insets()?.right ?: 0

    fun getVerticalOffset(): Int = insets()?.bottom ?: 0

    /** What a lesson end leads to: the end-of-lesson event popup first when the lecture has one. */
    fun endOfLesson(action: LessonEndAction) {
        if (endOfLessonData != null && currentPopup !is EndOfEventPopup) {
            currentPopup?.dismiss()
            val popup = EndOfEventPopup(this, getHorizontalOffset())
            popup.showAtLocation(layoutBinding.root, Gravity.NO_GRAVITY, 0, 0)
            currentPopup = popup
            pendingEndAction = action
            return
        }
        endAction(action)
    }

    @JvmField var pendingEndAction: LessonEndAction? = null

    fun endAction(action: LessonEndAction) {
        pendingEndAction = null
        when {
            action is MediaInfoPair && action.second != null -> playLessonItem(action.second, true)
            action is BooleanHolder && action.enabled -> playNextLesson(true)
            else -> {
                // the event banner's "move": the page gets the event data with the result
                if (action is MarkerHolder && endOfLessonData != null) {
                    setResult(RESULT_OK, Intent().putExtra("KEY_EXTRA_END_OF_EVENT_DATA", endOfLessonData))
                }
                PlayerViewCallback(this, 0).invoke(true)
            }
        }
    }

    /** The problem-solving check of a lesson (lessonAsmtCondition). */
    fun checkLesson(id: String?, isFree: Boolean, callback: (ResultResponse?) -> Any?) {
        coroutineScope.launch { LectureInfoFetch(this@PlayerActivity, id ?: "", isFree) { callback(it) }.run() }
    }

    /** The bookmark popup; once closed with a bookmark added, the list is saved (BookmarkSyncer, PopupApplyCallback's job). */
    fun showBookmarks(bookmarks: List<Long>, subjectId: String, applyId: String, lessonId: String) {
        currentPopup?.dismiss()
        val popup = BookmarkPopup(this, getHorizontalOffset(), getVerticalOffset(), bookmarks)
        popup.callback = auxListener
        popup.showOver(this) {
            if (popup.pendingSelection) coroutineScope.launch { BookmarkSyncer.sync(this@PlayerActivity, popup.datas.map { it.offset }, lessonId, subjectId, applyId) }
            currentPopup = null
        }
        currentPopup = popup
    }

    companion object {
        /** True while a player screen is in the foreground. */
        @JvmField var isResumed = false
        /** True while a player screen exists. */
        @JvmField var isActive = false

        @JvmStatic
        fun startPlayer(context: Context, title: String?, applyId: String?, subjectId: String?, lessonId: String?,
                        playPosition: Long, isMp3: Boolean, mediaList: List<*>) =
            PlayerIntents.startPlayer(context, title, applyId, subjectId, lessonId, playPosition, isMp3, mediaList)

        // The forms the Java parts call, with the activity first (mask: the defaults taken; a
        // message or setup given is used).
        @JvmStatic
        fun createDefaultDialog(activity: PlayerActivity, message: String, setup: ((PlayerDialog) -> Any?)?, mask: Int) =
            activity.createDefaultDialog(message, setup)

        @JvmStatic @JvmName("createDefaultDialog\$default")
        fun createDefaultDialogDefault(activity: PlayerActivity, message: String, setup: ((PlayerDialog) -> Any?)?, mask: Int) =
            activity.createDefaultDialog(message, setup)

        @JvmStatic @JvmName("playerAlert\$default")
        fun playerAlertDefault(activity: PlayerActivity, message: String, setup: ((PlayerDialog) -> Any?)?, mask: Int) =
            activity.playerAlert(message, setup)

        @JvmStatic
        fun showServiceUnavailable(activity: PlayerActivity, message: String?, mask: Int) =
            activity.showServiceUnavailable(message)

        @JvmStatic @JvmName("showServiceUnavailable\$default")
        fun showServiceUnavailableDefault(activity: PlayerActivity, message: String?, mask: Int) =
            showServiceUnavailable(activity, message, mask)

        /** Bit 0 of mask: pause before saving (the default) instead of the given flag. */
        @JvmStatic
        fun exitPlayer(activity: PlayerActivity, pause: Boolean, onDone: (Boolean) -> Any?, mask: Int) =
            activity.recordHistory(mask and 1 != 0 || pause, false, onDone)

        @JvmStatic @JvmName("exitPlayer\$default")
        fun exitPlayerDefault(activity: PlayerActivity, pause: Boolean, onDone: (Boolean) -> Any?, mask: Int) =
            exitPlayer(activity, pause, onDone, mask)

        @JvmStatic
        fun prepareAndRun(activity: PlayerActivity, pause: Boolean, onDone: (Boolean) -> Any?, mask: Int) =
            exitPlayer(activity, pause, onDone, mask)

        @JvmStatic
        fun checkAndRun(activity: PlayerActivity, onDone: (Boolean) -> Any?) = activity.recordHistory(true, false, onDone)

        @JvmStatic
        fun handleEndOfLesson(activity: PlayerActivity, action: LessonEndAction) = activity.endOfLesson(action)

        @JvmStatic
        fun handleEndAction(activity: PlayerActivity, action: LessonEndAction) = activity.endAction(action)

        @JvmStatic
        fun fetchLectureInfo(activity: PlayerActivity, id: String?, isFree: Boolean, callback: (ResultResponse?) -> Any?) =
            activity.checkLesson(id, isFree, callback)

        @JvmStatic
        fun requestMediaInfo(activity: PlayerActivity, id: String?, isFree: Boolean, callback: (ResultResponse?) -> Any?) =
            activity.checkLesson(id, isFree, callback)

        @JvmStatic
        fun checkLessonAccess(activity: PlayerActivity, id: String?, isFree: Boolean, callback: (ResultResponse?) -> Any?) =
            activity.checkLesson(id, isFree, callback)

        @JvmStatic
        fun showPlaylistPopup(activity: PlayerActivity, bookmarks: List<Long>, subjectId: String?, applyId: String?, lessonId: String?) =
            activity.showBookmarks(bookmarks, subjectId ?: "", applyId ?: "", lessonId ?: "")

        /** The Q&A page of the lesson at the given time, over the player. */
        @JvmStatic
        fun openQnaPage(activity: PlayerActivity, lessonId: String?, minute: Int, second: Int) =
            activity.navigate(
                "https://www.lectures.example/newApp/lectureDetail/qnaWrite?sbjtId=${activity.subjectId}" +
                    "&sbjtapplyId=${activity.subjectApplyId}&lessonId=$lessonId&min=$minute&sec=$second", "", true
            )
    }
}
