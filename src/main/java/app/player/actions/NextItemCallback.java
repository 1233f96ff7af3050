/*
 * Handles stepping back to a previous playlist item in two stages chosen by mode. Mode 0 stops
 * playback and checks that the current item has a predecessor of type 1 or 2. It then asks the
 * activity to check access to the item found by findPreviousItem, passing a new instance in mode 1
 * as the callback. Mode 1 gets that check's ResultResponse and, on success, pauses playback and
 * navigates; otherwise it shows the no-previous message.
 */
package app.player.actions;

import java.util.ArrayList;

import api.response.ResultResponse;
import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

public final class NextItemCallback implements kotlin.jvm.functions.Function1 {

    public final PlayerActivity activity;

    public final PlayerNavigator navigator;

    /**
     * 0 runs the lookup in the playlist; any other value treats the invoke argument as the
     * access-check ResultResponse.
     */
    public final int mode;

    public NextItemCallback(PlayerActivity videoPlayerActivity, PlayerNavigator playerNavigator, int mode) {
        this.mode = mode;
        this.activity = videoPlayerActivity;
        this.navigator = playerNavigator;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                PlayerActivity p = this.activity;
                PlayerNavigator navigator = this.navigator;
                kd.m_2.e(navigator, "this$1");
                PlayerController controller = p.playerController;
                if (controller != null) {
                    controller.stopPlayback();
                }
                PlayerController playerController = p.playerController;
                if (playerController != null) {
                    ArrayList playList = playerController.playList;
                    // A list with one item or none cannot have a previous entry, so it goes
                    // straight to the message.
                    if (playList.size() > 1) {
                        MediaInfo currentInfo = playerController.currentInfo;
                        int index = playList.indexOf(currentInfo);
                        // indexOf returns -1 when the current item is missing and 0 when it is
                        // first, and neither has a predecessor. For example, index 3 checks entry
                        // 2.
                        if (index > 0) {
                            // Only step back when the previous entry is of type 1 or 2
                            int previousType = ((MediaInfo) playList.get(index - 1)).type;
                            if (previousType == 1 || previousType == 2) {
                                PlayerController previousController = p.playerController;
                                if (previousController != null) {
                                    MediaInfo previousInfo = PlayerController.findPreviousItem(previousController, 3);
                                    // When findPreviousItem returns null, nothing further happens
                                    // and no message is shown.
                                    if (previousInfo != null) {
                                        // The boolean passed is true when the found item is type
                                        // 2, and the mode 1 instance handles the result of the
                                        // access check.
                                        PlayerActivity.checkLessonAccess(p, previousInfo.lessonId, previousInfo.type == 2, new NextItemCallback(p, navigator, 1));
                                    }
                                }
                            } else {
                                navigator.showNoPreviousMessage();
                            }
                        } else {
                            navigator.showNoPreviousMessage();
                        }
                    } else {
                        navigator.showNoPreviousMessage();
                    }
                } else {
                    navigator.showNoPreviousMessage();
                }
                return vc.s_2.a;
            }
            default: {
                ResultResponse videoRes = (ResultResponse) obj;
                PlayerActivity p = this.activity;
                PlayerNavigator navigator = this.navigator;
                kd.m_2.e(navigator, "this$1");
                // A null response counts as a failure, the same as success being false.
                boolean success = videoRes != null && videoRes.success;
                if (success) {
                    PlayerController controller = p.playerController;
                    if (controller != null) {
                        controller.pausePlayback();
                    }
                    PlayerNavigator.navigateWithDialog(navigator, false, 30);

                } else {
                    navigator.showNoPreviousMessage();
                }

                return vc.s_2.a;
            }
        }
    }
}
