/*
 * Creates views for layout inflation. The createX methods return AppCompat versions of common
 * widgets, and createView builds any other View class by name through reflection. Constructors
 * found by createView are cached in the static sConstructorMap, keyed by the bare name, so later
 * calls skip the class lookup and all instances share the cache.
 */
package appcompat.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class AppCompatViewInflater {
    public static final Class[] mConstructorSignature = {Context.class, AttributeSet.class};
    public static final int[] mOnClickAttrs = {android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    /**
     * Each prefix ends with a dot so that concatenation forms a full class name: "android.widget."
     * plus "Button" gives "android.widget.Button".
     */
    public static final String[] mClassPrefixList = {"android.widget.", "android.view.", "android.webkit."};
    public static final y.m_2 sConstructorMap = new y.m_2(0);
    public final Object[] mConstructorArgs = new Object[2];

    public AppCompatViewInflater() {
    }

    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatAutoCompleteTextView(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    /**
     * Returns null on any failure: an unknown class, a class that is not a View, no (Context,
     * AttributeSet) constructor, or a constructor that throws. The cache key ignores prefix, so
     * once a name resolves under one prefix, later calls with that name reuse that constructor
     * whatever prefix they pass.
     */
    public final View createView(Context context, String name, String prefix) {
        y.m_2 constructorMap = sConstructorMap;
        Constructor constructor = (Constructor) constructorMap.get(name);
        try {
            if (constructor == null) {
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(mConstructorSignature);
                constructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            // newInstance receives mConstructorArgs, not the context parameter, which only
            // supplies the class loader. Both slots must hold the Context and AttributeSet when
            // this runs.
            return (View) constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
