/*
 * Binds one subject row of the download list. setSubject() and setProgressInfo() store their
 * value, set a dirty bit, announce the property id and request a rebind. executeBindings() then
 * snapshots and clears the bits, derives display values from the subject and redraws only the view
 * groups whose bits are set. The subject drives the title, thumbnail, caption chip, label chip,
 * learn step text and check toggle. The inherited selected field drives the title, check and drag
 * containers, and progress info goes to the progress view.
 */
package app.download.ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrelix.android.ebs.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.BindingAdapters;
import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;
import app.db.entity.SubjectType;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;

/**
 * Binds one subject row. Dirty bits are 0x1 subject, 0x2 selection, 0x4 progress info and 0x8 full
 * rebind. executeBindings() adds 0x10/0x20 or 0x40/0x80 depending on VOD or not.
 */
public final class SubjectItemBindingImpl extends SubjectItemBinding {

    public final FrameLayout checkContainer;
    public final TextView gradeChip;
    public final TextView gradeLabel;
    public final TextView timeText;
    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewIdIndexes;
    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.delete_btn, 11);
        sViewIdIndexes.put(R.id.content_layout, 12);
        sViewIdIndexes.put(R.id.download_subject_item_drag_btn, 13);
    }

    public SubjectItemBindingImpl(View view) {
        // Fourteen slots are mapped; the delete button, content layout and drag button are found
        // by id, the rest by their binding tags.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewIdIndexes));
    }

    private SubjectItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[12], (TextView) bindings[11], (LinearLayout) bindings[5], (ToggleButton) bindings[2], (FrameLayout) bindings[1], (DownloadProgressView) bindings[7], (TextView) bindings[4], (ImageView) bindings[3]);

        ImageButton dragListImageButton = (ImageButton) bindings[13];
        titleLayout.setTag(null);
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.gradeChip = (TextView) bindings[10];
        this.gradeChip.setTag(null);
        this.checkContainer = (FrameLayout) bindings[6];
        this.checkContainer.setTag(null);
        this.gradeLabel = (TextView) bindings[8];
        this.gradeLabel.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        checkToggle.setTag(null);

        // Each captured view has its binding tag cleared, and setRootTag() then attaches this
        // binding to the root view.
        dragContainer.setTag(null);
        progressView.setTag(null);
        statusText.setTag(null);
        thumbnail.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This overwrites the initial -1, so the first executeBindings() runs with only the full-rebind
                // bit set, which still passes every mask below.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 3 is progressInfo and 12 subject, the ids their setters report.
        if (variableId == 3) {
            setProgressInfo((FileInfo) variable);
        } else if (variableId == 12) {
            setSubject((SubjectInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setProgressInfo(FileInfo progressInfo) {
        this.progressInfo = progressInfo;
        synchronized (this) {
            // Only 0x4 is set, so a progress update redraws just the progress view and leaves the
            // subject views alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubject(SubjectInfo subject) {
        this.subject = subject;
        synchronized (this) {
            // A subject change redraws every subject-driven view but not the container visibility,
            // which needs 0x2 or 0x8.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SubjectInfo subj = this.subject;
        final boolean selected = this.selected;
        final FileInfo progressInfo = this.progressInfo;

        // 0x9 means the subject or a full rebind. With a null subject every text is null, the
        // toggle is unchecked and the type is not VOD, so the audio thumbnail is chosen.
        long subjectFlags = dirtyFlags & 0x9L;
        String learnStep = null;
        SubjectType subjectType = null;
        int gradeLabelVisibility = 0;
        String subjectName;
        boolean subjSelected;
        boolean isVod;
        boolean hasCaption;
        Drawable drawable;
        if (subjectFlags != 0) {
            String captionYn;
            if (subj != null) {
                subjectName = subj.subjectName;
                subjSelected = subj.selected;
                subjectType = subj.subjectType;
                learnStep = subj.learnStep;
                captionYn = subj.hasCaptionYn;
            } else {
                subjectName = null;
                captionYn = null;
                learnStep = null;
                subjSelected = false;
            }
            isVod = subjectType == SubjectType.VOD;
            if (subjectFlags != 0) {
                // 160 sets 0x80 and 0x20, and 80 sets 0x40 and 0x10. The 0x80 bit is what later
                // lets the learn step text show.
                dirtyFlags |= isVod ? 160L : 80L;
            }
            // Only the exact string "Y" counts as having a caption; null, "y" or any other value
            // do not.
            hasCaption = captionYn != null ? captionYn.equals("Y") : false;
            // The thumbnail drawable is resolved through AppCompatResources from the thumbnail
            // view's context each time the subject bits are set.
            drawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), isVod ? R.drawable.img_th_course : R.drawable.img_th_mp_3);
        } else {
            subjectName = null;
            drawable = null;
            hasCaption = false;
            isVod = false;
            subjSelected = false;
        }

        long selectedFlags = dirtyFlags & 0xaL;
        // Selection is read only on a selection change or a full rebind; otherwise notSelected
        // stays false and no container is redrawn.
        boolean notSelected = selectedFlags != 0 ? !selected : false;
        long progressFlags = dirtyFlags & 0xcL;
        // the learn step text only shows for VOD subjects that have one
        boolean timeVisible = (dirtyFlags & 0x80L) != 0 && learnStep != null;
        long subjectBindFlags = dirtyFlags & 0x9L;
        // Example: a VOD subject with learn step "1" gives timeVisible true. The same subject as
        // audio, or a VOD one with a null learn step, hides the text, though setText still runs
        // with the learn step.
        if (subjectBindFlags == 0 || !isVod) {
            timeVisible = false;
        }

        if (selectedFlags != 0) {
            // checkContainer always gets the opposite value of the one given to titleLayout and
            // dragContainer.
            BindingAdapters.visibleIf(this.titleLayout, selected);
            BindingAdapters.visibleIf(this.checkContainer, notSelected);
            BindingAdapters.visibleIf(this.dragContainer, selected);
        }
        if (subjectBindFlags != 0) {
            BindingAdapters.visibleIf(this.gradeChip, hasCaption);
            TextView chipView = this.gradeLabel;
            String label;
            // The label chip shows only for a non-null label that is not blank.
            // Otherwise it is hidden with 8 (GONE).
            if (subj != null && (label = subj.targetCode) != null && !kotlin.text.StringsKt.isBlank(label)) {
                chipView.setText(label);
                SubjectType type = subj.subjectType;
                // When a label exists but the subject type is null, the text is set and then
                // hidden with visibility 8. Otherwise visibility stays 0 (VISIBLE) after a colour
                // is chosen.
                if (type == null) {
                    gradeLabelVisibility = 8;
                } else if (type == SubjectType.VOD) {
                    // chip color by school grade
                    switch (label) {
                        // A label equal to one of these constants gets its own colour; any other
                        // non-blank label gets the VOD default colour.
                        case "\uace01":
                            chipView.setBackgroundResource(R.color.download_chip_color_vod_grade_01);
                            break;
                        case "\uace02":
                            chipView.setBackgroundResource(R.color.download_chip_color_vod_grade_02);
                            break;
                        case "\uace03":
                            chipView.setBackgroundResource(R.color.download_chip_color_vod_grade_03);
                            break;
                        default:
                            chipView.setBackgroundResource(R.color.download_chip_color_vod_default);
                            break;
                    }
                } else {
                    // chip color by audio category
                    switch (label) {
                        // Non-VOD subjects use this mapping, with the audio colour both for its
                        // first constant and for every unmatched label.
                        case "\uc9c0\ubb38":
                            chipView.setBackgroundResource(R.color.download_chip_color_mp3);
                            break;
                        case "\ub4e3\uae30":
                            chipView.setBackgroundResource(R.color.download_chip_color_vod_grade_01);
                            break;
                        case "\ub2e8\uc5b4":
                            chipView.setBackgroundResource(R.color.download_chip_color_vod_grade_04);
                            break;
                        default:
                            chipView.setBackgroundResource(R.color.download_chip_color_mp3);
                            break;
                    }
                }
                chipView.setVisibility(gradeLabelVisibility);
            } else {
                chipView.setVisibility(8);
            }
            TextViewBindingAdapter.setText(this.timeText, learnStep);
            BindingAdapters.visibleIf(this.timeText, timeVisible);
            // The toggle follows the subject's own selected flag, not the binding's selected field
            // that drives the containers above.
            CompoundButtonBindingAdapter.setChecked(this.checkToggle, subjSelected);
            TextViewBindingAdapter.setText(this.statusText, subjectName);
            this.thumbnail.setImageDrawable(drawable);
        }
        if (progressFlags != 0) {
            // Runs on a progress info change or a full rebind and may pass null.
            this.progressView.setView(progressInfo);
        }
    }
}
