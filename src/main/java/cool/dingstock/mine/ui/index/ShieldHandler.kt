/*
 * Handles block and unfollow actions from a profile by calling MineFragment's mineViewModel. Here
 * shield tells whether the user is already blocked. If so, the block is lifted at once; otherwise
 * a confirmation dialog runs first, and the block request is sent only from its confirm button.
 */
package cool.dingstock.mine.ui.index

import android.view.View
import app.dialog.ConfirmDialog
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.mine.dialog.ShieldListener

class ShieldHandler(private val fragment: MineFragment) : ShieldListener {
    override fun onShield(userId: String, shield: Boolean) {

        // context!! throws if the fragment is detached when the tap arrives, and nothing below
        // runs unless requireLogin returns true.
        if (DcAccountManager.requireLogin(fragment.context!!)) {
            if (shield) {
                fragment.mineViewModel.cancelShield(userId)
            } else {
                ConfirmDialog.Builder(fragment.requireContext())
                    .withTitle("确定屏蔽用户吗？")
                    .withContent("屏蔽后对方无法私信、回复、点赞、关注你，你也无法与对方互动。")
                    .withCancelText("取消")
                    .withConfirmText("确定")
                    .withConfirmListener {
                        unshieldUser(fragment, userId, it)
                    }.build().show()
            }
        }
    }

    override fun onCancelFollow(userId: String) {
        // The loading dialog is raised before the unfollow request is made.
        fragment.showLoadingDialog()
        fragment.mineViewModel.cancelFollow(userId)
    }


    private fun unshieldUser(fragment: MineFragment, userId: String, view: View) {
        fragment.mineViewModel.shieldUser(userId)
    }
}
