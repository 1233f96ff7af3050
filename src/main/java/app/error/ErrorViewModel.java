package app.error;

import androidx.lifecycle.ViewModel;

import errorpage.ErrorPageType;

/**
 * State of the error screen that activity_error and its three panels bind: which panel shows, the
 * maintenance texts, and the button actions.
 */
public final class ErrorViewModel extends ViewModel {
    public ErrorPageType targetError;
    public String message;
    public String subTitle;
    public String description;
    public String descriptionDetails;
    public Boolean showDescription;
    public Boolean downloading;
    public ClickHandler confirmAction;
    public ClickHandler cancelAction;
    public ClickHandler serviceFailPrimaryAction;
    public ClickHandler serviceFailSecondaryAction;
    public ClickHandler systemCheckPrimaryAction;
    public ClickHandler systemCheckSecondaryAction;
}
