/*
 * Declares a frame layout for a settings row that has no behaviour of its own yet.
 */
package cool.dingstock.uicommon.setting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SettingItemView(context:Context, attributeSet: AttributeSet):FrameLayout(context,attributeSet) {
}
