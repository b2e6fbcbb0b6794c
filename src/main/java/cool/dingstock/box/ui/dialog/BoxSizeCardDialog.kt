/*
 * Shows a grid of prize cards, four per row, in a bottom sheet, lets the user pick one, and
 * reports the chosen item's recordId through confirmListener. A report happens either when the
 * confirm text is tapped or when a countdown of timeLimit milliseconds runs out. initDataEvent
 * wires the grid and the click handler, seeds the selection from the data, fills the adapter and
 * only then starts the timer. The confirmed flag is shared by both report paths so the timeout
 * does not report a second time, and onDestroyView stops the timer.
 */
package cool.dingstock.box.ui.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.fragment.app.BaseBottomFullViewBindingFragment
import androidx.recyclerview.widget.GridLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.box.AfterUseCardPrizeEntity
import cool.dingstock.appbase.entity.bean.box.AfterUseCardsPrizeListEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.box.databinding.BoxSizeCardDialogLayoutBinding
import cool.dingstock.box.itemView.SizeCardItemBinder

/**
 * @description: 盲盒-赏后选卡弹框
 */
class BoxSizeCardDialog(private var prizeList: AfterUseCardsPrizeListEntity?, private var confirmListener: (recordId: String) -> Unit) :
    BaseBottomFullViewBindingFragment<BoxSizeCardDialogLayoutBinding>() {
    /**
     * Index into both prizeList.list and adapter.data; stays 0 unless an entry arrives with
     * isSelected true, in which case the last such entry wins.
     */
    private var selectedPosition = 0
    private var selectedPrize: AfterUseCardPrizeEntity? = null
    /**
     * Set by whichever report path runs first; onFinish checks it so confirmListener is not called
     * again after a manual confirm.
     */
    private var confirmed = false

    private var timer: CountDownTimer? = null

    val adapter by lazy {
        DcBaseBinderAdapter(ArrayList())
    }

    private val itemBinder by lazy {
        SizeCardItemBinder()
    }

    private fun startClock(time: Long) {
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                if (!confirmed) {
                    confirmed = true
                    // Falls back to an empty recordId when the list is null or the index is out of
                    // range.
                    confirmListener(prizeList?.list?.getOrNull(selectedPosition)?.recordId ?: "")
                }
                dismiss()
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // Integer division truncates, so 2500 ms left shows 确定(2).
                viewBinding.confirmText.text = "确定($seconds)"
            }
        }.start()
    }

    private fun initRecyclerView() {
        itemBinder.setClickListener {
            // Flags are swapped and both rows redrawn only when a different card is tapped;
            // tapping the current card just records it again.
            if (selectedPosition != it) {
                (adapter.data[selectedPosition] as AfterUseCardPrizeEntity).isSelected = false
                (adapter.data[it] as AfterUseCardPrizeEntity).isSelected = true
                adapter.refreshItem(selectedPosition)
                adapter.refreshItem(it)
            }
            selectedPrize = adapter.data[it] as AfterUseCardPrizeEntity
            selectedPosition = it
        }

        adapter.addItemBinder(AfterUseCardPrizeEntity::class.java, itemBinder)
        context?.let {
            adapter.setEmptyView(CommonEmptyView(it, "暂无数据", true, false))
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
    }

    @SuppressLint("SetTextI18n")
    override fun initDataEvent() {
        initRecyclerView()

        viewBinding.confirmText.setOnShakeProofClickListener {
            confirmed = true
            confirmListener(prizeList?.list?.getOrNull(selectedPosition)?.recordId ?: "")
            dismiss()
        }

        // Seeded before setList so the highlighted card and selectedPosition agree from the first
        // frame.
        prizeList?.list?.forEachIndexed { index, afterUseCardPrizeEntity ->
            if (afterUseCardPrizeEntity.isSelected) {
                selectedPosition = index
            }
        }

        adapter.setList(prizeList?.list)

        //开启定时器
        startClock(prizeList?.timeLimit ?: 0L)
    }

    override fun onDestroyView() {
        // Cancelling keeps onTick and onFinish from touching viewBinding or calling dismiss after
        // the view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
