package app.download.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.download.ui.DownloadProgressBaseBinding;

/**
 * VOD file row (download_fileinfo_vod_listitem). Its expanded state is the binding's
 * selectionMode, its sliding content is content_layout and its content width is the delete label's
 * (delete_btn) width, as for the MP3 file row.
 */
public final class VodFileViewHolder extends ExpandableViewHolder {
    public VodFileViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public final View getContentLayout() {
        return ((DownloadProgressBaseBinding) binding).contentLayout;
    }

    @Override
    public final boolean isExpanded() {
        return ((DownloadProgressBaseBinding) binding).selectionMode;
    }

    @Override
    public final int getContentWidth() {
        return ((DownloadProgressBaseBinding) binding).deleteBtn.getWidth();
    }
}
