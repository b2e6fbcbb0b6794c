/*
 * Keeps the link screen's controls in step with the input. After each edit, non-empty text enables
 * tvQuery and shows the clear icon, while empty text disables tvQuery and makes the icon
 * invisible, so it keeps its layout space.
 */
package cool.dingstock.bp.ui.goodLink

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cool.dingstock.bp.databinding.ActivityGoodsLinkBinding

class LinkInputWatcher(
    private val binding: ActivityGoodsLinkBinding
) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            binding.tvQuery.isEnabled = true
            binding.ivClearLink.visibility = View.VISIBLE
        } else {
            binding.tvQuery.isEnabled = false
            binding.ivClearLink.visibility = View.INVISIBLE
        }
    }

}
