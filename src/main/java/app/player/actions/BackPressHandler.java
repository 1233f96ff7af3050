/*
 * Decides what the back key does for one of eight activity types, chosen by the integer kind given
 * at construction. onBackPressed switches on kind and casts the stored activity to the matching
 * subclass. Depending on what is on screen, it then closes an overlay or popup, leaves edit or
 * selection mode, asks for confirmation, or does nothing. Kinds 1, 3 and 4 always return false,
 * and the other kinds return true only in some states. The player branch reads and clears
 * PlayerActivity.currentPopup, the same field that PlayerClickListener sets when it opens its
 * index and settings popups.
 */
package app.player.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.download.ui.FileInfoBaseBinding;
import app.download.ui.ContentListBinding;
import app.download.ui.DownloadListBindingBase;
import app.download.ui.PlayerLayoutBinding;
import databinding.RecordFileUploadBinding;
import app.player.popup.LessonEndPopup;
import app.player.popup.EndOfEventPopup;
import appui.BackKeyAction;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.ui.camera.CameraActivity;
import kr.co.selrifen.ui.camera.cropper.CropImageActivity;
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity;
import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.recorder.RecordActivity;
import kr.co.selrifen.ui.recorder.RecordFileUploadActivity;

/**
 * Back-key handling for the activities, selected by kind.
 */
public final class BackPressHandler extends BackKeyAction {
    /**
     * kind picks the branch in onBackPressed, and activity must be the subclass that branch casts it
     * to.
     */
    public final int kind;
    public final BaseWebActivity activity;

    /**
     * Nothing checks here that kind fits the activity's class. A mismatch shows up only later, as
     * a ClassCastException from the cast in onBackPressed.
     */
    public BackPressHandler(BaseWebActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onBackPressed() {
        // Kind 0 is the player, 1 recording, 2 upload, 3 camera, 4 crop, and 5 and 6 are download
        // screens. Every other value, negatives included, falls to the default video download
        // screen.
        switch (kind) {
            case 0: {
                PlayerActivity player = (PlayerActivity) this.activity;
                PlayerLayoutBinding layoutBinding = player.binding;
                // If back arrives before the layout binding has been assigned, the Kotlin helper
                // throws. The following throw null is never reached.
                if (layoutBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View overlayContent = layoutBinding.overlayContent;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(overlayContent, "overlayContent");
                int visibility = overlayContent.getVisibility();
                boolean handled = true;
                // Visibility 0 is View.VISIBLE, so an open overlay is closed first and true is
                // returned without touching popups or playback.
                if (visibility == 0) {
                    player.closeOverlay(true);
                } else {
                    PopupWindow popup = player.currentPopup;
                    if (popup != null) {
                        popup.dismiss();
                        player.currentPopup = null;
                        // Any other popup is dismissed and the press ends there with true.
                        // Lesson-end and end-of-event popups instead fall through, so the controls
                        // reappear, playback pauses and false is returned.
                        if (!(popup instanceof LessonEndPopup) && !(popup instanceof EndOfEventPopup)) {
                            return handled;
                        }
                    }
                    // Reached when no popup is open or after a lesson-end style popup. Each
                    // controller read is null-checked on its own, so a missing controller skips
                    // showing controls and pausing without an error.
                    PlayerController controller = player.playerController;
                    if (controller != null) {
                        controller.showControls();
                    }
                    PlayerController controller1 = player.playerController;
                    if (controller1 != null) {
                        controller1.pausePlayback();
                    }
                    handled = false;
                }
                return handled;
            }
            case 1:
                // Confirmation is delegated to RecordActivity, and false is returned whatever it
                // does.
                RecordActivity.confirmExit((RecordActivity) this.activity);
                return false;
            case 2: {
                RecordFileUploadActivity uploadActivity = (RecordFileUploadActivity) this.activity;
                RecordFileUploadBinding binding = uploadActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View uploadSuccess = (LinearLayout) binding.uploadSuccess;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uploadSuccess, "uploadSuccess");
                boolean handled;
                // After a successful upload, -1 (Activity.RESULT_OK) is set as the result and
                // false is returned. Before that, back asks to cancel the upload and true is
                // returned.
                if (uploadSuccess.getVisibility() == 0) {
                    uploadActivity.setResult(-1);
                    handled = false;
                } else {
                    uploadActivity.confirmCancelUpload();
                    handled = true;
                }
                return handled;
            }
            case 3: {
                CameraActivity camera = (CameraActivity) this.activity;
                // Only resets the webCall flag. The result is false whether or not the flag was
                // set.
                if (camera.webCall) {
                    camera.webCall = false;
                }
                return false;
            }
            case 4: {
                CropImageActivity crop = (CropImageActivity) this.activity;
                // While a crop is pending nothing is done. Otherwise the cache is cleared and the
                // activity finishes, and both paths return false.
                if (!crop.pendingCrop) {
                    crop.clearCacheAndFinish();
                }
                return false;
            }
            case 5: {
                DownloadMp3FileInfoActivity mp3Activity = (DownloadMp3FileInfoActivity) this.activity;
                FileInfoBaseBinding binding = mp3Activity.binding;
                boolean handled;
                // A null binding counts as not editing and gives false. In edit mode, select-all
                // is cleared and true is returned. Kind 6 and the default follow the same pattern,
                // each with its own flag and setter.
                if (binding != null && binding.editMode) {
                    mp3Activity.setSelectAll(Boolean.FALSE);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                DownloadSubjectActivity subjectActivity = (DownloadSubjectActivity) this.activity;
                ContentListBinding binding = subjectActivity.binding;
                boolean handled;
                if (binding != null && binding.editable) {
                    subjectActivity.setSelectionMode(Boolean.FALSE);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                DownloadVodFileInfoActivity vodActivity = (DownloadVodFileInfoActivity) this.activity;
                DownloadListBindingBase binding = vodActivity.binding;
                boolean handled;
                if (binding != null && binding.editing) {
                    vodActivity.setSelectAll(Boolean.FALSE);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
