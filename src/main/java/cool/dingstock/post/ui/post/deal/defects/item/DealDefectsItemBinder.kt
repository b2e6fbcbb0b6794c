/*
 * One deal post of a product with flaws (DealPostItemEntity) in the deal list
 * (deal_defects_item_layout): its first picture, the seller, the ship-from place and the price.
 * A tap opens the post.
 */
package cool.dingstock.post.ui.post.deal.defects.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.constant.PostConstant
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.post.dagger.PostApiHelper
import cool.dingstock.post.databinding.DealDefectsItemLayoutBinding
import router.RouteBuilder
import javax.inject.Inject

/**
 * Binds only the fields listed below; nothing is cached between rows.
 */
class DealDefectsItemBinder : DcBaseItemBinder<DealPostItemEntity, DealDefectsItemBinder.Holder>() {

    @Inject
    lateinit var circleApi: CircleApi

    /**
     * Injection runs once per binder instance, at construction.
     */
    init {
        PostApiHelper.get().inject(this)
    }

    class Holder(val binding: DealDefectsItemLayoutBinding) : BaseViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false, as RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DealDefectsItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: Holder, data: DealPostItemEntity) {
        val b = holder.binding
        /**
         * Only the first picture is shown. A null or empty image list loads null, which leaves the
         * placeholder.
         */
        b.productIv.loadWithPlaceholder(data.images?.firstOrNull()?.url)
        b.avatarIv.setAvatarUrl(data.userMap?.avatarUrl)
        b.userNameTv.text = data.userMap?.nickName ?: ""
        /**
         * The whole location row is hidden when the address is null or empty.
         */
        b.locationLayer.setGoneIf(data.senderAddress.isNullOrEmpty())
        b.locationTv.text = data.senderAddress ?: ""
        /**
         * The price gets a "¥" prefix, e.g. 299 shows "¥299". A null price shows nothing.
         */
        b.priceTv.text = data.price?.let { "¥$it" } ?: ""
        holder.itemView.setOnShakeProofClickListener {
            // A post without an id does nothing on tap.
            val id = data.id ?: return@setOnShakeProofClickListener
            RouteBuilder(holder.itemView.context, PostConstant.Uri.POST_DETAIL).withParam("id", id).start()
        }
    }
}
