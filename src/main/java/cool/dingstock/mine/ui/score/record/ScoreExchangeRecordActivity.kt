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
import cool.dingstock.mine.ui.MinePageLoader
import javax.inject.Inject

class ScoreExchangeRecordActivity : VMBindingActivity<BaseViewModel, ActivityScoreExchangeRecordBinding>() {

    @Inject
    lateinit var minAny: MineApi

    /**
     * Starts with no rows; ScoreRecordItemBinder, registered in initViewAndEvent, draws each
     * ScoreRecordEntity.
     */
    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private val pages by lazy {
        // Asks for records of type expense from the given page key, reads the rows from list and
        // the next key from nextKey; each answer ends the pull-refresh spinner, and an empty first
        // page shows the shared empty layout.
        MinePageLoader(this, mAdapter, { key -> minAny.scoreRecords("expense", key) }, { it.list }, { it.nextKey },
            onAnswer = { viewBinding.exchangeListIndexRefresh.finishRefresh() },
            onFirstPage = { list -> if (list.isEmpty()) mAdapter.setEmptyView(R.layout.common_empty_layout) })
    }

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // minAny is read only when a page loads, and the first load comes after this injection.
        MineApiHelper.component.inject(this)
        viewBinding.titleBar.setTitle("兑换记录")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        mAdapter.addItemBinder(ScoreRecordEntity::class.java, ScoreRecordItemBinder())
        // Reaching the list's end loads the next page with false; the first load and a pull to
        // refresh pass true.
        mAdapter.loadMoreModule.setOnLoadMoreListener { pages.load(false) }
        viewBinding.mineDrawerRv.layoutManager = LinearLayoutManager(this)
        viewBinding.mineDrawerRv.adapter = mAdapter
        viewBinding.exchangeListIndexRefresh.setOnRefreshListener { pages.load(true) }
        // The loading view covers the screen before the first request.
        showLoadingView()
        pages.load(true)
    }

    override fun initListeners() {
    }
}
