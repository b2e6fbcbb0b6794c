/*
 * Builds a goods-detail header view from a BoxGoodsDetailsResultEntity: a banner image pager with
 * an indicator, name, price and description text, piece and coin counts, a brand block, a grid of
 * action icons, a parameter list and a tip row. The constructor inflates the layout, looks up
 * every child view and then wires the pager, the two lists and the tip click. setData fills every
 * section, while refreshData updates only the banner, the text and the brand block, leaving the
 * icons, parameters, tip and piece visibility as they were. Both calls store the entity in
 * currentEntity, which the tip click reads when it is tapped.
 */
package cool.dingstock.box.ui.activity.store.goods.details.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cool.dingstock.appbase.adapter.CommonVPAdapter
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.customerview.indicator.IndicatorGroup
import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsActionEntity
import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsResultEntity
import cool.dingstock.appbase.entity.bean.box.BoxPropertiesEntity
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.ext.toPriceString
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.ui.activity.store.goods.details.item.BoxGoodsParameterItemBinder
import cool.dingstock.box.ui.activity.store.goods.details.item.BoxIconItemBinder
import cool.dingstock.box.ui.activity.store.goods.details.item.IconIntervalItemBinder
import cool.dingstock.lib_base.util.CollectionUtils

class BoxGoodsDetailsTopView(context: Context) : FrameLayout(context) {
    lateinit var imageVp: ViewPager

    lateinit var indicator: IndicatorGroup

    private lateinit var goodsNameText: TextView
    private lateinit var goodsDesText: TextView
    private lateinit var iconRv: RecyclerView
    private val iconAdapter by lazy { DcBaseBinderAdapter(ArrayList()) }
    private val iconItemBinder by lazy { BoxIconItemBinder() }
    private lateinit var goodsParameterRv: RecyclerView
    private val goodsParameterAdapter by lazy { DcBaseBinderAdapter(ArrayList()) }
    private val goodsParameterItemBinder by lazy { BoxGoodsParameterItemBinder() }
    private lateinit var goodsDesTitle: TextView
    private lateinit var goodsParameterTitle: TextView
    private lateinit var goodsShootingTitle: TextView
    private lateinit var priceText: TextView
    private lateinit var brandIcon: ImageView
    private lateinit var debrisText: TextView
    private lateinit var dingCoinText: TextView
    private lateinit var brandLayer: View
    private lateinit var brandNameText: TextView
    private lateinit var brandDesText: TextView
    private lateinit var tipIcon: ImageView
    private lateinit var tipText: TextView
    private lateinit var tipLayer: View
    var link: String = ""
    private lateinit var piecesView: ImageView
    private lateinit var splitView: View
    var delegationRecordListener: OnClickListener? = null
    private var currentEntity: BoxGoodsDetailsResultEntity? = null
    /**
     * setImageRv clears and refills this same list object rather than replacing it, then notifies
     * imagePagerAdapter, which was built with it.
     */
    private val imageViews = ArrayList<View>()
    private val imagePagerAdapter = CommonVPAdapter(imageViews)
    /**
     * The findViewById lookups must run before the setup calls, because those calls read lateinit
     * views and would throw UninitializedPropertyAccessException if a view were still unassigned.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.box_goods_details_top_content_layout, this, true)
        imageVp = findViewById(R.id.imageVp)
        indicator = findViewById(R.id.indicatorGroup)
        priceText = findViewById(R.id.goods_price_tv)
        brandLayer = findViewById(R.id.brand_layer)
        brandDesText = findViewById(R.id.goods_brand_des_tv)
        goodsNameText = findViewById(R.id.goods_name_tv)
        dingCoinText = findViewById(R.id.ding_coin_tv)
        iconRv = findViewById(R.id.icon_rv)
        brandNameText = findViewById(R.id.brand_name)
        brandIcon = findViewById(R.id.brand_iv)
        goodsParameterTitle = findViewById(R.id.goods_parameter_title)
        goodsParameterRv = findViewById(R.id.goods_parameter_rv)
        goodsDesText = findViewById(R.id.goods_des_tv)
        goodsDesTitle = findViewById(R.id.goods_des_title)
        goodsShootingTitle = findViewById(R.id.goods_shooting_title)
        tipIcon = findViewById(R.id.tip_iv)
        tipText = findViewById(R.id.tip_tv)
        tipLayer = findViewById(R.id.tip_layer)
        debrisText = findViewById(R.id.debris_tv)
        piecesView = findViewById(R.id.pices_view)
        splitView = findViewById(R.id.split_view)
        setupImagePager()
        setupIconList()
        setupGoodsParameterList()

        setupTipClick()
    }


    private fun setupIconList() {
        // Items are bound by class: action entities render as icons and String items render as
        // interval spacers, which matches the mixed list that setIconRvData builds.
        iconAdapter.addItemBinder(BoxGoodsDetailsActionEntity::class.java, iconItemBinder)
        iconAdapter.addItemBinder(String::class.java, IconIntervalItemBinder())
        iconRv.adapter = iconAdapter
        // Each item takes one of the 7 spans, so icons and spacers share a row; for example, 4
        // icons and 3 spacers fill exactly one row.
        iconRv.layoutManager = GridLayoutManager(context, 7)

        // The position indexes the mixed list including spacers, so a safe cast is needed before
        // the link is read; an item that is not an action entity gives a null link and nothing
        // opens.
        iconItemBinder.setOnItemClick { adapter, view, position ->
            val link = (adapter.data[position] as? BoxGoodsDetailsActionEntity)?.link
            if (link != null && !TextUtils.isEmpty(link)) {
                DcUriRequest(context, link).start()
            }
        }
    }

    private fun setupImagePager() {
        imageVp.adapter = imagePagerAdapter
        // The count is 0 here because imageViews is still empty; setImageRv resets it once images
        // arrive.
        indicator.setCount(imageViews.size)
        imageVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var currentItem = 0
            override fun onPageScrollStateChanged(state: Int) {
                currentItem = imageVp.currentItem
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                // The indicator moves in step with the drag; for example, halfway from page 1 to
                // page 2 passes offset 0.5 with position 1.
                indicator.setProgress(positionOffset, position)
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun setupTipClick() {
        tipLayer.setOnShakeProofClickListener {
            // The entity is read at tap time, so a tap before any data is set, or on an entity
            // with no tip, gives an empty link and does nothing.
            val link = currentEntity?.tip?.link ?: ""
            if (!TextUtils.isEmpty(link)) {
                DcUriRequest(context, link).start()
            }
        }
    }

    private fun setupGoodsParameterList() {
        goodsParameterAdapter.addItemBinder(BoxPropertiesEntity::class.java, goodsParameterItemBinder)
        goodsParameterRv.adapter = goodsParameterAdapter
        goodsParameterRv.layoutManager = LinearLayoutManager(context)
    }

    private fun setGoodsParameterData(list: ArrayList<BoxPropertiesEntity>) {
        // The title and the list are both driven by the same emptiness check, so the heading never
        // shows without rows.
        goodsParameterTitle.hide(CollectionUtils.isEmpty(list))
        goodsParameterRv.hide(CollectionUtils.isEmpty(list))
        // setList replaces the previous rows, so a later call with an empty list clears the old
        // parameters.
        goodsParameterAdapter.setList(list)
    }

    private fun setIconRvData(list: List<BoxGoodsDetailsActionEntity>?) {
        // A null or empty list clears the icons from the previous call before returning.
        if (list.isNullOrEmpty()) {
            iconAdapter.setList(ArrayList())
            return
        }
        // The element type is Any because icons and String spacers are mixed; for example, [A, B,
        // C] becomes [A, "", B, "", C], with no spacer after the last icon.
        val iconList = ArrayList<Any>()
        // An empty string between two icons is rendered as a spacer item
        list?.forEachIndexed { index, any ->
            iconList.add(any)
            if (index != list.size - 1) iconList.add("")
        }
        iconAdapter.setList(iconList)
    }

    /**
     * The views are swapped in place before the notify so that the pager and the indicator count
     * agree; only a list of exactly one image hides the indicator.
     */
    private fun setImageRv(viewList: ArrayList<View>) {
        imageViews.clear()
        imageViews.addAll(viewList)
        imagePagerAdapter.notifyDataSetChanged()
        indicator.setCount(viewList.size)
        indicator.hide(viewList.size == 1)
    }

    @SuppressLint("SetTextI18n")
    fun refreshData(entity: BoxGoodsDetailsResultEntity) {
        currentEntity = entity
        val popData = ArrayList<View>()
        // Null banner images give an empty list, which clears the pager.
        entity.sku.bannerImages?.forEach {
            val imageView = ImageView(context)
            // Each page image fills the whole pager page.
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.load(it.url)
            popData.add(imageView)
        }
        setImageRv(popData)
        goodsNameText.text = entity.sku.goodsName
        priceText.text = "¥" + entity.sku.price.toPriceString()
        goodsDesText.text = entity.sku.desc
        debrisText.text = "${entity.sku.piece}${entity.sku.pieceName}"
        dingCoinText.text = "${entity.sku.coin}盯币"
        // A missing brandInfo hides the brand block, and the null-safe calls after it then pass
        // null to load and to the text fields.
        brandLayer.hide(entity.brandInfo == null)
        brandIcon.load(entity.brandInfo?.icon)
        brandNameText.text = entity.brandInfo?.name
        brandDesText.text = entity.brandInfo?.desc
        // This title follows sku.images, not the banner images.
        goodsShootingTitle.hide(CollectionUtils.isEmpty(entity.sku.images))
    }

    @SuppressLint("SetTextI18n")
    fun setData(entity: BoxGoodsDetailsResultEntity) {
        currentEntity = entity
        val popData = ArrayList<View>()
        entity.sku.bannerImages?.forEach {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.load(it.url)
            popData.add(imageView)
        }
        setImageRv(popData)


        setIconRvData(entity.iconList)
        setGoodsParameterData(entity.properties)
        tipIcon.load(entity.tip?.icon)
        // The tint is applied on every call, so the tip icon is drawn in a single color whatever
        // the source image's colors are.
        tipIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.color_text_black1
            )
        )
        tipText.text = entity.tip?.content
        goodsNameText.text = entity.sku.goodsName
        priceText.text = "¥" + entity.sku.price.toPriceString()
        goodsDesText.text = entity.sku.desc
        goodsDesTitle.hide(TextUtils.isEmpty(entity.sku.desc))
        debrisText.hide(entity.sku.piece == 0)
        piecesView.hide(entity.sku.piece == 0)
        splitView.hide(entity.sku.piece == 0)
        debrisText.text = "${entity.sku.piece}个${entity.sku.pieceName}"
        // Here the coin count is shown as a bare number, whereas refreshData adds a suffix.
        dingCoinText.text = "${entity.sku.coin}"
        brandLayer.hide(entity.brandInfo == null)
        brandIcon.load(entity.brandInfo?.icon)
        brandNameText.text = entity.brandInfo?.name
        brandDesText.text = entity.brandInfo?.desc
        goodsShootingTitle.hide(CollectionUtils.isEmpty(entity.sku.images))
    }


}
