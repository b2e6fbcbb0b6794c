/*
 * On/off switch of the settings rows: a SwitchCompat (so a CompoundButton with the usual
 * isChecked and OnCheckedChangeListener).
 */
package cool.dingstock.appbase.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr)
