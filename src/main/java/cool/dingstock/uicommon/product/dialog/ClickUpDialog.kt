/*
 * A centered dialog that shows a user name and a total like count. Tapping the cover image, the
 * name or the count closes it.
 */
package cool.dingstock.uicommon.product.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cool.dingstock.appbase.dialog.BaseCenterDialog
import cool.dingstock.uicommon.R

class ClickUpDialog(context: Context) : BaseCenterDialog(context) {


    private var userNameView: TextView? = null
    private var clickUpCountView: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.dialog_cover).setOnClickListener {
            dismiss()
        }

        // The text views are looked up as nullable. If the layout lacks these ids, the fields stay
        // null and showClickUpInfo leaves them blank without failing.
        userNameView = findViewById<TextView?>(R.id.tv_user_name)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        clickUpCountView = findViewById<TextView?>(R.id.tv_click_up_count)?.apply {
            setOnClickListener {
                dismiss()
            }

        }
    }

    override fun getLayoutRes() = R.layout.click_up_dialog_layout

    fun showClickUpInfo(name: String, num: Int) {
        userNameView?.text = name

        // For num = 3 this sets 总共获得3个赞.
        clickUpCountView?.text = "总共获得" + num + "个赞"


    }

}
