/*
 * Shows a bottom sheet where the user picks at most one coupon for a box and passes that pick, or
 * null, to the constructor callback on confirm. configure supplies the box id, the count and any
 * earlier pick, and must run before initDataEvent, which starts the load. The loaded list is
 * expanded into one row per coupon unit. Row clicks keep selectedPosition, each row's isSelected
 * flag and selectedCoupon in step.
 */
package cool.dalrora.box.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.box.BoxQueryCouponEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.box.databinding.BoxSelectCouponDialogLayoutBinding
import cool.dingstock.box.itemView.CouponItemBinder
import androidx.lifecycle.ViewModelProvider

class BoxSelectCouponDialog(private val clickConfirmListener: ((coupon: BoxQueryCouponEntity?) -> Unit))
    : BaseBottomFullViewBindingFragment<BoxSelectCouponDialogLayoutBinding>() {
    private var viewModel: BoxSelectCouponDialogViewModel? = null
    private var boxId: String = ""
    private var count = 0
    /**
     * The value given to the callback on confirm; null means no coupon is chosen, and configure
     * may preset it before the list loads.
     */
    private var selectedCoupon: BoxQueryCouponEntity? = null
    private val noPosition = -1
    /**
     * Adapter index of the row last clicked or restored as selected, or noPosition (-1) when there
     * is none; the click handler reads it to decide which row to clear.
     */
    private var selectedPosition = noPosition
    val adapter: DcBaseBinderAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf())
    }
    private val itemBinder: CouponItemBinder by lazy {
        CouponItemBinder()
    }

    fun configure(boxId: String, count: Int, coupon: BoxQueryCouponEntity?) {
        this.boxId = boxId
        this.count = count
        selectedCoupon = coupon
    }

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        // Created before the list is wired, since both the observer and the load call below go
        // through viewModel.
        viewModel = ViewModelProvider(this)[BoxSelectCouponDialogViewModel::class.java]
        setupRecyclerView()
        observeCouponList()
        viewBinding.run {
            closeButton.setOnShakeProofClickListener { dismiss() }
            confirmText.setOnShakeProofClickListener {
                clickConfirmListener.invoke(selectedCoupon)
                dismiss()
            }
        }
        // Runs last, using the boxId and count set by configure; without configure it sends an
        // empty id and 0.
        viewModel?.loadFirstData(boxId, count)
    }

    private fun setupRecyclerView() {
        itemBinder.also {
            it.setClickListener { pos ->
                when (selectedPosition) {
                    noPosition -> {
                        (adapter.data[pos] as BoxQueryCouponEntity).isSelected = true
                        adapter.refreshItem(pos)
                        selectedCoupon = adapter.data[pos] as BoxQueryCouponEntity
                    }

                    // Clicking the chosen row again toggles it, so a second click clears
                    // selectedCoupon to null while selectedPosition still points at that row.
                    pos -> {
                        val isOldSelected = (adapter.data[pos] as BoxQueryCouponEntity).isSelected
                        (adapter.data[pos] as BoxQueryCouponEntity).isSelected = !isOldSelected
                        adapter.refreshItem(pos)
                        selectedCoupon = if (!isOldSelected) adapter.data[pos] as BoxQueryCouponEntity else null
                    }

                    else -> { // 切换了优惠券
                        (adapter.data[selectedPosition] as BoxQueryCouponEntity).isSelected = false
                        (adapter.data[pos] as BoxQueryCouponEntity).isSelected = true
                        adapter.refreshItem(selectedPosition)
                        adapter.refreshItem(pos)
                        selectedCoupon = adapter.data[pos] as BoxQueryCouponEntity
                    }
                }
                // Set in every branch, so the next click is compared against this row.
                selectedPosition = pos
            }
        }.run {
            adapter.addItemBinder(BoxQueryCouponEntity::class.java, this)
        }
        context?.let {
            adapter.setEmptyView(CommonEmptyView(it, "暂无数据", true, false))
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun observeCouponList() {
        viewModel?.couponsLiveData?.observe(this) {
            // A null or empty list leaves the adapter's current rows as they are.
            if (!it.isNullOrEmpty()) {
                val listData = arrayListOf<BoxQueryCouponEntity>()
                // One list item per coupon unit; pos runs across the whole list
                var pos = 0
                for (entity in it) {
                    val size = entity.count
                    // Example: coupon A with count 2 and coupon B with count 1 give rows A(pos 0,
                    // sameTypePos 0), A(1, 1) and B(2, 0); a count of 0 or less adds no row.
                    for (j in 1 .. size) {
                        val newEntity = entity.copy()
                        newEntity.pos = pos++
                        newEntity.sameTypePos = j - 1
                        // Copies of one coupon type share an itemId, so an earlier pick is
                        // restored only when its index within the type matches too.
                        if (selectedCoupon?.itemId == newEntity.itemId
                            && selectedCoupon != null && selectedCoupon!!.sameTypePos == newEntity.sameTypePos) {
                            newEntity.isSelected = true
                            selectedPosition = newEntity.pos
                        }
                        listData.add(newEntity)
                    }
                }
                adapter.setList(listData)
            }
        }
    }

}
