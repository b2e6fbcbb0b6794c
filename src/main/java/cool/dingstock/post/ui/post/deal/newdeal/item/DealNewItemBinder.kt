/*
 * One deal post of a product (DealPostItemEntity) in the deal list (post_details_new_item_layout):
 * the seller, the time, the text, the ship-from place and the price. A tap opens the post.
 */
package cool.dingstock.post.ui.post.deal.newdeal.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.appbase.entity.bean.calendar.DealPostItemEntity
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.constant.PostConstant
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.post.dagger.PostApiHelper
import cool.dingstock.post.databinding.PostDetailsNewItemLayoutBinding
import router.RouteBuilder
import javax.inject.Inject

/**
 * Binds only the fields listed below; nothing is cached between rows.
 */
class DealNewItemBinder : DcBaseItemBinder<DealPostItemEntity, DealNewItemBinder.Holder>() {

    @Inject
    lateinit var circleApi: CircleApi

    /**
     * Injection runs once per binder instance, at construction.
     */
    init {
        PostApiHelper.get().inject(this)
    }

    class Holder(val binding: PostDetailsNewItemLayoutBinding) : BaseViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false, as RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PostDetailsNewItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindItem(holder: Holder, data: DealPostItemEntity) {
        val b = holder.binding
        b.avatarIv.setAvatarUrl(data.userMap?.avatarUrl)
        b.userNameTxt.text = data.userMap?.nickName ?: ""
        /**
         * The creation time is formatted by DateUtils.formatTime; a null time shows nothing.
         */
        b.publishTimeTv.text = data.createdAt?.let { DateUtils.formatTime(it) } ?: ""
        b.descTv.text = data.content ?: ""
        /**
         * Here the text view itself is hidden when the address is null or empty.
         */
        b.locationTv.setGoneIf(data.senderAddress.isNullOrEmpty())
        b.locationTv.text = data.senderAddress ?: ""
        /**
         * The price gets a "¥" prefix, e.g. 299 shows "¥299". A null price shows nothing.
         */
        b.priceTv.text = data.price?.let { "¥$it" } ?: ""
        /**
         * The medal is hidden on every row.
         */
        b.ivMedal.setGoneIf(true)
        holder.itemView.setOnShakeProofClickListener {
            // A post without an id does nothing on tap.
            val id = data.id ?: return@setOnShakeProofClickListener
            RouteBuilder(holder.itemView.context, PostConstant.Uri.POST_DETAIL).withParam("id", id).start()
        }
    }
}
