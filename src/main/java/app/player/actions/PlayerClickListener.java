/*
 * Handles clicks on the player's control buttons, chosen by kind. Kind 0 routes to the activity's
 * onBackPressed, kind 1 opens the chapter index popup and kind 2 the settings popup. Any other
 * kind reads the current position and lesson id and then takes one of three follow-ups. Both popup
 * branches hide the controls and dismiss whatever popup is in PlayerActivity.currentPopup. They
 * then show the new popup with PopupShow.showOver and store it back in currentPopup, which
 * BackPressHandler kind 0 later dismisses.
 */
package app.player.actions;

import android.view.View;
import android.widget.PopupWindow;

import app.bridge2.PopupViewModel;
import app.bridge2.ShowDownloadModeTask;
import app.download.ui.PlayerLayoutBinding;
import app.download.ui.PlayerSettingBinding;
import app.network.NetworkSession;
import app.player.list.IndexListData;
import media.MediaInfo;
import app.player.popup.IndexListPopup;
import app.player.popup.PlayerSettingPopup;
import app.player.popup.RepeatState;
import appui.ToastHelper;
import app.player.popup.PopupShow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.player.view.PlayerControlView;

/**
 * Click listeners for the player control buttons.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // hidden is View.GONE, used for the unavailable-subtitle view when subtitles can be shown.
        int hidden = View.GONE;
        PlayerActivity activity = this.activity;
        // noSetting stays null and is the fallback for the fixed-speed check when there is no
        // network session.
        String noSetting = null;
        switch (kind) {
            case 0: {
                boolean resumed = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                boolean resumed1 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerController controller = activity.playerController;
                MediaInfo ref;
                Collection chapters;
                // A missing controller, current item or chapter list is treated like an empty
                // list, and a toast is shown instead of a popup.
                if (controller != null && (ref = controller.currentItem) != null) {
                    chapters = ref.chapterList;
                } else {
                    chapters = null;
                }
                if (chapters != null && !chapters.isEmpty()) {
                    PlayerController controller1 = activity.playerController;
                    if (controller1 != null) {
                        controller1.hideControls(false);
                    }
                    // The previous popup is dismissed here, but currentPopup is replaced only
                    // after the new popup has been shown below.
                    PopupWindow currentPopup = activity.currentPopup;
                    if (currentPopup != null) {
                        currentPopup.dismiss();
                    }
                    PlayerController controller2 = activity.playerController;
                    MediaInfo ref1;
                    List chapterList;
                    if (controller2 != null && (ref1 = controller2.currentItem) != null) {
                        chapterList = ref1.chapterList;
                    } else {
                        chapterList = null;
                    }
                    // The chapter list is read again from the controller, and an empty list is
                    // used if that read gives null.
                    if (chapterList == null) {
                        chapterList = kotlin.collections.CollectionsKt.emptyList();
                    }
                    activity.getHorizontalOffset();
                    activity.getVerticalOffset();
                    IndexSelectHandler selectHandler = new IndexSelectHandler(chapterList, activity);
                    IndexListPopup popup = new IndexListPopup(activity, selectHandler);
                    // The popup's own list is replaced in place, and its lazily created adapter is
                    // notified so its rows match chapterList.
                    ArrayList items = popup.items;
                    items.clear();
                    items.addAll(chapterList);
                    ((IndexListData) popup.getAdapterLazy().getValue()).notifyDataSetChanged();
                    PlayerController controller3 = activity.playerController;
                    if (controller3 != null) {
                        PlayerControlView controlView = controller3.controlView;
                        kotlin.Pair rangeFromController;
                        // Only when the time bar's repeat mode is REPEAT_ON are its start and end
                        // passed to the popup as the selected range. Otherwise nothing is set.
                        if (controlView.getBindingView().timeBar.getRepeatMode() == RepeatState.REPEAT_ON) {
                            long start = controlView.getBindingView().timeBar.getRepeatStart();
                            long end = controlView.getBindingView().timeBar.getRepeatEnd();
                            Long startObj = start;
                            Long endObj = end;
                            rangeFromController = new kotlin.Pair(startObj, endObj);
                        } else {
                            rangeFromController = null;
                        }
                        if (rangeFromController != null) {
                            long repeatStart = ((Number) rangeFromController.getFirst()).longValue();
                            long repeatEnd = ((Number) rangeFromController.getSecond()).longValue();
                            popup.setSelectedStart(repeatStart);
                            popup.setSelectedEnd(repeatEnd);
                        }
                    }
                    // With subtitles enabled, the subtitle layout is set to GONE before the popup
                    // appears. A missing layout binding throws through the Kotlin helper.
                    if (activity.isSubtitleEnabled()) {
                        PlayerLayoutBinding layoutBinding = activity.binding;
                        if (layoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                            throw null;
                        }
                        layoutBinding.subtitleLayout.setVisibility(View.GONE);
                    }
                    PlayerViewCallback dismissCb = new PlayerViewCallback(activity, 6);
                    // PlayerViewCallback kind 6 goes to showOver, and the popup is recorded as
                    // currentPopup afterwards.
                    PopupShow.showOver(popup, popup.activity, dismissCb);
                    activity.currentPopup = popup;
                } else {
                    ToastHelper.show(activity.messageHost, "인덱스가 제공되지 않는 강의입니다.", 6);
                }
                return;
            }
            case 2: {
                boolean resumed2 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerController controller = activity.playerController;
                if (controller != null) {
                    controller.hideControls(false);
                }
                PopupWindow currentPopup = activity.currentPopup;
                if (currentPopup != null) {
                    currentPopup.dismiss();
                }
                PlayerSettingPopup settingPopup = new PlayerSettingPopup(activity);
                PlayerSettingBinding innerBinding = settingPopup.binding;
                // Each gesture switch is checked only when the stored setting equals "Y".
                // getOrPutSetting is given "Y" as its default, and a null session leaves the
                // switch unchecked.
                NetworkSession verticalSettings = activity.getNetworkSession();
                boolean verticalEnabled = kotlin.jvm.internal.Intrinsics.areEqual(
                        verticalSettings != null
                                ? NetworkSession.getOrPutSetting(verticalSettings, "activeVerticalGesture", "Y", null, 4)
                                : null,
                        "Y");
                innerBinding.verticalGestureSwitch.setChecked(verticalEnabled);
                NetworkSession horizontalSettings = activity.getNetworkSession();
                boolean horizontalEnabled = kotlin.jvm.internal.Intrinsics.areEqual(
                        horizontalSettings != null
                                ? NetworkSession.getOrPutSetting(horizontalSettings, "activeHorizontalGesture", "Y", null, 4)
                                : null,
                        "Y");
                innerBinding.horizontalGestureSwitch.setChecked(horizontalEnabled);
                boolean subtitleEnabled = activity.isSubtitleEnabled();
                innerBinding.subtitleSwitch.setChecked(subtitleEnabled);
                int subtitleLevel = activity.getSubtitleSizeLevel();
                Integer[] subtitleSizeIds = settingPopup.subtitleSizeIds;
                // Levels from 1 up to one below the number of size ids are used as they are.
                // Anything else, including 0 or a negative level, selects index 3. For example,
                // level 2 picks the third id and level 0 picks the fourth.
                int sizeIndex = (subtitleLevel >= 1 && subtitleLevel < subtitleSizeIds.length)
                    ? subtitleLevel
                    : 3;
                innerBinding.subtitleSizeGroup.check(subtitleSizeIds[sizeIndex]);
                NetworkSession speedSettings = activity.getNetworkSession();
                // The fixed-speed switch follows the same "Y" rule, with noSetting as the fallback
                // when the session is null.
                boolean fixedSpeedEnabled = kotlin.jvm.internal.Intrinsics.areEqual(
                        speedSettings != null
                                ? NetworkSession.getOrPutSetting(speedSettings, "fixedSpeed", "Y", null, 4)
                                : noSetting,
                        "Y");
                innerBinding.fixedSpeedSwitch.setChecked(fixedSpeedEnabled);
                boolean subtitleVisible = activity.updateSubtitleVisibility();
                boolean subtitleOn = activity.isSubtitleEnabled();
                // This overrides the earlier setChecked. The subtitle switch ends up on only when
                // subtitles are both available and enabled. When they are unavailable it is
                // disabled and the unavailable view is shown.
                if (!subtitleVisible) {
                    subtitleOn = false;
                }
                innerBinding.subtitleSwitch.setChecked(subtitleOn);
                innerBinding.subtitleSwitch.setEnabled(subtitleVisible);
                innerBinding.subtitleUnavailableView.setVisibility(!subtitleVisible ? View.VISIBLE : hidden);
                // The size options follow the final switch state, not the stored subtitle setting
                // alone.
                settingPopup.updateSubtitleSizeState(subtitleOn);
                // The activity's auxListener becomes the popup's callback before it is shown with
                // PlayerViewCallback kind 5.
                settingPopup.callback = activity.auxListener;
                PlayerViewCallback dismissCb = new PlayerViewCallback(activity, 5);
                PopupShow.showOver(settingPopup, settingPopup.activity, dismissCb);
                activity.currentPopup = settingPopup;
                return;
            }
            default: {
                boolean resumed3 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                PlayerController controller = activity.playerController;
                if (controller != null) {
                    controller.hideControls(false);
                }
                PlayerController controller1 = activity.playerController;
                Long posLong;
                long position;
                // A null controller or a null position counts as 0 ms.
                if (controller1 != null && (posLong = controller1.getCurrentPosition()) != null) {
                    position = posLong;
                } else {
                    position = 0L;
                }
                // Milliseconds become whole minutes and seconds of the current position, dropping
                // the sub-second part. For example, 125400 ms gives 125 s, so minute 2 and second
                // 5.
                long seconds = position / 1000;
                long perMinute = 60;
                int minute = (int) (seconds / perMinute);
                int second = (int) (seconds % perMinute);
                PlayerController controller2 = activity.playerController;
                MediaInfo refLesson;
                String lessonId;
                // A null controller, current item or lessonId all give the empty string.
                if (controller2 == null || (refLesson = controller2.currentItem) == null
                        || (lessonId = refLesson.lessonId) == null) {
                    lessonId = "";
                }
                PopupViewModel popupViewModel = activity.getViewModel();
                androidx.lifecycle.LiveData downloadMode;
                boolean isDownloadMode;
                // Download mode means the view model's isBusy holds Boolean.TRUE. A null view
                // model, null LiveData or null value all count as false.
                if (popupViewModel != null && (downloadMode = popupViewModel.isBusy) != null) {
                    isDownloadMode = kotlin.jvm.internal.Intrinsics.areEqual(downloadMode.getValue(), Boolean.TRUE);
                } else {
                    isDownloadMode = false;
                }
                kotlinx.coroutines.CoroutineScope scope = activity.coroutineScope;
                // Download mode is checked first. Only then does the network check choose between
                // fetching subject details and the offline dialog.
                if (isDownloadMode) {
                    // ShowDownloadModeTask runs in the activity's coroutine scope with an empty
                    // context, and nothing else happens on this click.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowDownloadModeTask(activity, null));
                } else if (activity.isNetworkConnected()) {
                    // subjectApplyId is read once here. The fetch runs on the main dispatcher with
                    // a PlayerDialogHandler carrying the activity and the lesson id, minute and
                    // second computed above.
                    String multiId = activity.subjectApplyId;
                    PlayerDialogHandler dialogHandler = new PlayerDialogHandler(
                        activity,
                        lessonId,
                        minute,
                        second,
                        0
                    );
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, completion) -> new SubjectApplyIdFetch(multiId, dialogHandler, activity).run((kotlin.coroutines.Continuation) completion));
                } else {
                    // Reached only when not in download mode and with no network connection.
                    activity.showOfflineDialog();
                }
                return;
            }
        }
    }
}
