/*
 * Text view that sets TypefaceUtil's semi-bold typeface on itself after the superclass applies the
 * XML attributes, replacing any font set in the layout.
 */
package cool.dalrora.lib_base.widget.tv.font

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cool.dalrora.lib_base.util.TypefaceUtil

class RobotoRegularTextView  @JvmOverloads constructor(context: Context, attr: AttributeSet) : AppCompatTextView(context, attr) {
  init {
    this.typeface = TypefaceUtil.getSemiBoldTypeface()
  }
}
