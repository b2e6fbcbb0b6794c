/*
 * Center dialog that asks the user to confirm exchanging a goods item. bind fills in the title,
 * name, image, count and level badge. The exchange and cancel buttons both close the dialog, and
 * only the exchange button first runs the listener stored by setExchangeListener. Views are looked
 * up while the properties initialize during construction, so each one is nullable and every access
 * uses a safe call.
 */
package cool.dingstock.box.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import cool.dingstock.appbase.dialog.BaseCenterDialog
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.setVisible
import cool.dingstock.box.R

class BoxExchangeGoodsDialog(context: Context) : BaseCenterDialog(context) {
    private var exchangeListener: (() -> Unit)? = null

    private val exchangeLayout: TextView? = findViewById(R.id.tv_exchange)
    private val cancelLayout: TextView? = findViewById(R.id.tv_cancel)

    private val tvHint: TextView? = findViewById(R.id.tv_title)
    private val tvName: TextView? = findViewById(R.id.tv_name)
    private val tvLevel: TextView? = findViewById(R.id.tv_logo)
    private val ivImg: ImageView? = findViewById(R.id.iv_img)
    private val tvNum: TextView? = findViewById(R.id.tv_num)
    private val ivNew: ImageView? = findViewById(R.id.iv_new_icon)

    init {
        ivNew?.hide()

        // Method references route both clicks to the private handlers below.
        exchangeLayout?.setOnClickListener(this::onExchangeClick)
        cancelLayout?.setOnClickListener(this::onCancelClick)
    }

    /**
     * Runs the optional listener before calling dismiss; with no listener set, the exchange button
     * only closes the dialog.
     */
    private fun onExchangeClick(view: View) {
        this.exchangeListener?.also {
            it()
        }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun getLayoutRes(): Int {
        return R.layout.box_exchange_good_dialog_layout
    }

    fun bind(hint: String, img: String, level: String, name: String, num: Int) {
        tvHint?.text = hint
        // Count is shown with an x prefix, so num 3 renders as x3.
        tvNum?.text = "x$num"
        tvName?.text = name
        ivImg?.loadImage(img)
        // The badge is first passed false. Only a level outside A, B, C, D and S is passed true
        // afterwards, and such a level gets no background. Matching is case-sensitive, so a
        // lowercase a falls to the else branch.
        tvLevel?.setVisible(false)
        tvLevel?.text = level
        when (level) {
            "A" -> tvLevel?.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_a_bg)
            "B" -> tvLevel?.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_b_bg)
            "C" -> tvLevel?.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_c_bg)
            "D" -> tvLevel?.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_d_bg)
            "S" -> tvLevel?.background = AppCompatResources.getDrawable(context, R.drawable.box_good_level_s_bg)
            else -> tvLevel?.setVisible(true)
        }
    }

    /**
     * Replaces any earlier listener, so only the last one set runs on exchange.
     */
    fun setExchangeListener(listener: () -> Unit) {
        exchangeListener = listener
    }
}
