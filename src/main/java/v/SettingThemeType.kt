/*
 * Subclasses AppCompatCheckedTextView with only the inflation constructors, so it behaves exactly
 * like the base view under its own name.
 */
package v

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

public class SettingThemeType : AppCompatCheckedTextView {
    public constructor(context: Context, attr: AttributeSet) : super(context, attr)

    public constructor(context: Context, attr: AttributeSet, deffAttr: Int) : super(context, attr, deffAttr)
}
