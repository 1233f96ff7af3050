/*
 * Binds the download list screen: three filter tabs with indicators, a select-all box, a delete
 * label, a count label, a title and subtitle that switch with editable, a list and an empty-state
 * view. Five setters each store a value, set their own bit in mDirtyFlags and request a rebind.
 * The bits are 1 pageData, 2 itemCount, 4 editable, 8 loading and 16 allChecked; invalidateAll
 * sets bit 32. executeBindings takes and clears the bits under the lock. It computes colours,
 * strings and a bottom padding from the stored values, and updates only the view groups whose mask
 * (a value bit combined with 32) is set.
 */
package app.download.ui;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelix.android.ebs.R;

import app.download.dialog.DownloadListMode;

public final class DownloadListBinding extends ContentListBinding {
    /**
     * Maps layout ids to slots in the bindings array. Only slots 17, 18 and 20 to 26 of these are
     * read by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView countText;
    public final View filterAllIndicator;
    public final TextView filterAllText;
    public final View filterMp3Indicator;
    public final TextView filterMp3Text;
    public final View filterNormalIndicator;
    public final TextView filterNormalText;
    public final CheckedTextView checkAllBox;
    public final TextView deleteText;
    public final TextView emptyText;
    public final LinearLayout loadingLayout2;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DownloadListBinding(View root) {
        // 31 slots are mapped. The ids in sViewsWithIds fill slots 16 to 30.
        this(root, mapBindings(null, root, 31, null, sViewsWithIds));
    }

    private DownloadListBinding(View root, Object[] bindings) {
        // The inherited titleView, subtitleView, emptyLayout and recyclerView used below are set
        // by the superclass from these arguments, not assigned in this class.
        super(null, root,
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[25],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (FrameLayout) bindings[20],
                (FrameLayout) bindings[22],
                (FrameLayout) bindings[21],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[23],
                (RecyclerView) bindings[13],
                (FrameLayout) bindings[17],
                (View) bindings[18]
        );
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        filterAllText = (TextView) bindings[1];
        filterAllText.setTag(null);
        checkAllBox = (CheckedTextView) bindings[10];
        checkAllBox.setTag(null);
        deleteText = (TextView) bindings[11];
        deleteText.setTag(null);
        countText = (TextView) bindings[12];
        countText.setTag(null);
        emptyText = (TextView) bindings[15];
        emptyText.setTag(null);
        filterAllIndicator = (View) bindings[2];
        filterAllIndicator.setTag(null);
        filterNormalText = (TextView) bindings[3];
        filterNormalText.setTag(null);
        filterNormalIndicator = (View) bindings[4];
        filterNormalIndicator.setTag(null);
        filterMp3Text = (TextView) bindings[5];
        filterMp3Text.setTag(null);
        filterMp3Indicator = (View) bindings[6];
        filterMp3Indicator.setTag(null);
        loadingLayout2 = (LinearLayout) bindings[9];
        loadingLayout2.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        emptyLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone marks every group dirty, because each mask tested in executeBindings
            // (33, 34, 36, 40, 48) includes 32.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 1 is allChecked, 5 pageData and 8 loading, the ids their setters report.
        if (variableId == 1) {
            setAllChecked((Boolean) variable);
        } else if (variableId == 5) {
            setPageData((DownloadListMode) variable);
        } else if (variableId == 8) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setPageData(DownloadListMode pageData) {
        this.pageData = pageData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setEditable(boolean editable) {
        // Unlike the pageData, loading and allChecked setters, this one sends no property-change
        // notification. It only sets bit 4 and rebinds, and setItemCount does the same with bit 2.
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DownloadListMode pageData = this.pageData;
        int itemCount = this.itemCount;
        boolean editable = this.editable;
        boolean loading = this.loading;
        boolean allChecked = this.allChecked;
        boolean isAll;
        boolean isNormal;
        boolean isListen;
        int filterAllColor;
        int filterNormalColor;
        int filterMp3Color;
        // Mask 33 means pageData changed or a full rebind is pending.
        if ((dirtyFlags & 33) != 0) {
            isAll = pageData == DownloadListMode.ALL;
            isNormal = pageData == DownloadListMode.NORMAL;
            isListen = pageData == DownloadListMode.LISTEN;
            if ((dirtyFlags & 33) != 0) {
                if (isAll) {
                    // When pageData is not ALL, 327680 includes bit 65536, which later selects the
                    // per-filter empty text; 655360 for ALL does not include it. Example: LISTEN
                    // makes isAll false, so bit 65536 is set; isNormal is false, so the empty text
                    // becomes download_no_item_mp3.
                    dirtyFlags |= 655360L;
                } else {
                    dirtyFlags |= 327680L;
                }
            }
            if ((dirtyFlags & 33) != 0) {
                if (isNormal) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 65536) != 0) {
                if (isNormal) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }
            if ((dirtyFlags & 33) != 0) {
                if (isListen) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            // The selected tab uses text_000000 and the other two use font_03. A null pageData
            // matches no mode, so all three tabs get font_03.
            filterAllColor = isAll ? getColorFromResource(filterAllText, R.color.text_000000)
                    : getColorFromResource(filterAllText, R.color.font_03);
            filterNormalColor = isNormal ? getColorFromResource(filterNormalText, R.color.text_000000)
                    : getColorFromResource(filterNormalText, R.color.font_03);
            filterMp3Color = isListen ? getColorFromResource(filterMp3Text, R.color.text_000000)
                    : getColorFromResource(filterMp3Text, R.color.font_03);
        } else {
            // These zero defaults never reach a view, because the colours are applied only under
            // mask 33, which is clear whenever this branch runs.
            isListen = false;
            isAll = false;
            isNormal = false;
            filterMp3Color = 0;
            filterAllColor = 0;
            filterNormalColor = 0;
        }
        int countColor;
        if ((dirtyFlags & 34) != 0) {
            // A count above 0 colours the label text_000000. Zero or a negative count gets
            // font_disable_02.
            boolean hasSelected = itemCount > 0;
            if ((dirtyFlags & 34) != 0) {
                if (hasSelected) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
            countColor = hasSelected ? getColorFromResource(countText, R.color.text_000000)
                    : getColorFromResource(countText, R.color.font_disable_02);
        } else {
            countColor = 0;
        }
        String titleString;
        String descString;
        float marginDimen;
        if ((dirtyFlags & 36) != 0) {
            if ((dirtyFlags & 36) != 0) {
                if (editable) {
                    dirtyFlags |= 8429568L;
                } else {
                    dirtyFlags |= 4214784L;
                }
            }
            // editable picks the finish strings and the hidden bottom margin. Otherwise the modify
            // strings and the normal margin are used.
            descString = subtitleView.getResources().getString(editable ? R.string.download_finish_desc : R.string.download_modify_desc);
            titleString = titleView.getResources().getString(editable ? R.string.download_finish : R.string.download_modify);
            if (editable) {
                marginDimen = recyclerView.getResources().getDimension(R.dimen.download_modify_layout_margin_bottom_hidden);
            } else {
                marginDimen = recyclerView.getResources().getDimension(R.dimen.download_modify_layout_margin_bottom);
            }
        } else {
            marginDimen = 0.0f;
            descString = null;
            titleString = null;
        }
        // The empty layout shows the inverse of loading. The false fallback is never applied,
        // because the empty layout is also only updated under mask 40.
        boolean showEmptyLayout = (dirtyFlags & 40) != 0 ? !loading : false;
        int deleteColor;
        if ((dirtyFlags & 48) != 0) {
            if ((dirtyFlags & 48) != 0) {
                if (allChecked) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // When everything is checked, the delete label turns light_olive_green; otherwise it
            // is text_000000.
            if (allChecked) {
                deleteColor = getColorFromResource(deleteText, R.color.light_olive_green);
            } else {
                deleteColor = getColorFromResource(deleteText, R.color.text_000000);
            }
        } else {
            deleteColor = 0;
        }
        String noItemString2;
        if ((65536 & dirtyFlags) != 0) {
            // Runs when bit 65536 is set, which the pageData branch does whenever pageData is not
            // ALL. NORMAL gives the vod text; any other value, null included, gives the mp3 text.
            noItemString2 = emptyText.getResources().getString(isNormal ? R.string.download_no_item_vod : R.string.download_no_item_mp3);
        } else {
            noItemString2 = null;
        }
        String noItemString = null;
        if ((33 & dirtyFlags) != 0) {
            if (isAll) {
                noItemString = emptyText.getResources().getString(R.string.download_no_item_all);
            } else {
                noItemString = noItemString2;
            }
        }
        if ((33 & dirtyFlags) != 0) {
            filterAllText.setTextColor(filterAllColor);
            TextView emptyView = emptyText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emptyView, "<this>");
            // The chosen string is parsed as HTML, so markup in the resource is rendered rather
            // than shown as plain text.
            emptyView.setText(Html.fromHtml(noItemString));
            adapter.BindingAdapters.visibleIf(filterAllIndicator, isAll);
            filterNormalText.setTextColor(filterNormalColor);
            adapter.BindingAdapters.visibleIf(filterNormalIndicator, isNormal);
            filterMp3Text.setTextColor(filterMp3Color);
            adapter.BindingAdapters.visibleIf(filterMp3Indicator, isListen);
        }
        if ((48 & dirtyFlags) != 0) {
            checkAllBox.setChecked(allChecked);
            deleteText.setTextColor(deleteColor);
        }
        if ((dirtyFlags & 34) != 0) {
            countText.setTextColor(countColor);
        }
        if ((dirtyFlags & 36) != 0) {
            // visibleIf on loadingLayout2 follows editable.
            adapter.BindingAdapters.visibleIf(loadingLayout2, editable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, descString);
            View paddedView = recyclerView;
            // Round to whole pixels; a non-zero size never rounds down to zero
            int marginBottom = (int) (marginDimen + 0.5f);
            // Example: 0.3 gives (int) 0.8 = 0, so it becomes 1; -0.7 gives (int) -0.2 = 0, so it
            // becomes -1; 2.6 gives 3 and is left as is.
            if (marginBottom == 0) {
                if (marginDimen == 0.0f) {
                    marginBottom = 0;
                } else if (marginDimen > 0.0f) {
                    marginBottom = 1;
                } else {
                    marginBottom = -1;
                }
            }
            // The dimension is applied as the bottom padding. Left, right and top keep their
            // current values.
            paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(), marginBottom);
        }
        if ((dirtyFlags & 40) != 0) {
            // The empty layout is refreshed when loading changes or on a full rebind.
            adapter.BindingAdapters.visibleIf(emptyLayout, showEmptyLayout);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hidden_webview_container, 16);
        sViewsWithIds.put(R.id.top_bar_container, 17);
        sViewsWithIds.put(R.id.top_bar_container_divider, 18);
        sViewsWithIds.put(R.id.fake_content, 19);
        sViewsWithIds.put(R.id.subject_filter_all, 20);
        sViewsWithIds.put(R.id.subject_filter_normal, 21);
        sViewsWithIds.put(R.id.subject_filter_mp3, 22);
        sViewsWithIds.put(R.id.subject_list_layout, 23);
        sViewsWithIds.put(R.id.check_all_subject_btn, 24);
        sViewsWithIds.put(R.id.delete_subject_btn, 25);
        sViewsWithIds.put(R.id.subject_list_empty_layout, 26);
        sViewsWithIds.put(R.id.primary_content, 27);
        sViewsWithIds.put(R.id.primary_loading, 28);
        sViewsWithIds.put(R.id.overlay_content, 29);
        sViewsWithIds.put(R.id.dim_control, 30);
    }
}
