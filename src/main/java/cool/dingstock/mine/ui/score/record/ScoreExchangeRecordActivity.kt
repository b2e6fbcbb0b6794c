/*
 * What the signed-in user spent credits on (route /score/exchangeRecord): the spending records,
 * newest first; pull to refresh, more rows at the end of the list.
 */
package cool.dingstock.mine.ui.score.record

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.score.ScoreRecordEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.R
import cool.dingstock.mine.dagger.MineApiHelper
import cool.dingstock.mine.databinding.ActivityScoreExchangeRecordBinding
import cool.dingstock.mine.itemView.ScoreRecordItemBinder
import javax.inject.Inject

class ScoreExchangeRecordActivity : VMBindingActivity<BaseViewModel, ActivityScoreExchangeRecordBinding>() {

    @Inject
    lateinit var minAny: MineApi

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private var nextKey: Long? = null

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        MineApiHelper.component.inject(this)
        viewBinding.titleBar.setTitle("兑换记录")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        mAdapter.addItemBinder(ScoreRecordEntity::class.java, ScoreRecordItemBinder())
        mAdapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        viewBinding.mineDrawerRv.layoutManager = LinearLayoutManager(this)
        viewBinding.mineDrawerRv.adapter = mAdapter
        viewBinding.exchangeListIndexRefresh.setOnRefreshListener { load(true) }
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
        viewModel.addDisposable(minAny.scoreRecords("expense", if (first) null else nextKey).subscribe({
            hideLoadingView()
            viewBinding.exchangeListIndexRefresh.finishRefresh()
            if (it.err) {
                if (first) showErrorView(it.msg) else mAdapter.loadMoreModule.loadMoreFail()
                return@subscribe
            }
            val list = it.res?.list ?: arrayListOf()
            nextKey = it.res?.nextKey
            if (first) {
                mAdapter.setList(list)
                if (list.isEmpty()) mAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                mAdapter.addData(list)
            }
            if (nextKey == null) mAdapter.loadMoreModule.loadMoreEnd(false) else mAdapter.loadMoreModule.loadMoreComplete()
        }, {
            hideLoadingView()
            viewBinding.exchangeListIndexRefresh.finishRefresh()
            if (first) showErrorView(it.message) else mAdapter.loadMoreModule.loadMoreFail()
        }))
    }
}
