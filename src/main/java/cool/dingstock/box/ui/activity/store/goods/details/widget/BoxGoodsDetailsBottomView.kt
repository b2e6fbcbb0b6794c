/*
 * Shows a goods SKU's name, cover, price, stock, chosen attribute values and a purchase count with
 * plus and minus buttons. setData copies a BoxGoodsDetailsResultEntity into the views, lists its
 * attributes through BoxSelParameterItemBinder and seeds that binder's selectedMap. The count is
 * kept only as the text of goodsCountTv, so every count check parses that text. Count changes and
 * attribute selections reach the host through onCountChangeFun and onSelect.
 */
package cool.dingstock.box.ui.activity.store.goods.details.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BoxGoodsAttributesEntity
import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsResultEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.ext.formatPrice
import cool.dingstock.box.R
import cool.dingstock.box.ui.activity.store.goods.details.item.BoxSelParameterItemBinder

class BoxGoodsDetailsBottomView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    val selParameterRv: RecyclerView

    val bottomStockTv: TextView

    val selectedParameterTv: TextView

    val bottomNameTv: TextView

    val bottomPriceTv: TextView

    val bottomGoodsImgIv: ImageView

    val goodsCountTv: TextView

    val countAddIv: View

    val countLessIv: View

    /**
     * Called with the new count after a plus or minus step is accepted, or after setData lowers
     * the count to the stock.
     */
    var onCountChangeFun: ((Int) -> Unit)? = null

    var onSelect: ((Map<String, String>) -> Unit)? = null

    private val adapter = DcBaseBinderAdapter(arrayListOf())

    private val parameterBinder = BoxSelParameterItemBinder()

    /**
     * Set by setData. Its sku stock is the upper bound that addCount and lessCount accept, and
     * while it is null that bound is 1.
     */
    var entity: BoxGoodsDetailsResultEntity? = null

    /**
     * Only setData reads this, so set it before setData; a later change has no effect until
     * setData runs again.
     */
    var buyType = BoxConstant.BuyType.purchase


    init {
        // The layout is attached to this view so the findViewById calls below can find the
        // inflated children.
        LayoutInflater.from(context)
            .inflate(R.layout.box_goods_details_bottom_content_layout, this, true)
        selParameterRv = findViewById(R.id.sel_parameter_rv)
        bottomStockTv = findViewById(R.id.bottom_stock_tv)
        selectedParameterTv = findViewById(R.id.selected_parameter_tv)
        bottomNameTv = findViewById(R.id.bottom_goods_name_tv)
        bottomPriceTv = findViewById(R.id.bottom_price_tv)
        bottomGoodsImgIv = findViewById(R.id.bottom_goods_img_iv)
        goodsCountTv = findViewById(R.id.goods_count_tv)
        countAddIv = findViewById(R.id.count_add_iv)
        countLessIv = findViewById(R.id.count_less_iv)
        initRecyclerView()

        // 参数选中监听
        parameterBinder.setParameterSelListener(
            object : BoxSelParameterItemBinder.ParameterSelListener {
                // Forwards the binder's selection map to the host; nothing happens if onSelect is
                // unset.
                override fun onParameterSelected(selMap: Map<String, String>) {
                    onSelect?.invoke(selMap)
                }
            })

        // 数量加
        countAddIv.setOnClickListener {
            addCount(it)
        }

        // 数量减
        countLessIv.setOnClickListener {
            lessCount(it)
        }

        checkEnableAddLess()
    }

    private fun addCount(view: View) {
        try {
            goodsCountTv.text.toString().toInt().plus(1).also {
                // The new count is kept only inside 1..stock. With count 3 and stock 3 the step
                // gives 4, which is rejected, so neither the text nor the callback changes.
                // Without an entity the range is 1..1, so no increment passes. Text that is not a
                // number is swallowed by the catch.
                if (it in 1..(entity?.sku?.stock ?: 1)) {
                    goodsCountTv.text = it.toString()
                    onCountChangeFun?.invoke(it)
                }
            }
        } catch (ex: Exception) {}
        checkEnableAddLess()
    }

    private fun lessCount(view: View) {
        try {
            goodsCountTv.text.toString().toInt().minus(1).also {
                // Same bound as addCount: from count 1 the result 0 is rejected, so the count
                // never goes below 1.
                if (it in 1..(entity?.sku?.stock ?: 1)) {
                    goodsCountTv.text = it.toString()
                    onCountChangeFun?.invoke(it)
                }
            }
        } catch (ex: Exception) {}
        checkEnableAddLess()
    }

    private fun initRecyclerView() {
        adapter.addItemBinder(BoxGoodsAttributesEntity::class.java, parameterBinder)
        selParameterRv.adapter = adapter
        selParameterRv.layoutManager = LinearLayoutManager(context)
    }

    fun checkEnableAddLess() {
        // The buttons are enabled only by the 1 and 999 limits; the stock limit is applied in
        // addCount.
        countLessIv.isEnabled = goodsCountTv.text.toString().toInt() > 1
        countAddIv.isEnabled = goodsCountTv.text.toString().toInt() < 999
    }

    fun getCount() = goodsCountTv.text.toString().toInt()

    fun setOnCountChange(onCountChange: (num: Int) -> Unit) {
        onCountChangeFun = onCountChange
    }

    fun setOnParameterSelListener(onSelect: (parameterMap: Map<String, String>) -> Unit) {
        this.onSelect = onSelect
    }

    fun getSelMap() = parameterBinder.selectedMap

    @SuppressLint("SetTextI18n")
    fun setData(entity: BoxGoodsDetailsResultEntity) {
        this.entity = entity
        // Each BoxGoodsAttributesEntity is drawn by parameterBinder, which initRecyclerView
        // registers.
        adapter.setList(entity.attributes)

        // 商品名称
        bottomNameTv.text = entity.sku.goodsName
        // 商品封面
        if (entity.sku.bannerImages.isNotEmpty()) {
            bottomGoodsImgIv.load(entity.sku.bannerImages[0].url)
        }

        // 商品价格
        when (buyType) {
            BoxConstant.BuyType.purchase -> {
                bottomPriceTv.text = "¥${entity.sku.price.formatPrice()}"
            }
            BoxConstant.BuyType.exchange -> {
                bottomPriceTv.text = "${entity.sku.coin}盯币"
            }
            BoxConstant.BuyType.compose -> {
                bottomPriceTv.text = "${entity.sku.piece}个${entity.sku.pieceName}碎片"
            }
            else -> {
                // do nothing
            }
        }

        // 商品库存
        bottomStockTv.text = "库存:${entity.sku.stock}"
        // 修复商品数量
        try {
            // A count above the new stock is lowered to it. For example, count 5 with stock 3
            // becomes 3 and the callback gets 3.
            if (goodsCountTv.text.toString().toInt() > entity.sku.stock) {
                goodsCountTv.text = entity.sku.stock.toString()
                onCountChangeFun?.invoke(entity.sku.stock)
                checkEnableAddLess()
            }
        } catch (ex: Exception) {}
        // 已选属性
        val builder = StringBuilder("已选：")
        entity.attributes.forEach { attr ->
            attr.options.forEach { opt ->
                if (opt.selected) {
                    builder.append(opt.value).append(",")
                }
            }
        }
        // Drops the trailing comma. If no option is selected the builder holds only the prefix,
        // and cutting its last character yields "已选", which the check below clears.
        val msg = builder.substring(0, builder.length - 1)
        selectedParameterTv.text = msg
        if (msg == "已选") {
            selectedParameterTv.text = ""
        }
        // 更新已选参数
        entity.attributes.forEach { attr ->
            attr.options.forEach { opt ->
                if (opt.selected) {
                    // If several options of one attribute are selected, the last one wins for that
                    // key.
                    parameterBinder.selectedMap[attr.key] = opt.value
                }
            }
        }
    }
}
