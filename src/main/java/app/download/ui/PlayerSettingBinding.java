/*
 * Finds the player setting popup's views, from the close button through the gesture, subtitle and
 * speed controls, and keeps them in public fields. inflate creates popup_player_setting and may
 * attach it to the parent. bind casts the root to LinearLayout, and the private constructor does
 * each lookup once.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alrelix.android.ebs.R;

/**
 * View binding of popup_player_setting (PlayerSettingPopup), in the form view binding generates.
 */
public final class PlayerSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton close;
    /**
     * The switches are typed as CompoundButton, so the layout may use any checkable subclass, such
     * as Switch or CheckBox.
     */
    public final CompoundButton verticalGestureSwitch;
    public final CompoundButton horizontalGestureSwitch;
    public final CompoundButton subtitleSwitch;
    public final TextView subtitleUnavailableView;
    public final RadioGroup subtitleSizeGroup;
    public final CompoundButton fixedSpeedSwitch;
    public final ImageButton speedDown;
    public final TextView speedValue;
    public final ImageButton speedUp;

    private PlayerSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A missing id gives a null field, and nothing checks for it.
        close = rootView.findViewById(R.id.close);
        verticalGestureSwitch = rootView.findViewById(R.id.vertical_gesture_switch);
        horizontalGestureSwitch = rootView.findViewById(R.id.horizontal_gesture_switch);
        subtitleSwitch = rootView.findViewById(R.id.subtitle_switch);
        subtitleUnavailableView = rootView.findViewById(R.id.subtitle_unavailable_view);
        subtitleSizeGroup = rootView.findViewById(R.id.subtitle_size_group);
        fixedSpeedSwitch = rootView.findViewById(R.id.fixed_speed_switch);
        speedDown = rootView.findViewById(R.id.speed_down);
        speedValue = rootView.findViewById(R.id.speed_value);
        speedUp = rootView.findViewById(R.id.speed_up);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind sees the popup root
        // rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_player_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerSettingBinding bind(View rootView) {
        // A root of any other type fails with ClassCastException.
        return new PlayerSettingBinding((LinearLayout) rootView);
    }
}
