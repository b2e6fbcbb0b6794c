/*
 * Compound view that shows a price label and lets the user shift a fixed price tag up or down with
 * a seek bar, or tap to enter a custom amount. priceType picks the mode: Five and ThreeHalf enable
 * the bar and show the title plus a signed offset, Custom disables it and takes text through
 * onClickInputView and setupInputString, and NoPrice shows only its title. Call updatePriceType to
 * draw the first label, since init only wires listeners.
 */
package com.dalrora.feature.purchase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseViewLayoutPublishPriceBinding
import cool.dingstock.appbase.util.setOnShakeProofClickListener

/**
 * 发布价格
 */
class PublishPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PurchaseViewLayoutPublishPriceBinding = PurchaseViewLayoutPublishPriceBinding.bind(
        inflate(context, R.layout.purchase_view_layout_publish_price, this)
    )

    // 价格数据
    private var offset: Int = 0 // 上下浮动
    private var priceType: PriceType = PriceType.Five // 价格标签

    /**
     * Invoked only while priceType is Custom; the caller opens its own input and passes the result
     * back through setupInputString.
     */
    var onClickInputView: (() -> Unit)? = null
    /**
     * Receives the raw seek progress, not the truncated offset shown in the label.
     */
    var onOffsetChange: ((Float) -> Unit)? = null


    init {
        initView()
    }

    private fun initView() {
        binding.tvPriceShow.setOnShakeProofClickListener {
            if (priceType == PriceType.Custom) {
                onClickInputView?.invoke()
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : PurchaseSeekBarView.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: PurchaseSeekBarView?, progress: Double) {
                if (priceType == PriceType.Five || priceType == PriceType.ThreeHalf) {
                    // toInt truncates toward zero, so progress 2.7 shows +2 and -2.7 shows -2,
                    // while onOffsetChange still gets 2.7 or -2.7.
                    offset = progress.toInt()
                    updatePriceText()
                    onOffsetChange?.invoke(progress.toFloat())
                }
            }

            override fun onStartTrackingTouch() {}
            override fun onStopTrackingTouch() {}
        })
    }

    /**
     * Only positive values get an added sign, so 3 becomes +3, -2 stays -2 and 0 is shown as 0.
     */
    private fun getOffsetText(): String {
        return if (offset > 0) {
            "+$offset"
        } else {
            "$offset"
        }
    }

    private fun updatePriceText() {
        when (priceType) {
            PriceType.Five -> binding.tvPriceShow.text = "${priceType.title} ${getOffsetText()}"
            PriceType.ThreeHalf -> binding.tvPriceShow.text = "${priceType.title} ${getOffsetText()}"
            PriceType.Custom -> {
                binding.tvPriceShow.text = ""
                binding.tvPriceShow.hint = "请输入自定义金额"
            }
            PriceType.NoPrice -> binding.tvPriceShow.text = priceType.title
        }
    }

    /**
     * Text is shown only in Custom mode; in every other mode the call does nothing, so set the
     * type first.
     */
    fun setupInputString(it: String) {
        when (priceType) {
            PriceType.Five -> {}
            PriceType.ThreeHalf -> {}
            PriceType.Custom -> binding.tvPriceShow.text = it
            PriceType.NoPrice -> {}
        }
    }

    fun setupData() {
        val ivAvatar = binding.ivAvatar
    }

    fun updatePriceType(price: PriceType) {
        priceType = price
        // 重置
        resetState()
    }

    /**
     * Every type switch zeroes offset, moves the bar to 0 and redraws the label; Custom and NoPrice
     * also disable the bar, and Custom clears any entered text and shows the input hint.
     */
    private fun resetState() {
        offset = 0
        when (priceType) {
            PriceType.Five -> {
                binding.seekBar.isEnabled = true
                binding.seekBar.setProgress(0.0)
                binding.tvPriceShow.text = "${priceType.title} ${getOffsetText()}"
            }
            PriceType.ThreeHalf -> {
                binding.seekBar.isEnabled = true
                binding.seekBar.setProgress(0.0)
                binding.tvPriceShow.text = "${priceType.title} ${getOffsetText()}"
            }
            PriceType.Custom -> {
                binding.seekBar.setProgress(0.0)
                binding.seekBar.isEnabled = false
                binding.tvPriceShow.text = ""
                binding.tvPriceShow.hint = "请输入自定义金额"
            }
            PriceType.NoPrice -> {
                binding.seekBar.setProgress(0.0)
                binding.seekBar.isEnabled = false
                binding.tvPriceShow.text = priceType.title
            }
        }
    }


    // 价格
    enum class PriceType(val tag: String, val title: String) {
        /**
         * title is the label text drawn by updatePriceText and resetState.
         */
        ThreeHalf("3.5", "3.5到手"),
        Five("5.0", "5.0到手"),
        Custom("custom", "自定义价格"),
        NoPrice("noprice", "暂未定价")
    }

}
