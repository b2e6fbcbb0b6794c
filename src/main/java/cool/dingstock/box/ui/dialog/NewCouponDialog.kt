/*
 * Shows one coupon in a centered modal dialog with its discount, count, condition, name and
 * expiry, and closes only through its confirm button because outside touches are ignored. The
 * binding is inflated lazily on first access inside init, which also attaches the dismissing
 * click. All fields are filled before setContentView, then the window is given a transparent
 * background, a scale animation, full width and content height.
 */
package cool.dingstock.box.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import cool.dingstock.appbase.R
import cool.dingstock.appbase.entity.bean.box.BoxCouponSearchBean
import cool.dingstock.box.databinding.DialogNewCouponBinding

class NewCouponDialog(context: Context, coupon: BoxCouponSearchBean) : Dialog(context, R.style.CommonDialog) {

    private val binding by lazy {
        DialogNewCouponBinding.inflate(layoutInflater).apply {
            confirmButton.setOnClickListener {
                dismiss()
            }
        }
    }

    init {
        binding.unitText.text = coupon.discountInfoPrefix
        binding.priceText.text = coupon.discountInfo
        // Count suffix appears only above one; null counts as 0, so null or 1 gives an empty
        // string and 3 gives "x3".
        binding.countText.text = if ((coupon.count ?: 0) > 1) {
            "x${coupon.count}"
        } else {
            ""
        }
        binding.conditionText.text = coupon.limitInfo
        binding.nameText.text = coupon.name
        binding.deadlineText.text = coupon.expireDetail

        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.ScaleDialogAni)
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
