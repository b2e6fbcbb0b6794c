/*
 * Shows a centered dialog with two steps, an authorization step and a jump test step, and shows
 * the open button only once the required steps are selected. The buttons pass their clicks to
 * listeners the caller sets, and the auth and jump buttons also log analytics events. The caller
 * drives the state through setTbAuthGroupVisible, setAuthorizedState and setSkipState, and the
 * last two recompute the open button's visibility.
 */
package cool.dingstock.bp.ui.dialog

import android.content.Context
import android.view.View
import analytics.AnalyticsTracker
import cool.dingstock.appbase.dialog.BaseCenterBindingDialog
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.ClipboardHelper
import cool.dingstock.bp.databinding.BpAuthorizationDialogLayoutBinding

class BpAuthorizationDialog(context: Context) : BaseCenterBindingDialog<BpAuthorizationDialogLayoutBinding>(context) {


    /**
     * Holds the last value passed to setSkipState.
     */
    var skipPassed = false
    var openListener: View.OnClickListener? = null
    var testListener: View.OnClickListener? = null
    var authorizeListener: View.OnClickListener? = null


    init {
        viewBinding.openBtn.setOnClickListener {
            openListener?.onClick(it)
        }

        viewBinding.authBtn.setOnClickListener {
            authorizeListener?.onClick(it)
            AnalyticsTracker.trackEvent("BpSecKill_Popup_Empower")
        }

        // The clipboard jump runs before the caller's test listener is notified.
        viewBinding.jumpBtn.setOnClickListener {
            ClipboardHelper.jump(context)
            testListener?.onClick(it)
            AnalyticsTracker.trackEvent("BpSecKill_Popup_TestlinK")
        }
    }

    fun isOpenVisible():Boolean{
        return viewBinding.openBtn.visibility == View.VISIBLE
    }

    /**
     * Set by setTbAuthGroupVisible, so it records whether the auth group is shown. When it is
     * true, the auth icon must be selected before the open button appears.
     */
    var authorized: Boolean = false


    fun setTbAuthGroupVisible(visible: Boolean) {

        authorized = visible
        with(viewBinding.tbAuthGroup) {
            setGoneIf(!visible)
        }
    }

    fun setDialogTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setAmount(amount: String) {
        viewBinding.amountTv.text = amount
    }

    fun setAuthorizedState(authorized: Boolean) {
        with(viewBinding) {
            authTbIv.isSelected = authorized
            authBtn.isEnabled = !authorized
            authBtn.text = if (!authorized) "去授权" else "已授权"
            // Because the parameter shadows the field, the field is named explicitly here. Since
            // && binds before ||, the button is hidden if the auth group is shown but the auth
            // icon is unselected, or if the jump icon is unselected. For example, authorized=false
            // with the jump icon selected shows the button.
            viewBinding.openBtn.setGoneIf(this@BpAuthorizationDialog.authorized && !authTbIv.isSelected || !testJumpIv.isSelected)
        }
    }

    fun setSkipState(isSkip: Boolean) {
        this.skipPassed = isSkip
        with(viewBinding) {
            testJumpIv.isSelected = isSkip
            jumpBtn.isEnabled = !isSkip
            jumpBtn.text = if (!isSkip) "去跳转" else "已通过"
            viewBinding.openBtn.setGoneIf(authorized && !authTbIv.isSelected || !testJumpIv.isSelected)

        }
    }

}
