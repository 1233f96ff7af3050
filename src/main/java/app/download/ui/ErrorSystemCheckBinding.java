/*
 * Fills a system check error panel from an ErrorViewModel: title, subtitle, description and detail
 * texts, an icon, a detail section and a footer. executeBindings reads the view model under mask 3
 * and passes goneIf a true flag for each text that is null or empty. showDescription feeds
 * visibleIf for the icon and detail section and goneIf for the footer. Three buttons get
 * ClickListeners with ids 1, 2 and 3, and onClick reads the matching handler from the current view
 * model at click time; ids 1 and 3 both run systemCheckPrimaryAction.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import callback.ClickListener;
import app.error.ClickHandler;
import app.error.ErrorViewModel;

import adapter.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ErrorSystemCheckBinding extends ViewDataBinding implements ClickCallback {

    public final TextView titleText;
    public final Button confirmButton;
    public final TextView iconText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView detailText;
    public final LinearLayout detailLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout footerLayout;

    public long dirtyFlags = -1L;

    public ErrorViewModel viewModel;

    public final ClickListener confirmClickListener;
    public final ClickListener primaryClickListener;
    public final ClickListener secondaryClickListener;

    public ErrorSystemCheckBinding(View view) {
        // Eleven slots: root 0, views 1 to 9, and the confirm button in 10; there are no includes
        // or id-only views.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, null));
    }

    private ErrorSystemCheckBinding(View view, Object[] bindings) {
        super(null, view, 0);

        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.confirmButton = (Button) bindings[10];
        this.confirmButton.setTag(null);
        this.iconText = (TextView) bindings[2];
        this.iconText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.detailText = (TextView) bindings[5];
        this.detailText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.primaryButton = (Button) bindings[7];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[8];
        this.secondaryButton.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);

        this.setRootTag(view);

        // The confirm button uses id 3, which onClick sends to the same primary action as id 1.
        this.confirmClickListener = new ClickListener(this, 3);
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone both refreshes the texts through mask 3 and attaches the listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the vm variable, the id setViewModel reports.
        if (variableId != 13) {
            return false;
        }
        setViewModel((ErrorViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int id) {
        // A null view model or a null handler makes a click do nothing, and ids other than 1, 2
        // and 3 are ignored.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    ErrorViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ClickHandler handler = viewModel.systemCheckPrimaryAction;
                        if (handler != null) {
                            handler.onClick();
                            return;
                        }
                    }
                }
            } else {
                ErrorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ClickHandler handler = viewModel.systemCheckSecondaryAction;
                    if (handler != null) {
                        handler.onClick();
                        return;
                    }
                }
            }
        } else {
            ErrorViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                ClickHandler handler = viewModel.systemCheckPrimaryAction;
                if (handler != null) {
                    handler.onClick();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorViewModel viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 3L;
        // Starts null so that a null view model leaves the subtitle null, like the other texts set
        // in the branch below.
        String subtitleTextValue = null;
        // Starts true so that a null detail text keeps a true goneIf flag; it is replaced only
        // when the detail text exists.
        boolean detailTextGone = true;
        boolean subtitleTextGone = false;
        Boolean showDescription;
        String descriptionTextValue;
        String titleTextValue;
        String detailTextValue;
        boolean subtitleMissing;
        boolean descriptionMissing;
        boolean detailMissing;
        if (viewModelFlags != 0L) {
            if (viewModel != null) {
                subtitleTextValue = viewModel.subTitle;
                showDescription = viewModel.showDescription;
                descriptionTextValue = viewModel.description;
                titleTextValue = viewModel.message;
                detailTextValue = viewModel.descriptionDetails;
            } else {
                detailTextValue = null;
                showDescription = null;
                descriptionTextValue = null;
                titleTextValue = null;
            }
            subtitleMissing = subtitleTextValue == null;
            descriptionMissing = descriptionTextValue == null;
            detailMissing = detailTextValue == null;
            // These bits record which texts exist: 0x10, 0x4 and 0x40 mean the subtitle,
            // description and detail are non-null, and 0x20, 0x8 and 0x80 mean they are null. They
            // go only into the local copy and gate the isEmpty checks below.
            if (viewModelFlags != 0L) {
                if (subtitleMissing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (descriptionMissing) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (detailMissing) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            showDescription = null;
            descriptionTextValue = null;
            titleTextValue = null;
            detailTextValue = null;
            subtitleMissing = false;
            descriptionMissing = false;
            detailMissing = false;
        }
        // isEmpty is called only on a text whose present bit is set, so a null text is never
        // dereferenced.
        boolean detailTextEmpty = (0x40L & dirtyFlags) != 0L && detailTextValue != null ? detailTextValue.isEmpty() : false;
        boolean subtitleTextEmpty = (dirtyFlags & 0x10L) != 0L && subtitleTextValue != null ? subtitleTextValue.isEmpty() : false;
        boolean descriptionTextEmpty = (4L & dirtyFlags) != 0L && descriptionTextValue != null ? descriptionTextValue.isEmpty() : false;
        long bindFlags = dirtyFlags & 3L;
        boolean descriptionTextGone;
        if (bindFlags != 0L) {
            // A missing or empty text hides its view
            descriptionTextGone = descriptionMissing ? true : descriptionTextEmpty;
            // Example: a subtitle of "" sets 0x10 and makes subtitleTextEmpty true; a null
            // subtitle skips isEmpty, but subtitleMissing forces the same true flag.
            if (subtitleMissing) {
                subtitleTextEmpty = true;
            }
            // detailTextGone keeps its initial true for a null detail text; otherwise it follows
            // isEmpty.
            if (!detailMissing) {
                detailTextGone = detailTextEmpty;
            }
            subtitleTextGone = subtitleTextEmpty;
        } else {
            // Reached only when mask 3 is clear, and then no view below is written.
            descriptionTextGone = false;
            detailTextGone = false;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(titleText, titleTextValue);
            // The same showDescription value drives the icon and detail section through visibleIf
            // and the footer through goneIf, in opposite senses.
            BindingAdapters.visibleIf(iconText, showDescription);
            TextViewBindingAdapter.setText(subtitleText, subtitleTextValue);
            BindingAdapters.goneIf(subtitleText, subtitleTextGone);
            TextViewBindingAdapter.setText(descriptionText, descriptionTextValue);
            BindingAdapters.goneIf(descriptionText, descriptionTextGone);
            TextViewBindingAdapter.setText(detailText, detailTextValue);
            BindingAdapters.goneIf(detailText, detailTextGone);
            BindingAdapters.visibleIf(this.detailLayout, showDescription);
            BindingAdapters.goneIf(this.footerLayout, showDescription);
        }

        // Listeners are attached only on a full invalidation, not on every view model change.
        if ((dirtyFlags & 2L) != 0L) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

}
