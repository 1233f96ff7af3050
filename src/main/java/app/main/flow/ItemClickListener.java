package app.main.flow;

import android.view.View;
import android.widget.PopupWindow;

import app.download.list.ExpandableViewHolder;
import app.download.list.FileViewHolder;
import app.download.list.LessonViewHolder;
import app.download.ui.DownloadItemBaseBinding;
import app.download.ui.DownloadItemBaseBinding2;
import app.download.ui.DownloadProgressBaseBinding;
import app.player.popup.ContentListPopup;
import app.player.popup.IndexListPopup;
import app.player.popup.Mp3ListPopup;

/**
 * The app's click listeners of the ViewClickListener merge bin, same kinds: 7 to 9 close a list
 * popup, 13 and 14 pass a row click to its toggle or check box, any other kind toggles the
 * download row's select box. The kind fixes the type target is cast to; a target of another type
 * throws ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.kind) {
            case 7: {
                PopupWindow popup = (ContentListPopup) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                return;
            }
            case 8: {
                PopupWindow popup = (IndexListPopup) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                return;
            }
            case 9: {
                PopupWindow popup = (Mp3ListPopup) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                return;
            }
            case 13: {
                ExpandableViewHolder holder = (LessonViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                ((DownloadItemBaseBinding2) holder.binding).toggleButton.callOnClick();
                return;
            }
            case 14: {
                ExpandableViewHolder holder = (FileViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                ((DownloadItemBaseBinding) holder.binding).checkBox.callOnClick();
                return;
            }
            default: {
                DownloadProgressBaseBinding binding = (DownloadProgressBaseBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.selectCheckBox.toggle();
                return;
            }
        }
    }
}
