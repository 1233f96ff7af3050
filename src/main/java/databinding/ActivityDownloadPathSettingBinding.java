package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.download.ui.DownloadSubjectBaseBinding;

import com.alrelix.android.ebs.R;

import downloadpath.DownloadPathViewModel;

/**
 * Binding of layout activity_download_path_setting as DownloadPathSettingActivity uses it: the
 * variable vm (the path view model, bound as the subject of the generated SettingBinding), the title
 * bar container and the confirm and close buttons.
 */
public abstract class ActivityDownloadPathSettingBinding extends DownloadSubjectBaseBinding {
    public final FrameLayout titleContainer;
    public final View btnConfirm;
    public final View btnClose;
    public final LinearLayout leftLayout;

    public ActivityDownloadPathSettingBinding(DataBindingComponent component, View root, LinearLayout firstLayout, LinearLayout secondLayout, FrameLayout frameLayout) {
        super(component, root, firstLayout, secondLayout, frameLayout);
        this.titleContainer = frameLayout;
        this.leftLayout = firstLayout;
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
        this.btnClose = root.findViewById(R.id.btn_close);
    }

    public final DownloadPathViewModel getVm() {
        return subject;
    }

    public final void setVm(DownloadPathViewModel vm) {
        setSubject(vm);
    }
}
