/*
 * An AppCompatCheckedTextView with just the two XML inflation constructors, adding no behavior, so
 * layouts can name it as its own type.
 */
package v

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

public class SettingBackgroundPlayType : AppCompatCheckedTextView {
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
