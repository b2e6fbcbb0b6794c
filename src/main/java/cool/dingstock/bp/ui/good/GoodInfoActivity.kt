/*
 * The goods detail screen (route /home/sneaker/good). Callers pass the goods as the GOOD_DETAIL
 * extra; the screen shows its cover, name, price, platform and start, and asks the server for the
 * goods' extended details, whose props are listed as rows of values. Tapping a value marks it the
 * selected one of its prop (handlePropClick, through PropValueClickListener).
 */
package cool.dingstock.bp.ui.good

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dalrora.appbase.entity.bean.home.bp.PropItemEntity
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.entity.bean.home.bp.PropValueEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.bp.databinding.ActivityGoodInfoBinding
import cool.dingstock.bp.databinding.ItemGoodDescBinding
import cool.dingstock.bp.databinding.ItemGoodDescChildBinding
import kotlin.jvm.internal.Ref

@RouterUri(scheme = "https", host = "app.shop.example", path = ["/home/sneaker/good"])
class GoodInfoActivity : VMBindingActivity<GoodInfoViewModel, ActivityGoodInfoBinding>() {

    /** The value chosen for one prop and the view showing it. */
    class SelectedHolder(val propValue: PropValueEntity, val valueView: TextView)

    override fun generateViewModel(): GoodInfoViewModel {
        return ViewModelProvider(this).get(GoodInfoViewModel::class.java)
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener { finish() }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val goods = intent.getSerializableExtra("GOOD_DETAIL") as? GoodDetailEntity
        viewModel.goodDetail = goods
        if (goods == null) {
            finish()
            return
        }
        viewBinding.apply {
            titleBar.setTitle("商品详情")
            rivGoodsCover.load(goods.imgUrl)
            tvGoodsTitle.text = goods.name
            tvGoodsPrice.text = goods.price
            storeTypeTv.text = goods.type
            startTimeTv.text = goods.start
            dataTv.text = goods.date
        }
        viewModel.extDetailLiveData.observe(this) { showProps(it.props) }
        viewModel.loadGoodsExtDetail(goods.id ?: "", viewModel.channelId)
    }

    private fun showProps(props: List<PropItemEntity>?) {
        val layer = viewBinding.layoutGoodDesc
        layer.removeAllViews()
        val selected = Ref.ObjectRef<HashMap<String, SelectedHolder>>()
        selected.element = HashMap()
        for (prop in props ?: emptyList()) {
            val row = ItemGoodDescBinding.inflate(layoutInflater, layer, false)
            row.tvDescType.text = prop.name
            for (value in prop.values ?: emptyList()) {
                val valueView = ItemGoodDescChildBinding.inflate(layoutInflater, row.layoutDesc, false).root
                valueView.text = value.name
                valueView.setOnClickListener(PropValueClickListener(selected, value, valueView, prop, row.layoutDesc, this))
                row.layoutDesc.addView(valueView)
            }
            layer.addView(row.root)
        }
    }

    override fun moduleTag(): String {
        return "HOME"
    }

    companion object {
        /** Marks valueView the selected value of propItem (the others in its row no longer are). */
        @JvmStatic
        fun handlePropClick(
            selectedHolder: Ref.ObjectRef<HashMap<String, SelectedHolder>>, propValue: PropValueEntity, valueView: TextView,
            propItem: PropItemEntity, flexLayout: FlexboxLayout, activity: GoodInfoActivity, v: View?
        ) {
            for (i in 0 until flexLayout.childCount) {
                flexLayout.getChildAt(i).isSelected = false
            }
            valueView.isSelected = true
            selectedHolder.element[propItem.pid ?: ""] = SelectedHolder(propValue, valueView)
        }
    }
}
