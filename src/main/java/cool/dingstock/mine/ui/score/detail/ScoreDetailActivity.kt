/*
 * The signed-in user's credit records (route /score/exchangeDetails): every gain and spend, newest
 * first, more rows at the end of the list; an empty view when there are none.
 */
package cool.dingstock.mine.ui.score.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.score.ScoreRecordEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.mine.databinding.ActivityScoreDetailBinding
import cool.dingstock.mine.itemView.ScoreRecordItemBinder
import javax.inject.Inject

class ScoreDetailActivity : VMBindingActivity<BaseViewModel, ActivityScoreDetailBinding>() {

    @Inject
    lateinit var minAny: MineApi

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private var nextKey: Long? = null

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        MineApiHelper.component.inject(this)
        viewBinding.titleBar.setTitle("积分明细")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        mAdapter.addItemBinder(ScoreRecordEntity::class.java, ScoreRecordItemBinder())
        mAdapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        viewBinding.mineDrawerRv.layoutManager = LinearLayoutManager(this)
        viewBinding.mineDrawerRv.adapter = mAdapter
        showLoadingView()
        load(true)
    }

    override fun initListeners() {
    }

    private fun load(first: Boolean) {
        if (!first && nextKey == null) {
            mAdapter.loadMoreModule.loadMoreEnd(false)
            return
        }
        viewModel.addDisposable(minAny.scoreRecords(null, if (first) null else nextKey).subscribe({
            hideLoadingView()
            if (it.err) {
                if (first) showErrorView(it.msg) else mAdapter.loadMoreModule.loadMoreFail()
                return@subscribe
            }
            val list = it.res?.list ?: arrayListOf()
            nextKey = it.res?.nextKey
            if (first) {
                mAdapter.setList(list)
                viewBinding.emptyView.setGoneIf(list.isNotEmpty())
            } else {
                mAdapter.addData(list)
            }
            if (nextKey == null) mAdapter.loadMoreModule.loadMoreEnd(false) else mAdapter.loadMoreModule.loadMoreComplete()
        }, {
            hideLoadingView()
            if (first) showErrorView(it.message) else mAdapter.loadMoreModule.loadMoreFail()
        }))
    }
}
