/*
 * Wraps an inflated recorder layout. bind looks up ten child views by id and throws a
 * NullPointerException for the first one it can't find, so a RecordBinding always holds every
 * view. The frame passed to bind is both the root and backgroundView. Callers reach the buttons,
 * the progress text and the CircleProgressView through the public fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alrelix.android.ebs.R;

import kr.co.selrifen.widget.CircleProgressView;

/**
 * View binding of layout activity_recorder (RecordActivity). The root is backgroundView.
 */
public final class RecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; the constructor stores the same frame in backgroundView as well.
     */
    private final FrameLayout rootView;
    public final FrameLayout backgroundView;
    public final ImageButton close;
    public final TextView progress;
    public final CircleProgressView progressBar;
    public final ImageButton recordPause;
    public final ImageButton recordPlay;
    /**
     * Not cast to a widget class in bind, so this element may be any view type.
     */
    public final View recordReadyBackground;
    public final ImageButton recordStart;
    public final ImageButton recordStop;
    public final ImageButton recordUpload;
    public final LinearLayout recordView;

    private RecordBinding(FrameLayout rootView, ImageButton close, TextView progress,
                          CircleProgressView progressBar, ImageButton recordPause, ImageButton recordPlay,
                          View recordReadyBackground, ImageButton recordStart, ImageButton recordStop,
                          ImageButton recordUpload, LinearLayout recordView) {
        this.rootView = rootView;
        this.backgroundView = rootView;
        this.close = close;
        this.progress = progress;
        this.progressBar = progressBar;
        this.recordPause = recordPause;
        this.recordPlay = recordPlay;
        this.recordReadyBackground = recordReadyBackground;
        this.recordStart = recordStart;
        this.recordStop = recordStop;
        this.recordUpload = recordUpload;
        this.recordView = recordView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecordBinding bind(View rootView) {
        // The order of ids fixes each view's index in views, and the constructor call below reads
        // by those indices; views[5] is record_ready_background, for example. Adding or reordering
        // an id means changing both places.
        int[] ids = {R.id.close, R.id.progress, R.id.progress_bar, R.id.record_pause, R.id.record_play,
                R.id.record_ready_background, R.id.record_start, R.id.record_stop, R.id.record_upload,
                R.id.record_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its resource name, so a missing
                // record_stop is reported by name rather than by number.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the id's element has the matching widget type, or a ClassCastException
        // is thrown here. rootView itself must be a FrameLayout.
        return new RecordBinding((FrameLayout) rootView, (ImageButton) views[0], (TextView) views[1],
                (CircleProgressView) views[2], (ImageButton) views[3], (ImageButton) views[4], views[5],
                (ImageButton) views[6], (ImageButton) views[7], (ImageButton) views[8], (LinearLayout) views[9]);
    }
}
