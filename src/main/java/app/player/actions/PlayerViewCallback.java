/*
 * Kotlin Function1 whose kind, fixed at construction, picks one of many callbacks for a single
 * PlayerActivity: view clicks, popup-dismiss handlers, dialog setup and button handlers, and
 * handlers for server responses. Each body casts its argument to the type that callback receives,
 * reads or writes state on the activity, and returns Unit. Some kinds create further instances of
 * this class, so a dialog set up by kind 7 or 8 hands its buttons to kinds 10, 11 or 13. Kind 4
 * turns a lecture-info response into the activity's subject fields, an optional end-of-lesson
 * banner and a list of MediaInfo items that it loads as the playlist.
 */
package app.player.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alrelix.android.ebs.R;

import app.bridge2.LoginUrls;
import app.bridge2.PopupViewModel;
import app.player.popup.RepeatState;
import app.download.ui.PlayerLayoutBinding;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kr.co.selrifen.httpapiraw.EndOfLessEventData;
import kr.co.selrifen.httpapiraw.IndexInfo;
import kr.co.selrifen.httpapiraw.LectureInfo;
import kr.co.selrifen.httpapiraw.LessonInfo;
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.PlayerClosedEvent;
import kr.co.selrifen.hybridfunction.PlayLessonFunction;
import kr.co.selrifen.ui.player.PlayerActivity;
import app.login.LoginViewModel;
import media.IndexInfo2;
import media.MediaInfo;
import appui.AppSettings;
import types.TabType;
import api.response.LectureInfoResponse;
import api.response.ResultResponse;

public final class PlayerViewCallback implements kotlin.jvm.functions.Function1 {
    // Selects which callback body runs in invoke.
    public final int kind;
    public final PlayerActivity activity;

    /**
     * Unlike PlayerDialogCallback, this constructor takes the activity first and the kind second.
     */
    public PlayerViewCallback(PlayerActivity playeractivity, int i) {
        kind = i;
        activity = playeractivity;
    }

    /**
     * Any kind not handled by an explicit case, including negative values, falls to the default
     * body that handles a result response.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        PlayerActivity playeractivity = activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            // The cast and the getClass call throw if the argument is null or not a Boolean,
            // though its value is never read.
            case 0:
                ((Boolean) obj).getClass();
                boolean z = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                HybridInterface.Companion companion = HybridInterface.Companion;
                boolean isPlayerClosed = playeractivity.isPlayerClosed;
                PlayerClosedEvent event = new PlayerClosedEvent(isPlayerClosed);
                // The filter passed here accepts every web view info it is given. The event
                // carries isPlayerClosed as it stands before finish is called.
                companion.fireEventWithWebViewInfo("ebsiplayerclosed", event, info -> true);
                playeractivity.finish();
                break;
            case 1:
                View view = (View) obj;
                boolean z4 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // The controls are hidden even when the checks below stop the bookmark load.
                PlayerController playercontroller = playeractivity.playerController;
                if (playercontroller != null) {
                    playercontroller.hideControls(false);
                }
                String s1 = playeractivity.subjectId;
                String s2 = playeractivity.subjectApplyId;
                PlayerController playercontroller2 = playeractivity.playerController;
                MediaInfo mediainfo = playercontroller2 != null ? playercontroller2.currentItem : null;
                // The lesson id falls back to an empty string when there is no controller, no
                // current item, or no lessonId on that item.
                String s3 = "";

                if (mediainfo != null) {
                    String s = mediainfo.lessonId;

                    if (s != null) {
                        s3 = s;
                    }

                }
                // Once the activity is finishing, destroyed or marked released, only the hide
                // above takes effect. Kind 4 sets the released mark on a forced logout.
                if (!playeractivity.isFinishing() && !playeractivity.isDestroyed() && !playeractivity.isReleased) {
                    PopupWindow popupwindow = playeractivity.currentPopup;
                    // Any open popup is closed before the logout message or the overlay is shown.
                    if (popupwindow != null) {
                        popupwindow.dismiss();
                    }
                    LoginViewModel loginviewmodel = playeractivity.getSessionStore();
                    boolean flag1 = false;
                    if (loginviewmodel != null) {
                        androidx.lifecycle.LiveData b0 = loginviewmodel.userIdLive;
                        if (b0 != null) {
                            // The session counts as logged in only when the live value equals
                            // Boolean.TRUE. A missing store, a missing LiveData or any other value
                            // counts as logged out.
                            flag1 = kotlin.jvm.internal.Intrinsics.areEqual(b0.getValue(), Boolean.TRUE);
                        }
                    }
                    if (!flag1) {
                        String s4 = playeractivity.getResources().getString(R.string.dialog_book_mark_state_logout);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s4, "getString(...)");
                        PlayerActivity.showServiceUnavailable(playeractivity, s4, 1);
                    } else {
                        playeractivity.setOverlayVisible(true);
                        PlayerController playercontroller3 = playeractivity.playerController;
                        // The repeat is reset unless the time bar reports REPEAT_ON. With no
                        // controller the expression is null, which differs from REPEAT_ON, but the
                        // null check below then skips the reset.
                        if ((playercontroller3 != null ? playercontroller3.controlView.getBindingView().timeBar.getRepeatMode() : null) != RepeatState.REPEAT_ON) {
                            PlayerController playercontroller4 = playeractivity.playerController;
                            if (playercontroller4 != null) {
                                playercontroller4.resetRepeat();
                            }
                        }
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        // The last argument is always true here, because this branch runs only
                        // when flag1 is true. The load runs on the IO dispatcher in the activity's
                        // coroutine scope.
                        BookmarkLoader.launchLoad(playeractivity.coroutineScope, dispatcher, playeractivity, s3, s1, s2, flag1);
                    }
                }
                break;
            // Kind 2 toggles the resize mode: 0 becomes 3, and any other mode, 3 included, becomes
            // 0. With no controller, the null check in the else branch leaves everything as it is.
            case 2:
                View view2 = (View) obj;
                boolean z2 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "it");
                PlayerController playercontroller5 = playeractivity.playerController;
                if (playercontroller5 != null && playercontroller5.playerView.getResizeMode() == 0) {
                    PlayerController playercontroller6 = playeractivity.playerController;
                    if (playercontroller6 != null) {
                        playercontroller6.playerView.setResizeMode(3);
                    }
                } else {
                    PlayerController playercontroller7 = playeractivity.playerController;
                    if (playercontroller7 != null) {
                        playercontroller7.playerView.setResizeMode(0);
                        break;
                    }
                }
                break;
            case 3:
                View view3 = (View) obj;
                boolean z3 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view3, "it");
                PlayerController playercontroller8 = playeractivity.playerController;
                if (playercontroller8 != null) {
                    // flag holds the state before the toggle. If it was false, the player is now
                    // locked, so the lock icon is set and the controls are hidden. If it was true,
                    // the open icon is set and the controls come back.
                    boolean flag = playercontroller8.locked;
                    playercontroller8.locked = !flag;
                    ImageView imageview = playercontroller8.infoView;
                    if (!flag) {
                        imageview.setImageResource(R.drawable.outline_lock_white_24);
                        playercontroller8.hideControls(true);
                    } else {
                        imageview.setImageResource(R.drawable.outline_lock_open_white_24);
                        playercontroller8.showControls();
                    }
                }
                break;
            // The checks run in a fixed order: failed, then loading or blocked, then isOk, then
            // whether lectureInfo is present. Every branch inside breaks or returns, so the
            // message at the end runs only for a null response.
            case 4:
                LectureInfoResponse lectureinforesponse = (LectureInfoResponse) obj;
                boolean z9 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                if (lectureinforesponse != null) {
                    if (lectureinforesponse.failed) {
                        playeractivity.showOfflineDialog();
                        break;
                    }

                    if (lectureinforesponse.loading || lectureinforesponse.blocked) {
                        // Only lectureId "10" with a logged-in session leads to the forced logout.
                        // Every other loading or blocked response, and this one when logged out,
                        // shows the service-unavailable message.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(lectureinforesponse.lectureId, "10")) {
                            LoginViewModel loginviewmodel4 = playeractivity.getSessionStore();
                            boolean flag3 = false;
                            if (loginviewmodel4 != null) {
                                androidx.lifecycle.LiveData b02 = loginviewmodel4.userIdLive;
                                if (b02 != null) {
                                    flag3 = kotlin.jvm.internal.Intrinsics.areEqual(b02.getValue(), Boolean.TRUE);
                                }
                            }
                            if (flag3) {
                                PlayerController playercontroller9 = playeractivity.playerController;
                                if (playercontroller9 != null) {
                                    playercontroller9.pausePlayback();
                                }
                                // Setting isReleased makes a later kind 1 click do nothing beyond
                                // hiding the controls. Returning skips the service-unavailable
                                // message below.
                                playeractivity.isReleased = true;
                                PopupViewModel popupviewmodel = playeractivity.getViewModel();
                                if (popupviewmodel != null) {
                                    popupviewmodel.showPopup(TabType.FORCE_LOGOUT, true, LoginUrls.buildLoginUrlDefaults(null, null, 7));
                                }
                                return unit;
                            }
                        }
                        PlayerActivity.showServiceUnavailable(playeractivity, null, 3);
                        break;
                    }

                    // A response that is not failed, loading or blocked but is still not ok is
                    // dropped without any message.
                    if (!lectureinforesponse.isOk()) {
                        break;
                    }
                    LectureInfo lectureInfo = lectureinforesponse.lectureInfo;
                    if (lectureInfo != null) {
                        String str18 = lectureInfo.getId();
                        // This check runs before any activity field is assigned, so a blank id
                        // leaves the previous lecture's state in place.
                        if (kotlin.text.StringsKt.isBlank(str18)) {
                            PlayerActivity.showServiceUnavailable(playeractivity, null, 3);
                            break;
                        }

                        playeractivity.lectureInfo = lectureInfo;
                        playeractivity.subjectId = str18;
                        playeractivity.subjectTitle = lectureInfo.getTitle();
                        // A missing apply id is stored as an empty string. PlayerDialogCallback
                        // kind 1 treats an empty or blank id the same as a null one.
                        String s6 = lectureInfo.getApplyId();
                        if (s6 == null) {
                            s6 = "";
                        }
                        playeractivity.subjectApplyId = s6;
                        String s7 = lectureInfo.getImageUrl();
                        if (s7 != null) {
                            // Glide only fetches the image into its cache here; nothing is bound
                            // to a view.
                            com.bumptech.glide.Glide.with(playeractivity).load(s7).preload();
                        }
                        if (AppSettings.instance == null) {
                            AppSettings.instance = new AppSettings();
                        }
                        AppSettings errorActionParser = AppSettings.instance;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(errorActionParser);
                        String s10 = lectureInfo.getBnrOpnYn();
                        String s11 = lectureInfo.getBnrImgUrl();
                        String s12 = lectureInfo.getBnrTgtUrl();
                        // Reset to null for every loaded lecture, so a banner from an earlier
                        // lecture never carries over. A banner needs bnrOpnYn to be "Y" and both
                        // the image and target URLs to be non-empty.
                        EndOfLessEventData endoflesseventdata = null;
                        if ("Y".equals(s10) && s11 != null && s11.length() != 0 && s12 != null && s12.length() != 0) {
                            endoflesseventdata = new EndOfLessEventData(lectureInfo.getBnrImgId(), s11, s12, lectureInfo.getBnrOpnYn(), lectureInfo.getAppOpnGbn());
                        }
                        playeractivity.endOfLessonData = endoflesseventdata;
                        // Null lessons are dropped, so each remaining lesson becomes one
                        // MediaInfo, in server order. The capacity hint is the list size, or 10
                        // when the list is not a Collection.
                        List<LessonInfo> list1 = kotlin.collections.CollectionsKt.filterNotNull(lectureInfo.getLessonList());
                        ArrayList arraylist = new ArrayList(
                                kotlin.collections.CollectionsKt.collectionSizeOrDefault(
                                        list1,
                                        10
                                )
                        );
                        Iterator<LessonInfo> iterator = list1.iterator();
                        while (iterator.hasNext()) {
                            LessonInfo lessoninfo = iterator.next();
                            String lessonType = lessoninfo.getType();
                            // Lesson type "T" maps to 1, "F" maps to 2, and anything else, null
                            // included, maps to 0.
                            int type = kotlin.jvm.internal.Intrinsics.areEqual(lessonType, "T") ? 1 : kotlin.jvm.internal.Intrinsics.areEqual(lessonType, "F") ? 2 : 0;
                            String mediaUrl = lessoninfo.getPlayUrl();
                            if (mediaUrl == null) {
                                mediaUrl = "";
                            }
                            String startTimeStr = lessoninfo.getLastPosition();
                            // Server times are whole seconds in strings, and the int is widened
                            // before the multiply, so "90" gives 90000 ms with no int overflow. A
                            // null string gives 0. A non-numeric string makes parseInt throw,
                            // which ends this case before the playlist loads.
                            long startTimeMs = startTimeStr != null ? Integer.parseInt(startTimeStr) * 1000L : 0L;
                            String durationStr = lessoninfo.getDuration();
                            long durationMs = durationStr != null ? Integer.parseInt(durationStr) * 1000L : 0L;
                            String qualityProfile = lessoninfo.getQuality();
                            if (qualityProfile == null) {
                                // A lesson with no quality is treated as "500K". Only an exact
                                // "MP3" marks the lesson as audio-only.
                                qualityProfile = "500K";
                            }
                            String studyTimeStr = lessoninfo.getStudyTime();
                            long studyTimeMs = studyTimeStr != null ? Integer.parseInt(studyTimeStr) * 1000L : 0L;
                            boolean isAudioOnly = qualityProfile.equals("MP3");
                            List<IndexInfo> list2 = kotlin.collections.CollectionsKt.filterNotNull(lessoninfo.getIndexList());
                            ArrayList arraylist1 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                            // This counter only guards against index overflow. The stored marker
                            // position comes from the server value instead.
                            int position = 0;

                            for (IndexInfo indexInfo : list2) {
                                int index = position + 1;
                                if (position < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                String s4 = indexInfo.getIndexId();
                                // Marker positions are also seconds, so "75" becomes 75000 ms.
                                // Unlike the lesson times there is no null fallback, so a null or
                                // non-numeric position throws NumberFormatException.
                                int j = Integer.parseInt(indexInfo.getPosition());
                                String s5 = indexInfo.getTitle();
                                arraylist1.add(new IndexInfo2(j * 1000L, s4, s5));
                                position = index;

                            }
                            // The index markers are sorted by position after conversion, so the
                            // order of the server list does not matter.
                            List<IndexInfo2> sortedIndexes = kotlin.collections.CollectionsKt.sortedWith(arraylist1, (a, b) -> Long.compare(((IndexInfo2) a).position, ((IndexInfo2) b).position));
                            // A resume point needs the studied time to exceed 51% of the duration.
                            // For a 600 s lesson the bound is 306000 ms, so 300 s studied gives
                            // false and 320 s gives true. Zero or missing study time always gives
                            // false. With a zero duration, any positive study time gives true.
                            boolean hasResumePoint = true;
                            if (studyTimeMs <= 0L || (double) studyTimeMs <= 0.51 * durationMs) {
                                hasResumePoint = false;
                            }
                            String lessonId = lessoninfo.getId();
                            // The caption URL goes into the third MediaInfo argument and the
                            // lesson title into the fourth, whatever the local names say.
                            String title = lessoninfo.getCaptionUrl();
                            String description = lessoninfo.getTitle();
                            arraylist.add(
                                    new MediaInfo(
                                            type,
                                            mediaUrl,
                                            title,
                                            description,
                                            null,
                                            durationMs,
                                            sortedIndexes,
                                            startTimeMs,
                                            null,
                                            isAudioOnly,
                                            lessonId,
                                            qualityProfile,
                                            studyTimeMs,
                                            hasResumePoint,
                                            null,
                                            49424
                                    )
                            );
                        }
                        // The list is handed over only after every lesson has converted. If a
                        // parse fails above, lectureInfo, subjectId, subjectTitle, subjectApplyId
                        // and endOfLessonData have already been replaced, but loadPlaylist is not
                        // called for that lecture.
                        playeractivity.loadPlaylist(arraylist);
                        break;

                    } else {
                        // A lecture the server does not know (dataExists N) brings none: nothing loads
                        // any more, so the dim goes and back closes the player again.
                        playeractivity.setOverlayVisible(false);
                        break;
                    }
                }
                // Reached only when the response itself is null.
                PlayerActivity.showServiceUnavailable(playeractivity, null, 3);
                break;
            case 5:
                // Kinds 5, 12, 15, 16 and 17 only clear currentPopup when their popup is
                // dismissed, so that kind 1 does not try to dismiss that popup again.
                PopupWindow popupwindow1 = (PopupWindow) obj;
                boolean z15 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow1, "it");
                playeractivity.currentPopup = null;
                break;
            case 6:
                PopupWindow popupwindow2 = (PopupWindow) obj;
                boolean z16 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow2, "it");
                playeractivity.currentPopup = null;
                // Besides clearing the popup, subtitle visibility is recomputed, but only while
                // subtitles are enabled.
                if (playeractivity.isSubtitleEnabled()) {
                    playeractivity.updateSubtitleVisibility();
                }
                break;
            case 7:
                PlayerDialog playerdialog = (PlayerDialog) obj;
                boolean z17 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerdialog, "$this$playerAlert");
                // Kind 10 handles the confirm button and kind 11 handles a cancel. Neither takes
                // any action beyond its null checks.
                playerdialog.setNegativeButton("확인", new PlayerViewCallback(playeractivity, 10));
                PlayerViewCallback playerViewCallback = new PlayerViewCallback(playeractivity, 11);
                playerdialog.setOnCancelListener(new DialogCancelListener(playerViewCallback));
                break;
            case 8:
                PlayerDialog playerdialog2 = (PlayerDialog) obj;
                boolean z18 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerdialog2, "$this$playerAlert");
                playerdialog2.setNegativeButton("확인", new PlayerViewCallback(playeractivity, 13));
                // This dialog cannot be cancelled, so the confirm button is the way out this code
                // sets up. Its kind 13 dismisses the dialog and then goes back.
                playerdialog2.setCancelable(false);
                break;
            case 9:
                DialogInterface dialoginterface = (DialogInterface) obj;
                boolean z32 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialoginterface, "it");
                // Unlike kind 13, this goes back without dismissing the dialog first.
                playeractivity.onBackPressed();
                break;
            case 10:
                DialogInterface dialoginterface2 = (DialogInterface) obj;
                boolean z19 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialoginterface2, "it");
                break;
            case 11:
                DialogInterface dialoginterface3 = (DialogInterface) obj;
                boolean z5 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialoginterface3, "it");
                break;
            case 12:
                PopupWindow popupwindow3 = (PopupWindow) obj;
                boolean z6 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow3, "it");
                playeractivity.currentPopup = null;
                break;
            case 13:
                DialogInterface dialoginterface4 = (DialogInterface) obj;
                boolean z7 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialoginterface4, "it");
                dialoginterface4.dismiss();
                playeractivity.onBackPressed();
                break;
            case 14:
                PopupWindow popupwindow4 = (PopupWindow) obj;
                boolean z8 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow4, "it");
                playeractivity.currentPopup = null;
                if (playeractivity.isSubtitleEnabled()) {
                    // If layoutBinding was never set, this throws rather than skipping the
                    // subtitle step.
                    PlayerLayoutBinding binding = playeractivity.layoutBinding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE. Unlike kind 6, the layout is shown directly
                    // rather than through updateSubtitleVisibility.
                    binding.subtitleLayout.setVisibility(0);
                }
                break;
            case 15:
                PopupWindow popupwindow5 = (PopupWindow) obj;
                boolean flag14 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow5, "it");
                playeractivity.currentPopup = null;

                break;
            case 16:
                PopupWindow popupwindow6 = (PopupWindow) obj;
                boolean flag15 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow6, "it");
                playeractivity.currentPopup = null;
                break;
            case 17:
                PopupWindow popupwindow = (PopupWindow) obj;
                boolean flag13 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupwindow, "it");
                playeractivity.currentPopup = null;

                break;
            case 18:
                HybridFunctionViaBoth playlessonfunction = (PlayLessonFunction) obj;
                boolean flag12 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlessonfunction, "fn");
                // The first lambda argument is ignored. Each request passed to the bi-consumer is
                // cast to PlayLessonFunction.Request and handed to the activity to play.
                playlessonfunction.setBiConsumer((info, request) -> { playeractivity.playRequestedLesson((PlayLessonFunction.Request) request); return kotlin.Unit.INSTANCE; });
                break;
            case 19:
                ((Boolean) obj).getClass();
                PlayerType playertype1 = playeractivity.playType;
                playertype1.getClass();
                // Subject playback ends with a MediaInfoPair holding two nulls. Every other play
                // type passes a new PlaybackSupport.
                if (playertype1 == PlayerType.TYPE_SUBJECT) {
                    PlayerActivity.handleEndOfLesson(playeractivity, new MediaInfoPair(null, null));
                    break;
                }
                PlayerActivity.handleEndOfLesson(playeractivity, new PlaybackSupport());
                break;
            case 20:
                ((Boolean) obj).getClass();
                PlayerMenuProvider playermenuprovider = new PlayerMenuProvider(playeractivity, 5);
                boolean flag16 = PlayerActivity.isResumed;
                // The warning is shown with false and a kind 5 PlayerMenuProvider as its
                // follow-up.
                playeractivity.showNetworkWarning(false, playermenuprovider);
                break;
            case 21:
                ResultResponse resultresponse2 = (ResultResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                // A null or not-ok result does nothing at all.
                if (resultresponse2 != null && resultresponse2.isOk()) {
                    if (resultresponse2.success) {
                        PlayerController playercontroller11 = playeractivity.playerController;
                        if (playercontroller11 != null) {
                            // If no next item is found, nothing opens. Otherwise its mediaUrl
                            // opens through an ACTION_VIEW intent started from the controller's
                            // activity, and FLAG_ACTIVITY_NEW_TASK starts it as a new task.
                            MediaInfo mediainfo2 = PlayerController.findNextItem(playercontroller11, null, 3);
                            if (mediainfo2 != null) {
                                Uri uri1 = Uri.parse(mediainfo2.mediaUrl);
                                Intent intent = new Intent("android.intent.action.VIEW", uri1);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                playercontroller11.activity.startActivity(intent);
                            }
                        }
                    } else {
                        // An ok result without success shows a default alert instead of opening
                        // anything.
                        PlayerDialog playerdialog1 = PlayerActivity.createDefaultDialog(playeractivity, "문제 풀기를 위한 강의를 모두 학습 완료 하셔야 풀어보기가 가능합니다.", null, 2);
                        if (playerdialog1 != null) {
                            playerdialog1.show();
                        }

                    }
                }
                break;
            default:
                ResultResponse resultresponse3 = (ResultResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                if (resultresponse3 != null && resultresponse3.isOk()) {
                    // Both outcomes show an alert, only with different text and
                    // the same "확인" button. A null or not-ok response shows nothing.
                    if (resultresponse3.success) {
                        PlayerDialog playerdialog4 = PlayerActivity.createDefaultDialog(playeractivity, "최종 평가는 PC 에서 풀어보기가 가능합니다.", null, 2);
                        if (playerdialog4 != null) {
                            playerdialog4.show();
                        }

                    } else {
                        PlayerDialog playerdialog3 = PlayerActivity.createDefaultDialog(playeractivity, "전체 강의를 80%이상 학습 완료 하셔야 풀어보기가 가능합니다.", null, 2);
                        if (playerdialog3 != null) {
                            playerdialog3.show();
                        }

                    }
                }
                break;
        }

        return unit;
    }
}
