/*
 * Keeps an alert dialog's parts, chosen layouts and button data in public fields that are written
 * from outside. The constructor reads layout resource ids and a button-centering flag from the
 * alertDialogStyle theme attribute. It also builds a message handler that holds the dialog only
 * through a WeakReference. setButton stores each button's label and a Message keyed by its id, so
 * buttons can be set before any view exists. The static helpers inspect and settle view trees.
 */
package appcompat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.alrelix.android.ebs.R;

import java.lang.ref.WeakReference;

import appcompat.dialog.f_2;

public final class AlertController {
    public int checkedItem = -1;
    public Drawable icon;
    public ImageView iconView;
    public CharSequence message;
    public TextView titleView;
    public TextView messageView;
    public CharSequence title;

    public View mCustomTitleView;
    public AlertController$RecycleListView listView;
    public NestedScrollView scrollView;
    public View customView;
    public Button mButtonPositive;
    public Button buttonNegative;
    public Button neutralButton;
    public Message positiveButtonMessage;
    public Message negativeButtonMessage;
    public Message neutralButtonMessage;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public final Window window;
    public final f_2 dialogInterface;
    public final g2.m_2 mHandler;

    public final Context context;
    public final int layoutId;
    public final int listLayoutId;
    public final int listItemLayoutId;
    public boolean showTitle = false;
    public final androidx.appcompat.widget.c_2 handler = new androidx.appcompat.widget.c_2(4, this);
    public final int multiChoiceLayoutId;
    public final boolean centerButtons;
    public ListAdapter adapter;

    public AlertController(Context context, f_2 dialogInterface, Window window) {
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        var handler = new g2.m_2(1);
        handler.b = new WeakReference<>(dialogInterface);
        this.mHandler = handler;
        // Values are read by index from the j.a_2.f set, and indexes 2, 5 and 1 are read but not
        // kept. recycle ends use of the TypedArray, so every read must come before it.
        var array = context.obtainStyledAttributes(null, j.a_2.f, R.attr.alertDialogStyle, 0);
        layoutId = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        listLayoutId = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        listItemLayoutId = array.getResourceId(7, 0);
        multiChoiceLayoutId = array.getResourceId(3, 0);
        // Defaults to true when the theme leaves index 6 unset.
        centerButtons = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        array.recycle();
        var supportActionBar = dialogInterface.d();
        supportActionBar.g(1);
    }

    /**
     * Depth-first test that returns true as soon as the view itself or any descendant reports
     * onCheckIsTextEditor. Children are checked last to first, and a non-ViewGroup leaf that is
     * not an editor ends its branch with false. For example, a LinearLayout holding a TextView
     * then an EditText returns true on its first child check, the EditText.
     */
    public static boolean canTextInput(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) v;
        int ix = vg.getChildCount();
        while (ix > 0) {
            ix = ix - 1;
            if (canTextInput(vg.getChildAt(ix))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the panel container. If view is null, srcView is used, inflated first when it is a
     * ViewStub. Otherwise srcView is detached from its parent and view, inflated if a stub, is
     * returned. Both null gives null, and a non-null result that is not a ViewGroup throws
     * ClassCastException at the cast.
     */
    public static ViewGroup prepareCustomPanel(View view, View srcView) {
        if (view == null) {
            if (srcView instanceof ViewStub) {
                srcView = ((ViewStub) srcView).inflate();
            }
            return (ViewGroup) srcView;
        } else {
            if (srcView != null) {
                ViewParent srcParent = srcView.getParent();
                if (srcParent instanceof ViewGroup) {
                    ((ViewGroup) srcParent).removeView(srcView);
                }
            }
            if (view instanceof ViewStub) {
                view = ((ViewStub) view).inflate();
            }
        }
        return (ViewGroup) view;
    }

    /**
     * Button ids follow DialogInterface: -1 positive, -2 negative, -3 neutral, and any other id
     * throws IllegalArgumentException. With a null listener the label is still stored but the
     * Message is null, so the slot has text and no click action. A second call for the same id
     * replaces both values.
     */
    public final void setButton(final int whichButton, final CharSequence text, final DialogInterface.OnClickListener listener) {
        final Message obtainMessage = listener != null ? mHandler.obtainMessage(whichButton, listener) : null;
        if (whichButton != -3) {
            if (whichButton != -2) {
                if (whichButton != -1) {
                    throw new IllegalArgumentException("Button does not exist");
                } else {
                    positiveButtonText = text;
                    positiveButtonMessage = obtainMessage;
                }
            } else {
                negativeButtonText = text;
                negativeButtonMessage = obtainMessage;
            }
        } else {
            neutralButtonText = text;
            neutralButtonMessage = obtainMessage;
        }
    }
}
