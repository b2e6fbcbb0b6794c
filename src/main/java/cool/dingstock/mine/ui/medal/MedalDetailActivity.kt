/*
 * One medal of a user (route /mine/medalDetail with "userId" and "achievementId"): its picture,
 * name and how it is won. On the signed-in user's own medals the button receives a medal not yet
 * received, or wears an owned one; the server's answer is shown and the medal read again.
 */
package cool.dingstock.mine.ui.medal

import router.RouterHost
import android.os.Bundle
import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.bean.mine.MedalEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.mine.databinding.ActivityMedalDetailBinding
import router.RouteBuilder

/**
 * Shows one medal and, on one's own medals, receives or wears it.
 */
class MedalDetailActivity : VMBindingActivity<MedalDetailViewModel, ActivityMedalDetailBinding>() {

    companion object {
        const val ROUTE = RouterHost.BASE_URI + "/mine/medalDetail"
    }

    private var userId = ""
    private var achievementId = ""
    private var medal: MedalEntity? = null

    override fun moduleTag(): String = "MINE"

    /**
     * An intent extra is read first, then the intent URI's query parameter of the same name.
     */
    private fun param(key: String): String? =
        intent.getStringExtra(key) ?: intent.data?.getQueryParameter(key)

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // An absent or empty userId falls back to the signed-in user, and to "" when nobody is
        // signed in.
        userId = param("userId")?.takeIf { it.isNotEmpty() } ?: DcAccountManager.getCurrentUser()?.id ?: ""
        // "id" is accepted when "achievementId" is absent; if both are missing the id is "".
        achievementId = param("achievementId") ?: param("id") ?: ""
        viewBinding.titleBar.setTitle("勋章详情")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        showLoadingView()
        load()
    }

    override fun initListeners() {
        viewBinding.tvBtn.setOnClickListener { act() }
        viewBinding.tvCheckMyMedal.setOnClickListener {
            RouteBuilder(this, MineConstant.Uri.METAL_LIST)
                .withParam("id", DcAccountManager.getCurrentUser()?.id).start()
        }
    }

    /**
     * With nobody signed in this is false, because "" is never equal to null.
     */
    private fun isMine() = userId == DcAccountManager.getCurrentUser()?.id

    private fun load() {
        viewModel.addDisposable(viewModel.mineApi.service.getMedalDetail(userId, achievementId)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                hideLoadingView()
                val m = it.res?.medal
                // An err reply or a reply without a medal shows the error view instead of the
                // content.
                if (it.err || m == null) {
                    showErrorView(it.msg)
                    return@subscribe
                }
                // The medal is kept for act(), which does nothing until a load has succeeded.
                medal = m
                viewBinding.ivMedal.loadImage(m.imageUrl)
                viewBinding.tvMedalName.text = m.name
                viewBinding.tvCondition.text = m.desc
                viewBinding.tvGetTime.text = if (m.owned) "已获得" else "未获得"
                viewBinding.tvBtn.text = if (m.owned) "佩戴勋章" else "领取勋章"
                // The action button appears only on one's own medals, and the link to one's own
                // list appears only on another user's medal.
                viewBinding.tvBtn.setGoneIf(!isMine())
                viewBinding.tvCheckMyMedal.setGoneIf(isMine())
            }, {
                hideLoadingView()
                showErrorView(it.message)
            }))
    }

    /** Receives the medal when not owned yet, else wears it. */
    private fun act() {
        val m = medal ?: return
        val body = BaseApiService.RequestParams().put("achievementId", m.id).toRequestBody()
        // An owned medal is worn through chooseAchievement; one not owned is received through
        // receiveAchievement. Both calls send the same body.
        val call = if (m.owned) viewModel.mineApi.service.chooseAchievement(body)
        else viewModel.mineApi.service.receiveAchievement(body)
        viewModel.addDisposable(call.compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                if (it.err) {
                    showToastShort(it.msg)
                } else {
                    // The toast follows the state at the time of the tap, because m was captured
                    // before the call.
                    showToastShort(if (m.owned) "佩戴成功" else "领取成功")
                    // The reload lets the server's new state set the label. For example, after a
                    // receive that the server records as owned, the button reads "佩戴勋章".
                    load()
                }
            }, {
                showToastShort(it.message)
            }))
    }
}
