/*
 * One click listener reused across screens. The kind chosen at construction decides how target is
 * cast and what a click does. Branches start a player alert coroutine, adjust player settings
 * popups, toggle password masking and clear text fields, dismiss list popups, and forward clicks
 * to checkboxes and toggles in download list rows. The target's runtime type must match the kind,
 * or the cast throws ClassCastException.
 */
package app.main.flow;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;

import app.download.list.ExpandableViewHolder;
import app.download.list.FileViewHolder;
import app.download.list.LessonViewHolder;
import app.download.ui.DownloadItemBaseBinding;
import app.download.ui.DownloadItemBaseBinding2;
import app.download.ui.DownloadProgressBaseBinding;
import app.download.ui.SubjectItemBinding;
import app.player.popup.ContentListPopup;
import app.player.popup.IndexListPopup;
import app.player.popup.Mp3ListPopup;

import com.alrelix.android.ebs.R;

import j2.j1;
import j2.u0;

import kr.co.selrifen.ui.main.MainActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Values 0 to 15 have their own cases. Any other value treats target as a
     * DownloadProgressBaseBinding.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // Launches PlayerAlertDialog in the activity's coroutine scope, and the click
                // handler returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(activity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayerAlertDialog(activity, null));
                return;
            }
            case 1: {
                PlayerControlView controlView = (PlayerControlView) target;
                // Flips the control view's N0 flag by passing its negation to o.
                controlView.o(!controlView.N0);
                return;
            }
            case 2: {
                PlayerControlView controlView = ((androidx.media3.ui.i_2) target).g;
                u0 player = controlView.M0;
                // Acts only when a player is attached and K0(29) returns true. Otherwise the click
                // does nothing and popup N stays open.
                if (player != null && player.K0(29)) {
                    j1 parameters = controlView.M0.s1();
                    u0 currentPlayer = controlView.M0;
                    int ignored = m2.a0_2.a;
                    // Applies parameters rebuilt from the current ones with d(1) and l(1, false).
                    // It then puts the auto-selection label into slot 1 of I.e and closes popup N.
                    currentPlayer.R0(parameters.a().d(1).l(1, false).b());
                    String autoLabel = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    controlView.I.e[1] = autoLabel;
                    controlView.N.dismiss();
                }
                return;
            }
            case 3: {
                androidx.media3.ui.o_2 adapter = (androidx.media3.ui.o_2) target;
                int position = adapter.b();
                PlayerControlView controlView = adapter.x;
                View anchor = controlView.f0;
                // Adapter position 0 opens popup J and position 1 opens L, both anchored at f0;
                // any other row just closes N. getClass() throws NullPointerException when f0 is
                // null.
                if (position == 0) {
                    anchor.getClass();
                    controlView.e(controlView.J, anchor);
                } else if (position == 1) {
                    anchor.getClass();
                    controlView.e(controlView.L, anchor);
                } else {
                    controlView.N.dismiss();
                }
                return;
            }
            case 4: {
                PlayerControlView controlView = ((androidx.media3.ui.i_2) target).g;
                u0 player = controlView.M0;
                if (player != null && player.K0(29)) {
                    j1 parameters = controlView.M0.s1();
                    // Uses the same guard as kind 2, but rebuilds the parameters with d(3), g(),
                    // i() and k() and leaves every label alone.
                    controlView.M0.R0(parameters.a().d(3).g().i().k().b());
                    controlView.N.dismiss();
                }
                return;
            }
            case 5: {
                androidx.media3.ui.y_2 controller = (androidx.media3.ui.y_2) target;
                // g() runs on every click. The view id then chooses q.start() for
                // exo_overflow_show or r.start() for exo_overflow_hide, and any other id starts
                // neither.
                controller.g();
                if (v.getId() == R.id.exo_overflow_show) {
                    controller.q.start();
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    controller.r.start();
                }
                return;
            }
            case 6: {
                com.google.android.material.datepicker.n_2 picker = (com.google.android.material.datepicker.n_2) target;
                picker.H();
                throw null;
            }
            case 7: {
                // Kinds 7, 8 and 9 only dismiss the popup window they were built with.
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
            case 10: {
                la.d_2 delegate = (la.d_2) target;
                // Without an EditText the click does nothing. With one, the text is cleared when
                // present, and q() runs even if getText() returned null.
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            }
            case 11: {
                la.j_2 delegate = (la.j_2) target;
                delegate.u();
                return;
            }
            case 12: {
                la.s_2 delegate = (la.s_2) target;
                TextView field = delegate.f;
                if (field != null) {
                    // The selection end is read before masking is switched and restored
                    // afterwards. getSelectionEnd() gives -1 when there is no selection, and that
                    // case skips setSelection.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = delegate.f;
                    // 비밀번호 표시 여부 전환
                    if (current == null || !(current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                return;
            }
            case 13: {
                // Routes the click through callOnClick on the row's toggle button, so tapping the
                // row and tapping the button run the same handler.
                ExpandableViewHolder holder = (LessonViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                ((DownloadItemBaseBinding2) holder.binding).toggleButton.callOnClick();
                return;
            }
            case 14: {
                // Routes the click through callOnClick on the row's checkbox, so the row and the
                // checkbox share one click handler.
                ExpandableViewHolder holder = (FileViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                ((DownloadItemBaseBinding) holder.binding).checkBox.callOnClick();
                return;
            }
            case 15: {
                // Kind 15 and the default branch flip the check state directly with toggle()
                // rather than simulating a click.
                SubjectItemBinding binding = (SubjectItemBinding) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.checkToggle.toggle();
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

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
