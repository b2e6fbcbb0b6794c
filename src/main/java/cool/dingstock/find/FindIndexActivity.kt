/*
 * An activity that inflates activity_find_index under the "CIRCLE" module tag. init runs after
 * setContentView, so any view lookups added there find the inflated layout.
 */
package cool.dingstock.find

import android.os.Bundle

import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.mvp.BaseActivity
import cool.dingstock.appbase.util.StatusBarUtils

class FindIndexActivity : BaseActivity() {
    override fun moduleTag(): String {
        return "CIRCLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_index)
        init()
    }

    fun init() {

    }

    /**
     * 覆写topbar父类逻辑
     */
    override fun setSystemStatusBar() {
        // The parent's status bar setup runs first, so StatusBarUtils' settings override it
        // wherever the two overlap.
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
        12.dpToPx()
    }
}
