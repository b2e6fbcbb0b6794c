/*
 * The settings of one TagItemView tag: what it shows (type), where the icon sits (orientation),
 * the text with its colour and size in px (null keeps the view's size), the icon from a resource,
 * drawable or bitmap (first non-null wins) with its size in px (null follows the text size), and
 * the gap between icon and text in px.
 */
package tagconfig

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.view.text.config.Orientation
import com.view.text.config.Type

class AppContext(var type: Type = Type.TEXT) {
    var orientation: Orientation = Orientation.LEFT
    var text: CharSequence? = null
    var textColor: Int = Color.BLACK
    var textSize: Float? = null
    var imageResource: Int? = null
    var imageDrawable: Drawable? = null
    var imageBitmap: Bitmap? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var margin: Int = 0
}
