/*
 * Shows the purchase index list with a banner header and a rotating text strip that opens search.
 * onViewCreated sizes the fake toolbar, connects the shared listAdapter to the RecyclerView and
 * registers pull-to-refresh. It then observes the view model's banners and raffles LiveData, wires
 * the clicks and finally calls refresh. Banner emissions fill one lazily built header, and raffle
 * emissions rebuild the flipper's adapter and animations. viewBinding is usable only between
 * onCreateView and onDestroy.
 */
package com.dalrora.feature.purchase.ui.index

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrora.feature.purchase.databinding.PurchaseFragmentLayoutMainBinding
import com.dalrora.feature.purchase.router.Navigation
import com.dalrora.feature.purchase.ui.index.cell.PurchaseIndexItemBinder
import com.dalrora.feature.purchase.ui.index.view.HeaderView

import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dalrora.core.activity.BaseRefreshFragment
import cool.dalrora.core.loader.Loader
import cool.dingstock.lib_base.util.ScreenUtil

class PurchaseIndexFragment : BaseRefreshFragment() {
    companion object {
        /**
         * The animation lasts 500 ms and the interval between flips is 4000 ms. FLIP_HEIGHT, in
         * dp, sets both the flipper's height and the slide distance, so each flip moves exactly
         * one row.
         */
        private const val FLIP_ANIMAL_DURATION = 500L
        private const val FLIP_INTERVAL = 4000
        private const val FLIP_HEIGHT = 24
    }

    private val viewModel: PurchaseIndexViewModel by viewModels()

    /**
     * Built once on first use and reused for every banner emission; requireContext means it must
     * first be touched while the fragment is attached.
     */
    private val headerView by lazy {
        HeaderView(requireContext())
    }

    private var _viewBinding: PurchaseFragmentLayoutMainBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroy.
     */
    private val viewBinding get() = _viewBinding!!

    private fun observerDataChange() {
        viewModel.banners.observe(viewLifecycleOwner) {
            // The header is added only on the first emission; later emissions update the same
            // view, so the list never gets duplicate headers.
            if (listAdapter.hasHeaderLayout()) {
                headerView.updateData(it)
            } else {
                headerView.updateData(it)
                listAdapter.addHeaderView(headerView)
            }
        }
        viewModel.raffles.observe(viewLifecycleOwner) {
            updateFipperView(it)
        }
    }

    private fun onDcCreateView() {
        // The fake toolbar takes the height of the status bar
        viewBinding.fakeToolBar.let {
            val params = it.layoutParams
            params.height = ScreenUtil.getStatusBarHeight(context)
            it.layoutParams = params
        }
        // The adapter must be set before observers run, because the banner observer calls
        // listAdapter; refresh goes last so observers are already registered when data arrives.
        setupListAdapter()
        registerRefreshView(viewBinding.rvRefresh)
        observerDataChange()
        setupView()
        viewModel.refresh()
    }

    private fun setupListAdapter() {
        listAdapter.addItemBinder(PurchaseIndexItemBinder())
        viewBinding.rvList.also {
            it.adapter = listAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupView() {
        viewBinding.ivBack.setOnShakeProofClickListener {
            requireActivity().finish()
        }
        viewBinding.layoutPublish.setOnShakeProofClickListener {
            // displayedChild indexes into raffles; getOrNull falls back to an empty keyword when
            // the list is null, empty or shorter than the index.
            val curIndex = viewBinding.flipper.displayedChild
            Navigation.toSearch(
                requireContext(),
                viewModel.raffles.value?.getOrNull(curIndex) ?: "",
                true
            )
        }
    }

    private fun updateFipperView(it: List<String>) {
        viewBinding.flipper.let {
            val params = it.layoutParams
            params.height = FLIP_HEIGHT.dpToPx().toInt()
            it.layoutParams = params
        }
        // A new adapter is built on every emission, so the old items are replaced entirely.
        val adapter = ViewFlipperAdapter(requireContext())
        adapter.replaceItems(it)
        viewBinding.flipper.adapter = adapter
        // With two or more items, the incoming text slides from 24 dp below to 0 and the outgoing
        // text slides from 0 to 24 dp above, so the text scrolls upward. With zero or one item,
        // flipping is stopped and auto-start is turned off.
        if (it.size >= 2) {
            val animal1 = ObjectAnimator.ofFloat(
                viewBinding.flipper,
                "translationY",
                FLIP_HEIGHT.dpToPx(),
                0f
            )
            animal1.duration = FLIP_ANIMAL_DURATION
            viewBinding.flipper.inAnimation = animal1

            val animal2 =
                ObjectAnimator.ofFloat(
                    viewBinding.flipper,
                    "translationY",
                    0f,
                    -FLIP_HEIGHT.dpToPx()
                )
            animal2.duration = FLIP_ANIMAL_DURATION
            viewBinding.flipper.outAnimation = animal2
            viewBinding.flipper.flipInterval = FLIP_INTERVAL
        } else {
            viewBinding.flipper.stopFlipping()
            viewBinding.flipper.setAutoStart(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = PurchaseFragmentLayoutMainBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later access to viewBinding throws.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDcCreateView()
    }

    override fun setupController(): Loader {
        // Loading state is rendered over rvList.
        return Loader.Builder().withRootView(viewBinding.rvList).build()
    }

    /**
     * Returns the same instance the observers use, so the base class's refresh drives the LiveData
     * this fragment watches.
     */
    override fun setupViewModel(): AbsDcViewModel {
        return viewModel
    }

    override fun showListEmpty() {
        // ignore list empty view.
    }
}
