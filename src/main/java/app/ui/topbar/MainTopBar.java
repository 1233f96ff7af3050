package app.ui.topbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.u_2;

import app.download.ui.ItemViewBinding;
import app.login.LoginViewModel;

import com.bumptech.glide.o_2;
import com.alrelix.android.ebs.R;

import component.ViewComponent;

import collections.y_2;

import kr.co.selrifen.ui.main.MainActivity;

import yf.s_2;

/**
 * Top app bar component; it wires the view model's events to MenuAction codes and loads the logo.
 */
public final class MainTopBar extends ViewComponent {
    public ConstraintLayout menuTopView;
    /**
     * Resolved from the same container that TopBarViewModel.getKoin returns; MenuAction reads its
     * userIdLive to gate the download tab.
     */
    public final LoginViewModel service = (LoginViewModel) p5.a_2.k().c.d.a(y_2.a.b(LoginViewModel.class));
    /**
     * An empty string means no logo is loaded when the view model is bound.
     */
    public String logoUrl = "";

    public MainTopBar(MainActivity activity) {
        super(R.layout.include_top_app_bar, activity);
    }

    @Override
    public final void bindViewModel(u_2 owner) {
        TopBarViewModel vm = (TopBarViewModel) viewModel;
        if (vm != null) {
            b0_2 alarmEvent = vm.alarmEvent;
            if (alarmEvent != null) {
                // The alarm event opens the menu popup (0), back runs action 2, and refresh runs
                // action 3.
                alarmEvent.l(new MenuAction(this, 0));
            }
            b0_2 backEvent = vm.backEvent;
            if (backEvent != null) {
                backEvent.l(new MenuAction(this, 2));
            }
            b0_2 refreshEvent = vm.refreshEvent;
            if (refreshEvent != null) {
                refreshEvent.l(new MenuAction(this, 3));
            }
            b0_2 eventBanner = vm.eventBanner;
            if (eventBanner != null) {
                // Banner and title texts are reset to empty on every bind, not only the first.
                eventBanner.l("");
            }
            b0_2 titleText = vm.titleText;
            if (titleText != null) {
                titleText.l("");
            }
        }
        ItemViewBinding topBarBinding = (ItemViewBinding) binding;
        if (topBarBinding != null) {
            topBarBinding.setViewModel((TopBarViewModel) viewModel);
            // This must be set before action 0 runs, because MenuAction anchors and sizes its
            // popup on this view.
            menuTopView = topBarBinding.rootLayout;
            if (logoUrl.length() > 0) {
                loadLogo();
            }
        }
    }

    @Override
    public final void unbindViewModel(u_2 owner) {
        ItemViewBinding topBarBinding = (ItemViewBinding) binding;
        if (topBarBinding != null) {
            topBarBinding.setViewModel(null);
        }
    }

    /**
     * Does nothing without a web activity, a binding or the logo button.
     */
    public final void loadLogo() {
        AppCompatActivity activity = webActivity();
        if (activity != null) {
            ItemViewBinding topBarBinding = (ItemViewBinding) binding;
            if (topBarBinding != null) {
                ImageButton imageButton = topBarBinding.nextButton;
                if (imageButton != null) {
                    ViewGroup.LayoutParams params = imageButton.getLayoutParams();
                    // Event logos loaded from the web use a taller height.
                    if (logoUrl.length() > 0 && s_2.a0(logoUrl, "https://", false)) {
                        params.height = (int) activity.getResources()
                                .getDimension(R.dimen.top_app_bar_logo_event_height);
                    } else {
                        params.height = (int) activity.getResources()
                                .getDimension(R.dimen.top_app_bar_logo_height);
                    }
                    // The height change applies only once the params are set back on the button.
                    imageButton.setLayoutParams(params);
                    o_2 requestManager = com.bumptech.glide.b_2.a(activity).B.c(activity);
                    String url = logoUrl;
                    Context context = requestManager.y;
                    com.bumptech.glide.b_2 glide = requestManager.x;
                    ((com.bumptech.glide.m_2) new com.bumptech.glide.m_2(glide, requestManager, Drawable.class, context).C(url)
                            .f(R.drawable.nav_img_logo)).A(imageButton);
                }
            }
        }
    }
}
