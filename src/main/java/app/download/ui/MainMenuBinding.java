/*
 * Abstract binding for the main menu that only keeps references, handed in by a subclass, to its
 * four buttons, the new-alarm icon and a blank view.
 */
package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class MainMenuBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_ID;

    public final LinearLayout downloadBoxButton;
    public final ImageView newAlarmIcon;
    public final View blankView;
    public final LinearLayout alarmButton;
    public final LinearLayout settingsButton;
    public final LinearLayout studyButton;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Each argument is stored unchecked in the matching field, so a null view stays null here.
     */
    public MainMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout alarmButton, LinearLayout studyButton, LinearLayout downloadBoxButton, LinearLayout settingsButton, ImageView newAlarmIcon, View blankView) {
        // Passing 0 as the local field count means this binding observes no fields.
        super(bindingComponent, view, 0);
        this.alarmButton = alarmButton;
        this.studyButton = studyButton;
        this.downloadBoxButton = downloadBoxButton;
        this.settingsButton = settingsButton;
        this.newAlarmIcon = newAlarmIcon;
        this.blankView = blankView;
    }
}
