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
import cool.dingstock.mine.ui.MinePageLoader
import javax.inject.Inject

/**
 * Credit records, paged through MinePageLoader with MineApi.scoreRecords.
 */
class ScoreDetailActivity : VMBindingActivity<BaseViewModel, ActivityScoreDetailBinding>() {

    /**
     * This field is filled by the inject call at the start of initViewAndEvent, not by the view
     * model.
     */
    @Inject
    lateinit var minAny: MineApi

    private val mAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    private val pages by lazy {
        // The page's nextKey is passed on unchanged, and the first argument to scoreRecords is
        // always null. The empty view shows only when the first page has no rows.
        MinePageLoader(this, mAdapter, { key -> minAny.scoreRecords(null, key) }, { it.list }, { it.nextKey },
            onFirstPage = { list -> viewBinding.emptyView.setGoneIf(list.isNotEmpty()) })
    }

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Injection must come before pages.load, because the loader's fetch lambda reads minAny.
        MineApiHelper.component.inject(this)
        viewBinding.titleBar.setTitle("积分明细")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        mAdapter.addItemBinder(ScoreRecordEntity::class.java, ScoreRecordItemBinder())
        mAdapter.loadMoreModule.setOnLoadMoreListener { pages.load(false) }
        viewBinding.mineDrawerRv.layoutManager = LinearLayoutManager(this)
        viewBinding.mineDrawerRv.adapter = mAdapter
        showLoadingView()
        pages.load(true)
    }

    override fun initListeners() {
    }
}
