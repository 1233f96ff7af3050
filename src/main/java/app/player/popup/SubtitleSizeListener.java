/*
 * Reacts to the subtitle size radio group. The checked button's id becomes a size level by its
 * position in subtitleSizeIds, which is saved as the playerSubtitleSizeLevel setting. The
 * activity's subtitle TextView is then restyled from its two lazily held Float arrays, indexed by
 * getSubtitleSizeLevel().
 */
package app.player.popup;

import android.util.TypedValue;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.download.ui.PlayerLayoutBinding;
import app.network.NetworkSession;
import app.player.actions.PlayerNavigator;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class SubtitleSizeListener implements RadioGroup.OnCheckedChangeListener {
    public final PlayerSettingPopup popup;

    public SubtitleSizeListener(PlayerSettingPopup playerSettingPopup) {
        this.popup = playerSettingPopup;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        PlayerSettingPopup playerSettingPopup = this.popup;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerSettingPopup, "this$0");
        Integer valueOf = i;
        Integer[] numArr = playerSettingPopup.subtitleSizeIds;
        // Unknown button ids fall back to level 3.
        int indexOf = kotlin.collections.ArraysKt.contains(numArr, valueOf) ? kotlin.collections.ArraysKt.indexOf(numArr, Integer.valueOf(i)) : 3;
        PlayerNavigator playerNavigator = playerSettingPopup.callback;
        if (playerNavigator != null) {
            PlayerActivity playerActivity = playerNavigator.activity;
            NetworkSession networkSession = playerActivity.getNetworkSession();
            if (networkSession != null) {
                // The level is stored as a decimal string; without a session, nothing is saved.
                networkSession.putSetting("playerSubtitleSizeLevel", String.valueOf(indexOf));
            }
            PlayerLayoutBinding playerLayoutBinding = playerActivity.layoutBinding;
            if (playerLayoutBinding == null) {
                // An unset layoutBinding throws instead of skipping the restyle.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            // The size is indexed by getSubtitleSizeLevel(), not by the index computed above, so
            // the shown size follows whatever that getter returns after the save.
            float textSize = ((Float[]) playerActivity.subtitleTextSizes.getValue())[playerActivity.getSubtitleSizeLevel()];
            TextView textView = playerLayoutBinding.subtitleText;
            // Unit 0 is pixels, so the array value is used as a pixel size. The line spacing below
            // is converted from sp (unit 2) to pixels and used as extra spacing with a multiplier
            // of 1.0.
            textView.setTextSize(0, textSize);
            textView.setLineSpacing(TypedValue.applyDimension(2, ((Float[]) playerActivity.subtitleLineSpacings.getValue())[playerActivity.getSubtitleSizeLevel()],
                    playerActivity.getResources().getDisplayMetrics()), 1.0F);
        }
    }
}
