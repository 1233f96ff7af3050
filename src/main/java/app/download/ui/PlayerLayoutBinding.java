/*
 * Finds the player screen's views under a FrameLayout root and keeps them in public fields, with
 * the apply button wrapped in the nested ApplyViewBinding. inflate creates the activity_player
 * layout with no parent and passes it to bind. bind casts the root, and the private constructor
 * does every lookup once. The binding keeps no other state, and the caller attaches getRoot
 * itself.
 */
package app.download.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.alrelix.android.ebs.R;

import kr.co.selrifen.ui.player.view.PlayerControlView;

/**
 * View binding of activity_player (the player screen; also read as DownloadLayoutBinding), in the
 * form view binding generates.
 */
public final class PlayerLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentLayer;
    public final PlayerView playerView;
    public final ImageView audioCover;
    public final LinearLayout subtitleLayout;
    public final TextView subtitleText;
    public final FrameLayout controlLayer;
    public final PlayerControlView controlView;
    public final LinearLayout controlsContainer;
    public final TextView titleText;
    public final TextView orientationLabel;
    public final ImageButton backButton;
    public final ImageButton listButton;
    public final ImageButton indexButton;
    public final ImageButton settingButton;
    public final ImageButton detailButton;
    public final ImageButton bookmarkButton;
    public final ImageButton overlayButton;
    public final ImageView infoView;
    public final LinearLayout bottomBar;
    public final FrameLayout overlayContent;
    /** The subject-apply banner: its apply button, hidden once the subject is applied (PlayerActionHandler 1). */
    public final ApplyViewBinding subjectApplyView;

    /**
     * Holds only the apply button; bindingView refers back to the holder itself.
     */
    public static final class ApplyViewBinding {
        public final ApplyViewBinding bindingView = this;
        public final android.widget.Button applyButton;

        ApplyViewBinding(android.widget.Button applyButton) {
            this.applyButton = applyButton;
        }
    }

    private PlayerLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // contentLayer is the root itself, not a looked-up child, so both fields name the same
        // FrameLayout.
        contentLayer = rootView;
        // Each findViewById yields null when the id is missing from the layout, and no check
        // follows, so these fields may be null.
        playerView = rootView.findViewById(R.id.player_view);
        audioCover = rootView.findViewById(R.id.audio_cover);
        subtitleLayout = rootView.findViewById(R.id.subtitle_layout);
        subtitleText = rootView.findViewById(R.id.subtitle_text);
        controlLayer = rootView.findViewById(R.id.control_layer);
        controlView = rootView.findViewById(R.id.control_view);
        controlsContainer = rootView.findViewById(R.id.controls_container);
        titleText = rootView.findViewById(R.id.title_text);
        orientationLabel = rootView.findViewById(R.id.orientation_label);
        backButton = rootView.findViewById(R.id.back_button);
        listButton = rootView.findViewById(R.id.list_button);
        indexButton = rootView.findViewById(R.id.index_button);
        settingButton = rootView.findViewById(R.id.setting_button);
        detailButton = rootView.findViewById(R.id.detail_button);
        bookmarkButton = rootView.findViewById(R.id.bookmark_button);
        overlayButton = rootView.findViewById(R.id.overlay_button);
        infoView = rootView.findViewById(R.id.info_view);
        bottomBar = rootView.findViewById(R.id.bottom_bar);
        overlayContent = rootView.findViewById(R.id.overlay_content);
        // The button is searched in the whole tree, so it may sit anywhere under the root.
        subjectApplyView = new ApplyViewBinding(rootView.findViewById(R.id.apply_button));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not turned into
        // LayoutParams, and the view is left unattached.
        return bind(inflater.inflate(R.layout.activity_player, null, false));
    }

    public static PlayerLayoutBinding bind(View rootView) {
        // Throws ClassCastException when the given root is not a FrameLayout.
        return new PlayerLayoutBinding((FrameLayout) rootView);
    }
}
