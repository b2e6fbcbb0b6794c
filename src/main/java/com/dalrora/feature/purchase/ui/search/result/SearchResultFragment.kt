/*
 * Shows search results for a keyword shared through an activity-scoped view model in a refreshable
 * list. Once the view exists, it sets up the adapter and click handling, observes the shared
 * keyword, registers the refresh layout, shows the loading view and asks the fragment's own view
 * model to refresh. A row click opens the publish screen when the shared `loaded` flag is set,
 * otherwise the detail screen, passing the row's spuId.
 */
package com.dalrora.feature.purchase.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.feature.purchase.databinding.PurchaseFragmentLayoutSearchResultBinding
import com.dalrora.feature.purchase.router.Navigation
import com.dalrora.feature.purchase.ui.search.PurchaseSearchViewModel
import cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dalrora.core.activity.BaseRefreshFragment
import cool.dalrora.core.loader.Loader
import cool.dingstock.core.state.IViewState

class SearchResultFragment : BaseRefreshFragment(), IViewState {

    private var _viewBinding: PurchaseFragmentLayoutSearchResultBinding? = null
    private val viewModel by viewModels<PurchaseSearchResultViewModel>()

    private val actViewModel by activityViewModels<PurchaseSearchViewModel>()

    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it, so use it
     * only while the view exists.
     */
    private val viewBinding
        get() = _viewBinding!!

    override fun setupViewModel(): AbsDcViewModel {
        return viewModel
    }


    private fun onDcCreateView() {
        setupListAdapter()
        observerDataChange()
        registerRefreshView(viewBinding.smartRefreshLayout)
        loader?.showLoadingView()

        viewModel.refresh()
    }

    private fun setupListAdapter() {
        listAdapter.addItemBinder(MarketSpuEntity::class.java, SearchResultItemBinder(), null)
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as MarketSpuEntity
            if(actViewModel.loaded){
                Navigation.toPublish(requireContext(),entity.spuId)
            }else{
                Navigation.toDetail(requireContext(),entity.spuId)
            }
        }

        viewBinding.rvList.also {
            it.adapter = listAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = PurchaseFragmentLayoutSearchResultBinding.inflate(inflater, container, false)
        return _viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDcCreateView()
    }

    /**
     * Puts the loading and state views over the refresh layout, so this throws if called before
     * the binding is inflated.
     */
    override fun setupController(): Loader {
        return Loader.Builder()
            .withRootView(viewBinding.smartRefreshLayout)
            .build()
    }

    private fun observerDataChange() {
        // The observer is tied to the view lifecycle, so it stops with the view; any keyword
        // already set is delivered on registration and shows the loading view again.
        actViewModel.getKeyword().observe(viewLifecycleOwner) {
            loader?.showLoadingView()
            viewModel.setKeyword(it)
        }
    }


}
