/*
 * Finds the player control bar's views once, when the binding is built, and keeps them in public
 * fields for the controller. inflate creates the player_control_view layout, may attach it, and
 * hands it to bind. bind casts the root to LinearLayout and runs the lookups, so both routes end
 * in the private constructor.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alrelix.android.ebs.R;

import kr.co.selrifen.ui.player.view.RepeatTimeBar;

/**
 * View binding of player_control_view (PlayerControlView's bar), in the form view binding
 * generates.
 */
public final class PlayerControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout topLeftArea;
    public final LinearLayout topRightArea;
    public final LinearLayout bottomLeftArea;
    public final LinearLayout bottomRightArea;
    // The field names are the ones PlayerController binds (PlayerClickListener2): repeatButton (kind 0) is
    // the next lesson, speedButton (1) the previous lesson, nextButton (2) speed up, previousButton (3) speed down.
    public final ImageButton repeatButton;
    public final TextView previousButton;
    public final ImageButton playButton;
    public final ImageButton pauseButton;
    public final TextView nextButton;
    public final ImageButton speedButton;
    public final TextView speedText;
    public final TextView positionText;
    public final TextView durationText;
    public final RepeatTimeBar timeBar;

    private PlayerControlBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, and nothing here checks the
        // result, so any field may be null.
        topLeftArea = rootView.findViewById(R.id.top_left_area);
        topRightArea = rootView.findViewById(R.id.top_right_area);
        bottomLeftArea = rootView.findViewById(R.id.bottom_left_area);
        bottomRightArea = rootView.findViewById(R.id.bottom_right_area);
        repeatButton = rootView.findViewById(R.id.lesson_next_button);
        previousButton = rootView.findViewById(R.id.speed_down_button);
        playButton = rootView.findViewById(R.id.play_button);
        pauseButton = rootView.findViewById(R.id.pause_button);
        nextButton = rootView.findViewById(R.id.speed_up_button);
        speedButton = rootView.findViewById(R.id.lesson_previous_button);
        speedText = rootView.findViewById(R.id.speed_text);
        positionText = rootView.findViewById(R.id.position_text);
        durationText = rootView.findViewById(R.id.duration_text);
        timeBar = rootView.findViewById(R.id.time_bar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params even when the view is not attached. When attachToParent is
     * true it must be non-null, because addView is called on it.
     */
    public static PlayerControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards lets bind receive the layout's own root, not
        // the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.player_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerControlBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new PlayerControlBinding((LinearLayout) rootView);
    }
}
