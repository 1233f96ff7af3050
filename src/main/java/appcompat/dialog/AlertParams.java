/*
 * Holds dialog settings gathered before a dialog is built: title, message, icon, three button
 * labels with their click listeners, list items, custom views and callbacks. The constructor keeps
 * the themed context, starts the dialog as cancelable, and fetches a LayoutInflater from that
 * context by the "layout_inflater" system service name.
 */
package appcompat.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import appui.i_2;

public final class AlertParams {
    public Drawable icon;
    public CharSequence mTitle;
    public View mCustomTitleView;
    public CharSequence message;
    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public CharSequence mNegativeButtonText;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    public CharSequence mNeutralButtonText;
    public DialogInterface.OnClickListener mNeutralButtonListener;
    public i_2 items;
    public DialogInterface.OnDismissListener mOnDismissListener;
    public q.l mOnKeyListener;
    public Object tag;
    public DialogInterface.OnClickListener itemClickListener;
    public View customView;
    public boolean multiChoice;
    /**
     * Stays -1 until an item is chosen.
     */
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public boolean mCancelable;
    public final LayoutInflater inflater;

    public AlertParams(ContextThemeWrapper baseActivity) {
        context = baseActivity;
        mCancelable = true;
        inflater = (LayoutInflater) baseActivity.getSystemService("layout_inflater");
    }
}
