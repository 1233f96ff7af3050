/*
 * Click listener serving two separate uses chosen by kind, with the three Object fields cast
 * differently for each. Kind 0 handles the main menu popup: it dismisses the popup, clears a
 * page's back-key override on the current web view, and forwards the clicked button to a
 * MenuAction code through launchWithCallback. Any other kind handles the delete button of a
 * downloaded subject item and removes the item only when it is swiped open.
 */
package app.ui.topbar;

import android.view.View;
import android.widget.PopupWindow;

import app.db.entity.SubjectInfo;
import app.download.dialog.SubjectDeleteContinuation;
import app.download.list.SubjectAdapter;
import app.download.list.SubjectRemoveCoroutine;
import app.download.ui.MainMenuBinding;
import app.download.ui.SubjectItemBinding;
import app.jallarel.web.JallaRelHolder;


import java.util.Map;
import java.util.Objects;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.SetBackKeyEnableFunction;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;

public final class TopBarClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0 these are the popup window, the MainTopBar and the menu binding. For other kinds
     * they are the subject item binding, the SubjectAdapter and the SubjectInfo. A mismatch fails
     * with a ClassCastException on click.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TopBarClickHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 comes from MenuAction's menu popup; every other value takes the subject-delete
        // branch.
        switch (kind) {
            case 0:
                {
                    PopupWindow window = (PopupWindow) this.first;
                    MainTopBar topBar = (MainTopBar) this.second;
                    MainMenuBinding bindView = (MainMenuBinding) third;
                    // The popup closes on every click, including blankView, before any action is
                    // chosen.
                    window.dismiss();
                    BaseWebActivity activity = topBar.webActivity();
                    if (activity != null) {
                        JallaRelHolder holder = activity.getCurrentWebViewInfo();
                        if (holder != null) {
                            // Drops a back-key override registered by the page.
                            holder.active = true;
                            // The map is keyed by function class name, so only the
                            // SetBackKeyEnableFunction entry is removed.
                            Map functions = holder.pendingRequests;
                            if (functions != null) {
                                functions.remove(SetBackKeyEnableFunction.class.getName());
                            }
                        }
                    }
                    // Views are matched by identity against the binding: study gives code 5 (alarm
                    // tab), download box gives 6 (MY tab), alarm gives 7 (download tab or login),
                    // and settings gives 1. blankView matches none.
                    if (Objects.equals(view, bindView.studyButton)) {
                        BaseActivity baseActivity = topBar.baseActivity();
                        if (baseActivity != null) {
                            baseActivity.launchWithCallback(new MenuAction(topBar, 5));
                        }
                    } else if (Objects.equals(view, bindView.downloadBoxButton)) {
                        BaseActivity baseActivity = topBar.baseActivity();
                        if (baseActivity != null) {
                            baseActivity.launchWithCallback(new MenuAction(topBar, 6));
                        }
                    } else if (Objects.equals(view, bindView.alarmButton)) {
                        BaseActivity baseActivity = topBar.baseActivity();
                        if (baseActivity != null) {
                            baseActivity.launchWithCallback(new MenuAction(topBar, 7));
                        }
                    } else if (Objects.equals(view, bindView.settingsButton)) {
                        BaseActivity baseActivity = topBar.baseActivity();
                        if (baseActivity != null) {
                            baseActivity.launchWithCallback(new MenuAction(topBar, 1));
                        }
                    }
                    return;
                }
            default:
                {
                    SubjectItemBinding binding = (SubjectItemBinding) this.first;
                    SubjectAdapter adapter = (SubjectAdapter) this.second;
                    SubjectInfo subject = (SubjectInfo) third;
                    // Only a swiped-open item reacts to the delete click.
                    if (binding.titleLayout.getTranslationX() != 0.0F) {
                        // The list is refreshed before deletion starts; SubjectRemoveCoroutine is
                        // then wrapped in SubjectDeleteContinuation and launched on the subject
                        // activity's activityScope.
                        adapter.callback.refreshAdapter();
                        SubjectRemoveCoroutine subjectRemoveCoroutine = new SubjectRemoveCoroutine(adapter, subject, null);
                        DownloadSubjectActivity activity = adapter.activity;
                        SubjectDeleteContinuation deleteTask = new SubjectDeleteContinuation(activity, subjectRemoveCoroutine, null);
                        kotlinx.coroutines.BuildersKt.launch(activity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, deleteTask);
                    }
                    return;
                }
        }
    }
}
