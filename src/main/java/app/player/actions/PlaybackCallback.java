/*
 * One-argument callback that decides what the player does after the current item, in two modes
 * chosen by constructor overload. Kind 0 receives a Boolean and examines the PlayerController's
 * next item and whether another episode follows. It then replays the current item, ends the lesson
 * with a pair of following items, fetches lecture info for the next item with a kind 1 callback,
 * or hands off to PlayerNavigator.handleNavigationRequest. Kind 1 receives the ResultResponse from
 * that fetch and calls handleNavigationRequest with its success flag. Both kinds read the
 * activity, navigator and flag captured at construction.
 */
package app.player.actions;


import java.util.ArrayList;
import java.util.Iterator;

import api.response.ResultResponse;

import kr.co.selrifen.ui.player.PlayerActivity;

import media.MediaInfo;

public final class PlaybackCallback implements kotlin.jvm.functions.Function1 {

    public final PlayerActivity activity;

    public final PlayerNavigator navigator;
    /**
     * Passed through to navigation requests and to nested callbacks; in kind 0 a true value skips
     * the end-of-lesson paths.
     */
    public final boolean flag;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Boolean argument is only checked for null here; its value is not used.
                Boolean bool = (Boolean) obj;
                PlayerActivity playerActivity = this.activity;
                PlayerNavigator playerNavigator = this.navigator;
                boolean z = this.flag;
                bool.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerNavigator, "this$1");
                // When not in landscape, only the no-next message is shown.
                if (!playerActivity.isLandscape()) {
                    playerNavigator.showNoNextMessage();
                } else {
                    PlayerController playerController = playerActivity.playerController;
                    // z2 is true when findNextItem in mode 2 reports no next item, or when there
                    // is no controller at all.
                    MediaInfo mediaInfoNextItem = playerController != null ? PlayerController.findNextItem(playerController, null, 2) : null;
                    boolean z2 = mediaInfoNextItem == null;
                    PlayerController playerController2 = playerActivity.playerController;
                    // Without a next episode, the lesson ends with an empty pair only when no next
                    // item exists, flag is false and playType has ordinal 1 or 7; every other case
                    // navigates with both booleans false.
                    if (playerController2 == null || !playerController2.hasNextEpisode()) {
                        if (z2 && !z) {
                            int iOrdinal = playerActivity.playType.ordinal();
                            if (iOrdinal == 1 || iOrdinal == 7) {
                                PlayerActivity.handleEndOfLesson(playerActivity, new MediaInfoPair(null, null));
                            } else {
                                PlayerNavigator.handleNavigationRequest(playerActivity, z, playerNavigator, false, false);
                            }
                        } else {
                            PlayerNavigator.handleNavigationRequest(playerActivity, z, playerNavigator, false, false);
                        }
                    } else if (z2) {
                        if (!z) {
                            int iOrdinal2 = playerActivity.playType.ordinal();
                            if (iOrdinal2 == 1 || iOrdinal2 == 7) {
                                PlayerController playerController3 = playerActivity.playerController;
                                Iterable iterable = kotlin.collections.CollectionsKt.emptyList();
                                if (playerController3 != null && playerController3.hasNextEpisode()) {
                                    ArrayList arrayList = playerController3.playList;
                                    MediaInfo mediaInfo = playerController3.currentItem;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "<this>");
                                    // takeLast keeps the items after the current one. For a list
                                    // of 5 with the current item at index 1, it takes 5 - 1 - 1 =
                                    // 3 items, indices 2 to 4. If the current item is absent,
                                    // indexOf gives -1 and the count equals the whole list size.
                                    iterable = kotlin.collections.CollectionsKt.takeLast(arrayList, (arrayList.size() - 1) - arrayList.indexOf(mediaInfo));
                                }
                                if (iterable == null) {
                                    iterable = kotlin.collections.CollectionsKt.emptyList();
                                }
                                // The two scans pick the first following item of type 1 and the
                                // first of type 2; either may be null when nothing matches.
                                Iterator it = iterable.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it.next();
                                    if (((MediaInfo) obj).type == 1) {
                                        break;
                                    }
                                }
                                MediaInfo mediaInfo2 = (MediaInfo) obj;
                                Iterator it2 = iterable.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it2.next();
                                    if (((MediaInfo) obj).type == 2) {
                                        break;
                                    }
                                }
                                PlayerActivity.handleEndOfLesson(playerActivity, new MediaInfoPair(mediaInfo2, (MediaInfo) obj));
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        // Reached when flag is true or playType is not ordinal 1 or 7: replays the
                        // controller's current item, or passes null when there is no controller.
                        PlayerController playerController4 = playerActivity.playerController;
                        MediaInfo currentItem = null;
                        if (playerController4 != null) {
                            currentItem = playerController4.currentItem;
                        }
                        playerNavigator.playMediaInfo(currentItem);
                    } else if (z) {
                        PlayerController playerController4 = playerActivity.playerController;
                        if (playerController4 != null) {
                            MediaInfo mediaInfoNextItem2 = PlayerController.findNextItem(playerController4, null, 3);
                            if (mediaInfoNextItem2 != null) {
                                boolean z3 = mediaInfoNextItem2.type == 2;
                                PlaybackCallback playbackCallback2 = new PlaybackCallback(playerActivity, z, playerNavigator);
                                PlayerActivity.fetchLectureInfo(playerActivity, mediaInfoNextItem2.lessonId, z3, playbackCallback2);
                            }
                        }
                    } else {
                        // A next item exists and flag is false, so navigation runs with both
                        // booleans true.
                        PlayerNavigator.handleNavigationRequest(playerActivity, z, playerNavigator, true, true);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                ResultResponse resultResponse = (ResultResponse) obj;
                PlayerActivity playerActivity2 = this.activity;
                PlayerNavigator playerNavigator2 = this.navigator;
                boolean z4 = this.flag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerNavigator2, "this$1");
                // A null response counts as failure.
                PlayerNavigator.handleNavigationRequest(playerActivity2, z4, playerNavigator2, true, resultResponse != null && resultResponse.success);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 0 callback; only the argument order separates this constructor from the kind
     * 1 constructor.
     */
    public PlaybackCallback(PlayerActivity playerActivity, PlayerNavigator playerNavigator, boolean z) {
        this.kind = 0;
        this.activity = playerActivity;
        this.navigator = playerNavigator;
        this.flag = z;
    }

    public PlaybackCallback(PlayerActivity playerActivity, boolean z, PlayerNavigator playerNavigator) {
        this.kind = 1;
        this.activity = playerActivity;
        this.flag = z;
        this.navigator = playerNavigator;
    }
}
