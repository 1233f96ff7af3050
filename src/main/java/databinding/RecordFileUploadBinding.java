/*
 * Wraps the upload screen's inflated layout. bind finds all eleven child views by id, throwing a
 * NullPointerException that names the first missing one. It then passes the array to the private
 * constructor, which casts each slot to its field's type. The ready, uploading and done panels and
 * the buttons are reached through the public fields, and getRoot returns the frame given to bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alrelix.android.ebs.R;

/**
 * View binding of layout activity_record_file_upload (RecordFileUploadActivity): the ready,
 * uploading and done panels.
 */
public final class RecordFileUploadBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button uploadCancel;
    public final Button uploadClose;
    public final Button uploadOk;
    public final TextView uploadPercent;
    public final ProgressBar uploadProgress;
    public final LinearLayout uploadReadyLayout;
    public final Button uploadStart;
    public final TextView uploadSubject;
    public final LinearLayout uploadSuccess;
    public final TextView uploadTitle;
    public final LinearLayout uploadingLayout;

    /**
     * Indices must follow the id order in bind, from views[0] upload_cancel to views[10]
     * uploading_layout. A mismatch gives a ClassCastException or a field bound to the wrong view.
     */
    private RecordFileUploadBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.uploadCancel = (Button) views[0];
        this.uploadClose = (Button) views[1];
        this.uploadOk = (Button) views[2];
        this.uploadPercent = (TextView) views[3];
        this.uploadProgress = (ProgressBar) views[4];
        this.uploadReadyLayout = (LinearLayout) views[5];
        this.uploadStart = (Button) views[6];
        this.uploadSubject = (TextView) views[7];
        this.uploadSuccess = (LinearLayout) views[8];
        this.uploadTitle = (TextView) views[9];
        this.uploadingLayout = (LinearLayout) views[10];
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecordFileUploadBinding bind(View rootView) {
        // Eleven ids, one per field. The array's length sizes views, so an id added here also
        // needs a matching slot read in the constructor.
        int[] ids = {R.id.upload_cancel, R.id.upload_close, R.id.upload_ok, R.id.upload_percent,
                R.id.upload_progress, R.id.upload_ready_layout, R.id.upload_start, R.id.upload_subject,
                R.id.upload_success, R.id.upload_title, R.id.uploading_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast requires the layout's root element to be a FrameLayout.
        return new RecordFileUploadBinding((FrameLayout) rootView, views);
    }
}
