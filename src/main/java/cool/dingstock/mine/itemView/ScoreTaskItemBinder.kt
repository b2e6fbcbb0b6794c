/*
 * One task row of the points home: the task's name, the points it gives and its button. A task not
 * yet done claims its points from the server; the answer is shown and onClaimed lets the page
 * read the points again.
 */
package cool.dingstock.mine.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.score.ScoreTaskEntity
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.mine.databinding.ScoreTaskItemLayoutBinding
import app.network.resumeOnNetworkError
import javax.inject.Inject

class ScoreTaskItemBinder : BaseViewBindingItemBinder<ScoreTaskEntity, ScoreTaskItemLayoutBinding>() {

    @Inject
    lateinit var mineApi: MineApi

    var onClaimed: (() -> Unit)? = null

    init {
        MineApiHelper.component.inject(this)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ScoreTaskItemLayoutBinding =
        ScoreTaskItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindBinding(vb: ScoreTaskItemLayoutBinding, data: ScoreTaskEntity) {
        vb.taskName.text = data.name
        vb.taskDesc.text = "+${data.credits} 积分"
        vb.taskAction.text = if (data.done) "已完成" else "领取"
        vb.taskAction.isEnabled = !data.done
        vb.taskAction.setOnClickListener {
            if (data.done) return@setOnClickListener
            mineApi.service.claimCredit(data.id ?: "", data.type ?: "")
                .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
                .subscribe({
                    if (it.err) {
                        showToast(it.msg ?: "")
                    } else {
                        data.done = true
                        showToast("${it.res ?: ""} 积分")
                        onClaimed?.invoke()
                    }
                }, {
                    showToast(it.message ?: "")
                })
        }
    }
}
