/*
 * Binds the downloaded-file list screen: a subject header from an included layout, lesson and
 * download tab indicators, a normal/edit toolbar pair, and select-all and delete controls. Four
 * setters and a subject value feed one shared dirtyFlags mask. Each setter ORs in one bit and
 * requests a rebind. executeBindings takes and clears the mask under the lock, then updates only
 * the views whose mask overlaps it. Bit 0x40 comes from invalidateAll and is part of every mask,
 * so a full invalidation refreshes all views. The included subject binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.db.entity.SubjectInfo;
import app.download.dialog.DownloadTabType;

import com.alrelix.android.ebs.R;

import v.IgnoreTouchFrameLayout;

public final class DownloadFileInfoBinding2 extends DownloadListBindingBase {

    /**
     * Include table for the 22-slot bindings array that mapBindings fills.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(22);
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        String[] includedLayouts5 = {"download_subject_listitem"};
        int[] includedLayouts6 = {R.layout.download_subject_listitem};

        // Layout slot 1 holds the included download_subject_listitem, and its binding goes to slot
        // 13.
        INCLUDES.setIncludes(1,
                includedLayouts5,
                new int[]{13},
                includedLayouts6);
        // Views with these ids carry no binding tag, so mapBindings finds them by id and stores
        // them in slots 14 to 21.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_title_bar_container, 14);
        VIEWS_WITH_IDS.put(R.id.fileinfo_order_by_lesson, 15);
        VIEWS_WITH_IDS.put(R.id.fileinfo_order_by_download, 16);
        VIEWS_WITH_IDS.put(R.id.check_all_list_btn, 17);
        VIEWS_WITH_IDS.put(R.id.delete_fileinfo_btn, 18);
        VIEWS_WITH_IDS.put(R.id.download_fileinfo_recycler, 19);
        VIEWS_WITH_IDS.put(R.id.fileinfo_list_empty_view, 20);
        VIEWS_WITH_IDS.put(R.id.dim_control, 21);
    }

    /**
     * Starts with all bits set, but invalidateAll at the end of construction replaces it with
     * 0x40. Bits: 0x1 item count, 0x4 subject, 0x8 tab type, 0x10 editing, 0x20 select-all, 0x40
     * full refresh.
     */
    public long dirtyFlags = -1L;

    public final CheckedTextView checkAllButton2;
    public final TextView allCheckText;
    public final TextView deleteText;

    public final SubjectItemBinding downloadSubjectItem;

    public final LinearLayout normalLayout;
    public final View lessonIndicator;
    public final TextView lessonText;
    public final View downloadIndicator;
    public final TextView downloadText;
    public final LinearLayout editLayout;

    public DownloadFileInfoBinding2(View view) {
        // Resolves every tagged and id'd view of the inflated tree into one array, then hands it
        // to the private constructor.
        this(view, mapBindings(null, view, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private DownloadFileInfoBinding2(View view, Object[] bindings) {
        // The base class keeps these list, header and container views; titleText and countText,
        // used below, are fields of the base class. The slot order here must match the base
        // constructor's parameters.
        super(null, view,
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[18],
                (RecyclerView) bindings[19],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[15],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (FrameLayout) bindings[14]);
        // Only type-checked; these views are not kept by this binding
        IgnoreTouchFrameLayout dimControl = (IgnoreTouchFrameLayout) bindings[21];
        LinearLayout emptyView = (LinearLayout) bindings[20];

        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        this.checkAllButton2 = (CheckedTextView) bindings[10];
        this.checkAllButton2.setTag(null);

        this.allCheckText = (TextView) bindings[11];
        this.allCheckText.setTag(null);

        this.deleteText = (TextView) bindings[12];
        this.deleteText.setTag(null);

        // Slot 13 holds the binding of the included subject row; registering it as contained makes
        // it a child of this binding.
        this.downloadSubjectItem = (SubjectItemBinding) bindings[13];
        if (this.downloadSubjectItem != null) {
            setContainedBinding(this.downloadSubjectItem);
        }

        this.normalLayout = (LinearLayout) bindings[4];
        this.normalLayout.setTag(null);

        this.lessonIndicator = (View) bindings[5];
        this.lessonIndicator.setTag(null);

        this.lessonText = (TextView) bindings[6];
        this.lessonText.setTag(null);

        this.downloadIndicator = (View) bindings[7];
        this.downloadIndicator.setTag(null);

        this.downloadText = (TextView) bindings[8];
        this.downloadText.setTag(null);

        this.editLayout = (LinearLayout) bindings[9];
        this.editLayout.setTag(null);

        titleText.setTag(null);

        countText.setTag(null);

        this.setRootTag(view);
        // Must stay last: it sets the flags for a first full bind and calls into
        // downloadSubjectItem, which is assigned above.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (downloadSubjectItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it; 0x40 alone is enough because every mask
            // in executeBindings includes it.
            dirtyFlags = 64;
        }
        downloadSubjectItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is ignored and triggers no
        // rebind.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        downloadSubjectItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 1 is allChecked and 11 viewModel, the ids their setters report.
        if (variableId == 1) {
            setAllChecked((Boolean) variable);
        } else if (variableId == 11) {
            setViewModel((DownloadTabType) variable);
        } else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public final void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        synchronized (this) {
            // 0x20 feeds the 0x60 mask, which updates the select-all check and its text color;
            // observers of property id 1 are then notified.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(DownloadTabType viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 feeds the 0x48 mask, which recolors both tab labels and switches their
            // indicators.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        synchronized (this) {
            // 0x1 feeds the 0x41 mask, which rebinds the selected count.
            dirtyFlags |= 0x1L;
        }
        // Unlike setAllChecked and setViewModel, this setter and setEditing only schedule a rebind
        // and send no property notification.
        requestRebind();
    }

    @Override
    public final void setEditing(boolean editing) {
        this.editing = editing;
        synchronized (this) {
            // 0x10 feeds the 0x50 mask, which rebinds the edit layout and the title labels.
            dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock, so a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int itemCount = this.itemCount;
        SubjectInfo selectionCallback = this.subject;
        DownloadTabType viewModel = this.viewModel;
        boolean editing = this.editing;
        boolean allChecked = this.allChecked;

        // Example: itemCount 0 gives hasItems false and gives deleteText the font_disable_02
        // color; itemCount 3 gives text_000000. The 0x1000/0x800 bits recording the choice go only
        // into the local copy.
        long itemCountFlags = dirtyFlags & 0x41L;
        boolean viewModelDownloadBool = true;
        int defaultTextColorRes = R.color.text_000000;
        int deleteTextHandlerColorRes;
        if (itemCountFlags != 0L) {
            boolean hasItems = itemCount > 0;
            if (itemCountFlags != 0L) {
                dirtyFlags |= hasItems ? 4096L : 2048L;
            }
            deleteTextHandlerColorRes = hasItems
                    ? getColorFromResource(deleteText, R.color.text_000000)
                    : getColorFromResource(deleteText, R.color.font_disable_02);
        } else {
            deleteTextHandlerColorRes = 0;
        }

        long viewModelFlags = dirtyFlags & 0x48L;
        boolean viewModelLessonBool;
        int viewModelLessonRes;
        int viewModelDownloadRes;
        if (viewModelFlags != 0L) {
            // A null view model or any other tab type leaves both booleans false, so both
            // indicators turn invisible and both labels use font_disable. Example: LESSON shows
            // the lesson indicator with a text_000000 label and greys the download side.
            viewModelLessonBool = viewModel == DownloadTabType.LESSON;
            if (viewModel != DownloadTabType.DOWNLOAD) {
                viewModelDownloadBool = false;
            }
            if (viewModelFlags != 0L) {
                dirtyFlags |= viewModelLessonBool ? 256L : 128L;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= viewModelDownloadBool ? 65536L : 32768L;
            }
            TextView lessonTextView = lessonText;
            viewModelLessonRes = viewModelLessonBool
                    ? getColorFromResource(lessonTextView, R.color.text_000000)
                    : getColorFromResource(lessonTextView, R.color.font_disable);
            viewModelDownloadRes = viewModelDownloadBool
                    ? getColorFromResource(downloadText, R.color.text_000000)
                    : getColorFromResource(downloadText, R.color.font_disable);
        } else {
            viewModelLessonBool = false;
            viewModelDownloadRes = 0;
            viewModelLessonRes = 0;
            viewModelDownloadBool = false;
        }

        // While editing, titleText shows download_finish and countText shows download_finish_desc;
        // otherwise they show download_modify and download_modify_desc.
        long editingFlags = dirtyFlags & 0x50L;
        boolean notEditing;
        String countTextTemplate;
        String countTextValue;
        if (editingFlags != 0L) {
            if (editingFlags != 0L) {
                dirtyFlags |= editing ? 278528L : 139264L;
            }
            notEditing = !editing;
            countTextTemplate = countText.getResources()
                    .getString(editing ? R.string.download_finish_desc : R.string.download_modify_desc);
            countTextValue = titleText.getResources()
                    .getString(editing ? R.string.download_finish : R.string.download_modify);
        } else {
            countTextTemplate = null;
            countTextValue = null;
            notEditing = false;
        }

        // A checked select-all colors its text light_olive_green; an unchecked one uses
        // text_000000.
        long allCheckedFlags = dirtyFlags & 0x60L;
        int allCheckColorRes;
        if (allCheckedFlags != 0L) {
            if (allCheckedFlags != 0L) {
                dirtyFlags |= allChecked ? 1024L : 512L;
            }
            allCheckColorRes = getColorFromResource(allCheckText,
                    allChecked ? R.color.light_olive_green : defaultTextColorRes);
        } else {
            allCheckColorRes = 0;
        }

        // Views are written only after every value is worked out, each group under its own mask so
        // unchanged views are left alone.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.checkAllButton2.setChecked(allChecked);
            this.allCheckText.setTextColor(allCheckColorRes);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.deleteText.setTextColor(deleteTextHandlerColorRes);
        }
        if ((0x44L & dirtyFlags) != 0L) {
            // Sends the subject to the included row whenever the subject bit 0x4 or the
            // full-refresh bit is set.
            this.downloadSubjectItem.setSubject(selectionCallback);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            // normalLayout gets the negation of the flag that editLayout gets, so the two are
            // always driven in opposite senses.
            adapter.BindingAdapters.visibleIf(normalLayout, notEditing);
            adapter.BindingAdapters.visibleIf(editLayout, editing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, countTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countText, countTextTemplate);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            View lessonIndicatorView = lessonIndicator;
            Boolean lessonSelected = viewModelLessonBool;
            Intrinsics.checkNotNullParameter(lessonIndicatorView, "<this>");
            Boolean visibleValue = Boolean.TRUE;
            // INVISIBLE rather than GONE keeps each indicator's space in the layout, so the tabs
            // do not shift when the selection changes.
            lessonIndicatorView.setVisibility(lessonSelected.equals(visibleValue) ? View.VISIBLE : View.INVISIBLE);
            lessonText.setTextColor(viewModelLessonRes);
            View downloadIndicatorView = downloadIndicator;
            Boolean downloadSelected = viewModelDownloadBool;
            Intrinsics.checkNotNullParameter(downloadIndicatorView, "<this>");
            downloadIndicatorView.setVisibility(downloadSelected.equals(visibleValue) ? View.VISIBLE : View.INVISIBLE);
            downloadText.setTextColor(viewModelDownloadRes);
        }

        // Runs the included row's pending bindings in this same pass, after setSubject above has
        // marked it.
        executeBindingsOn(downloadSubjectItem);
    }
}
