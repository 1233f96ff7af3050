/*
 * Top app bar component. It fills its view model's event slots with MenuAction callbacks, exposes
 * the bar's root layout as the anchor for the menu popup, and loads a logo image into the bar's
 * button. bindViewModel must run before the menu action, because it is what assigns menuTopView
 * from the binding. The login view model is looked up from the Koin root scope at construction,
 * and the popup view model on first use. loadLogo reads logoUrl, so the URL must be set before
 * binding, or loadLogo called again after setting it.
 */
package app.ui.topbar;

import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.download.ui.ItemViewBinding;
import app.login.LoginViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alrelix.android.ebs.R;

import component.ViewComponent;


import kr.co.selrifen.ui.main.MainActivity;

import kotlin.text.StringsKt;

public final class MainTopBar extends ViewComponent {
    public ConstraintLayout menuTopView;
    /**
     * Resolved eagerly from the Koin root scope when the bar is constructed. MenuAction's default
     * case reads its userIdLive to choose between opening a tab and requiring login.
     */
    public final LoginViewModel service = (LoginViewModel) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null);
    /** The app's popup/tab state, resolved from the same container on first use (MenuAction). */
    public final kotlin.Lazy popupViewModel = kotlin.LazyKt.lazy(() -> org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.bridge2.PopupViewModel.class), null, null));
    public String logoUrl = "";

    public MainTopBar(MainActivity activity) {
        super(R.layout.include_top_app_bar, activity);
    }

    @Override
    public final void bindViewModel(LifecycleOwner owner) {
        // Each slot gets a MenuAction with its code: 0 builds the menu popup, 2 goes back, and 3
        // hands code 4 to launchWithCallback. The two text slots start empty.
        TopBarViewModel vm = (TopBarViewModel) viewModel;
        if (vm != null) {
            MutableLiveData alarmEvent = vm.alarmEvent;
            if (alarmEvent != null) {
                alarmEvent.setValue(new MenuAction(this, 0));
            }
            MutableLiveData backEvent = vm.backEvent;
            if (backEvent != null) {
                backEvent.setValue(new MenuAction(this, 2));
            }
            MutableLiveData refreshEvent = vm.refreshEvent;
            if (refreshEvent != null) {
                refreshEvent.setValue(new MenuAction(this, 3));
            }
            MutableLiveData eventBanner = vm.eventBanner;
            if (eventBanner != null) {
                eventBanner.setValue("");
            }
            MutableLiveData titleText = vm.titleText;
            if (titleText != null) {
                titleText.setValue("");
            }
        }
        ItemViewBinding topBarBinding = (ItemViewBinding) binding;
        if (topBarBinding != null) {
            // Attaching the view model lets the layout bind to the slots just filled, and
            // rootLayout becomes the popup anchor.
            topBarBinding.setViewModel((TopBarViewModel) viewModel);
            menuTopView = topBarBinding.rootLayout;
            if (logoUrl.length() > 0) {
                loadLogo();
            }
        }
    }

    @Override
    public final void unbindViewModel(LifecycleOwner owner) {
        ItemViewBinding topBarBinding = (ItemViewBinding) binding;
        if (topBarBinding != null) {
            // Detaching the view model stops the layout from observing its LiveData once the
            // component is unbound.
            topBarBinding.setViewModel(null);
        }
    }

    public final void loadLogo() {
        AppCompatActivity activity = webActivity();
        if (activity != null) {
            ItemViewBinding topBarBinding = (ItemViewBinding) binding;
            if (topBarBinding != null) {
                ImageButton imageButton = topBarBinding.nextButton;
                if (imageButton != null) {
                    ViewGroup.LayoutParams params = imageButton.getLayoutParams();
                    // Event logos loaded from the web use a taller height.
                    if (logoUrl.length() > 0 && StringsKt.startsWith(logoUrl, "https://", false)) {
                        params.height = (int) activity.getResources()
                                .getDimension(R.dimen.top_app_bar_logo_event_height);
                    } else {
                        params.height = (int) activity.getResources()
                                .getDimension(R.dimen.top_app_bar_logo_height);
                    }
                    // Reassigning the params applies the new height to the button before Glide
                    // draws into it.
                    imageButton.setLayoutParams(params);
                    // The request is tied to the activity's lifecycle, and if loading the URL
                    // fails Glide shows the nav_img_logo drawable instead.
                    RequestManager requestManager = Glide.with(activity);
                    String url = logoUrl;
                    requestManager.load(url)
                            .error(R.drawable.nav_img_logo).into(imageButton);
                }
            }
        }
    }
}
