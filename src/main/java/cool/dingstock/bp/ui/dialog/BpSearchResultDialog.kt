/*
 * Shows a popup listing search results, one row per SignResultSearchEntity with its platform image
 * and name. Tapping a row that has a link logs an analytics event and routes to that link. Data
 * reaches the list only through setResults, and the row binder is registered with the adapter
 * during construction, so rows render as soon as results arrive.
 */
package cool.dingstock.bp.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.SignResultSearchEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.recyclerview.decotation.LinearItemDecoration
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.BpSearchResultPlanItemLayoutBinding
import cool.dingstock.bp.databinding.BpSearchResultPopLayouBinding
import router.RouteBuilder
import analytics.AnalyticsTracker
import razerdp.basepopup.BasePopupWindow
import java.util.ArrayList

class BpSearchResultDialog(context: Context) : BasePopupWindow(context) {

    private val rootView: View = View.inflate(context, R.layout.bp_search_result_pop_layou, null)

    private val binding = BpSearchResultPopLayouBinding.bind(rootView)

    /**
     * Starts empty, and setResults swaps its contents wholesale instead of appending to them.
     */
    private val adapter = DcBaseBinderAdapter(ArrayList())

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this binder is
     * declared above the init block and already exists when initViews registers it.
     */
    private val itemBinder =
        object : BaseViewBindingItemBinder<SignResultSearchEntity, BpSearchResultPlanItemLayoutBinding>() {

            override fun onConvert(
                vb: BpSearchResultPlanItemLayoutBinding,
                data: SignResultSearchEntity
            ) {
                vb.iv.loadWithPlaceholder(data.platImgUrl)
                vb.tv.text = data.plat
                vb.root.setOnShakeProofClickListener {
                    // Rows without a linkUrl ignore taps, with no event logged and no navigation.
                    // The platform name is sent as the value of the position parameter, not a list
                    // index.
                    data.linkUrl?.let { link ->
                        AnalyticsTracker.trackEvent(
                            "BpSecKill_click_Result",
                            "position",
                            data.plat
                        )
                        RouteBuilder(context, link).start()
                        dismiss()
                    }
                }
            }

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): BpSearchResultPlanItemLayoutBinding {
                return BpSearchResultPlanItemLayoutBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            }
        }

    /**
     * Replaces the rows currently shown with the given list, so passing an empty list clears the
     * popup.
     */
    fun setResults(list: ArrayList<SignResultSearchEntity>) {
        adapter.setList(list)
    }

    init {
        setContentView(rootView)
        initViews()
    }

    fun initViews() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)

        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no separators.
        ContextCompat.getDrawable(context, R.drawable.sign_search_result_divider)?.let {
            binding.rv.addItemDecoration(LinearItemDecoration(it, 0))
        }

        // Only SignResultSearchEntity items get a binder here, so rows of any other class cannot
        // be rendered.
        adapter.addItemBinder(SignResultSearchEntity::class.java, itemBinder, null)
        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
