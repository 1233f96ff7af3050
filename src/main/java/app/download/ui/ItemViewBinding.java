/*
 * Binds a top bar view model to a layout of three buttons, title and description texts, and an
 * icon. Three LiveData fields of the model are observed in local slots 0 to 2 (title text, banner,
 * app state), each change setting its own dirty bit 1, 2 or 4. setViewModel sets bit 8, and
 * invalidateAll sets bit 16, which also attaches the click listeners. executeBindings takes and
 * clears the mask, re-registers only the observations whose bits are set, then writes the texts
 * and icon visibility. Clicks reach onClick by source id and run the function stored in the
 * matching model LiveData.
 */
package app.download.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.topbar.TopBarViewModel;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemViewBinding extends ViewDataBinding implements ClickListener.Listener {

    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final ClickListener backClickListener;
    public final ClickListener closeClickListener;
    public final TextView descriptionText;
    public long dirtyFlags;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final ImageButton nextButton;
    public final ClickListener nextClickListener;
    public final TextView titleText;
    public TopBarViewModel viewModel;

    public ItemViewBinding(View view) {
        // 7 slots, one per view at indices 0 to 6; no id map is passed, so every view must be
        // found by its binding tag.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, null));
    }

    private ItemViewBinding(View view, Object[] objArr) {
        // 3 observable local fields, the slots 0, 1 and 2 that executeBindings passes to
        // updateLiveDataRegistration.
        super(null, view, 3);
        this.dirtyFlags = -1L;
        ImageButton imageButton0 = (ImageButton) objArr[1];
        this.backButton = imageButton0;
        ConstraintLayout constraintLayout0 = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout0;
        ImageButton imageButton1 = (ImageButton) objArr[2];
        this.nextButton = imageButton1;
        ImageButton imageButton2 = (ImageButton) objArr[5];
        this.closeButton = imageButton2;
        TextView textView0 = (TextView) objArr[3];
        this.titleText = textView0;
        TextView textView1 = (TextView) objArr[4];
        this.descriptionText = textView1;
        ImageView imageView0 = (ImageView) objArr[6];
        this.iconView = imageView0;
        imageView0.setTag(null);
        imageButton0.setTag(null);
        constraintLayout0.setTag(null);
        imageButton1.setTag(null);
        imageButton2.setTag(null);
        textView0.setTag(null);
        textView1.setTag(null);
        this.setRootTag(view);

        // Ids 1, 2 and 3 are the source ids onClick switches on; the listeners exist before
        // invalidateAll, so the first rebind can attach them.
        this.backClickListener = new ClickListener(this, 1);
        this.nextClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-refresh bit; it is part of masks 25, 26 and 28 and is the only
            // bit that attaches listeners.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (title text) maps to bit 1, slot 1 (banner) to bit 2, and slot 2 (app state) to
        // bit 4. Only fieldId 0 is accepted, and returning true makes the binding schedule a
        // rebind.
        switch(localFieldId) {
            case 0: {
                return this.onChangeViewModelName(fieldId);
            }
            case 1: {
                return this.onChangeViewModelTitle(fieldId);
            }
            case 2: {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Called for slot 1, the banner LiveData; setting bit 2 makes the next rebind rewrite the
     * description text.
     */
    public boolean onChangeViewModelTitle(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 0, the title LiveData; setting bit 1 makes the next rebind rewrite the title
     * text.
     */
    public boolean onChangeViewModelName(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model can be set only through setViewModel; this generic path rejects every id.
        return false;
    }

    /**
     * Bit 8 is part of all three LiveData masks, so the next rebind moves every observation to the
     * new model's LiveData, or clears it when the model is null.
     */
    public void setViewModel(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    // Each button runs the action currently held by the matching view model field.
    @Override
    public void onClick(int sourceId) {
        // Source id 1 is the back button, 2 the next button and 3 the close button, matching the
        // listeners built in the constructor; a null model, LiveData or stored function makes the
        // click do nothing.
        switch (sourceId) {
            case 1: {
                TopBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData onBackClick = viewModel.backEvent;
                    if (onBackClick != null) {
                        // The function is read at click time, so replacing it in the LiveData
                        // takes effect without a rebind.
                        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onBackClick.getValue();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
                break;
            }
            case 2: {
                TopBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData onNextClick = viewModel.refreshEvent;
                    if (onNextClick != null) {
                        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onNextClick.getValue();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
                break;
            }
            case 3: {
                TopBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.LiveData onCloseClick = viewModel.alarmEvent;
                    if (onCloseClick != null) {
                        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) onCloseClick.getValue();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title = null;
        Integer appState = null;
        String banner;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TopBarViewModel viewModel = this.viewModel;
        boolean hasAppState = false;
        // 31 covers bits 1, 2, 4, 8 and 16; each inner mask joins one LiveData bit with bits 8 and
        // 16.
        if((dirtyFlags & 31L) != 0L) {
            // Mask 25 is 1, 8 and 16: title changed, new model or full refresh. Registering before
            // reading keeps later title changes flowing into slot 0.
            if((dirtyFlags & 25L) != 0L) {
                androidx.lifecycle.LiveData titleText = viewModel != null ? viewModel.titleText : null;
                this.updateLiveDataRegistration(0, titleText);
                if(titleText != null) {
                    title = (String)titleText.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            if((dirtyFlags & 26L) != 0L) {
                androidx.lifecycle.LiveData eventBanner = viewModel != null ? viewModel.eventBanner : null;
                this.updateLiveDataRegistration(1, eventBanner);
                if(eventBanner != null) {
                    banner = (String)eventBanner.getValue();
                }
                else {
                    banner = null;
                }
            }
            else {
                banner = null;
            }
            // Mask 28 is 4, 8 and 16. A null LiveData or value counts as 0, and only values above
            // 0 give true; for example 3 gives true, while 0 or -1 give false.
            if((dirtyFlags & 28L) != 0L) {
                androidx.lifecycle.LiveData appStateData = viewModel != null ? viewModel.appState : null;
                this.updateLiveDataRegistration(2, appStateData);
                if(appStateData != null) {
                    appState = (Integer)appStateData.getValue();
                }
                if((appState == null ? 0 : appState.intValue()) > 0) {
                    hasAppState = true;
                }
            }
        }
        else {
            // Reached only when the mask is 0; title and appState keep their null initial values
            // and no view below is written.
            banner = null;
        }

        if((dirtyFlags & 28L) != 0L) {
            adapter.BindingAdapters.visibleIf(this.iconView, hasAppState);
        }

        // Listeners never change after construction, so they are attached only on a full refresh.
        if((dirtyFlags & 16L) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
        // A null title or banner reaches setText as null.
        if((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, banner);
        }
    }
}
