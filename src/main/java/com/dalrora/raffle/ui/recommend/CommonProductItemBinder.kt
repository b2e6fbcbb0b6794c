/*
 * Binds a RaffleProductEntity into a common product card in the sale recommend list, showing
 * image, name, price and like state, then either an on-sale summary or an upcoming sale time with
 * a calendar reminder toggle. The fragment supplies price display and the remindHelper that adds
 * or removes calendar events, and it is also passed to the root and like click handlers. All
 * binding happens in onConvert, which writes back into the entity (raffleCount, reminded) so later
 * rebinds show the same state. Reminder changes need a logged-in account and create one calendar
 * event per notify time.
 */
package com.dalrora.raffle.ui.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.SaleCommonProductItemBinding
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dingstock.appbase.ext.formatTenThousand
import cool.dingstock.appbase.ext.loadResource
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import kotlin.jvm.internal.Ref

/**
 * 通用商品item
 */
class CommonProductItemBinder(
    private val fragment: SaleRecommendFragment,
) :
    BaseViewBindingItemBinder<RaffleProductEntity, SaleCommonProductItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): SaleCommonProductItemBinding {
        // Inflates with attachToRoot false so the list can attach the row itself; it uses the
        // binder's context rather than the parent's.
        return SaleCommonProductItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Left empty because onConvert, which receives the holder, does all the binding.
     */
    override fun bindBinding(
        vb: SaleCommonProductItemBinding,
        data: RaffleProductEntity
    ) {
    }

    override fun onConvert(
        holder: ViewBindingVH<SaleCommonProductItemBinding>,
        data: RaffleProductEntity
    ) {
        super.onConvert(holder, data)
        val binding = holder.binding
        // Root clicks go to CommonProductRootClick, which gets the fragment, entity and binding
        // for this row.
        binding.root.setOnShakeProofClickListener(
            ProductClick(fragment,data,binding)
        )
        binding.image.loadWithPlaceholder(data.imageUrl)
        binding.productNameText.text = data.name
        fragment.showPrice(binding.priceText, data.price, 11, 14)
        // A null favored counts as not favored, for both the icon and the count text.
        binding.thumbIcon.isSelected = data.favored == true
        // The like count text is hidden when the count is null or 0, so a product with no likes
        // shows only the icon.
        binding.thumbText.setGoneIf(data.likeCount == null || data.likeCount == 0)
        binding.thumbText.isSelected = (data.favored == true)
        binding.thumbText.text = data.likeCount?.formatTenThousand()
        binding.thumbUpLayout.setOnShakeProofClickListener(
            /**
             * 点赞的监听
             */
            ThumbUpClick(this,fragment,data,binding)
        )
        // publishedDate is compared with currentTimeMillis, so it is epoch milliseconds; a null
        // date becomes 0 and the product is treated as already published.
        val isPublished = (data.publishedDate ?: 0) < System.currentTimeMillis()
        // The default is written into the entity itself, so a null raffleCount stays 1 on later
        // binds.
        if (data.raffleCount == null) {
            data.raffleCount = 1
        }
        binding.remindIcon.setOnClickListener(null)
        binding.remindIcon.isClickable = false
        if (isPublished) {
            binding.remindIcon.setInvisibleIf(true)
            binding.remindIcon.loadResource(R.drawable.icon_saling)
            // With raffleCount 3 the label reads "3条发售信息"; with exactly 1 it shows joinedCount
            // instead, e.g. "12人已参与".
            if (data.raffleCount == null || data.raffleCount != 1) {
                binding.saleTimeText.text = "${data.raffleCount}条发售信息"
            } else {
                binding.saleTimeText.text = "${data.joinedCount}人已参与"
            }
        } else {
            // A null or 0 notifyDate means no reminder, so no click listener is set on ivRemind.
            if (data.notifyDate == null || data.notifyDate == 0L) {
                binding.remindIcon.setInvisibleIf(false)
            } else {
                binding.remindIcon.setInvisibleIf(true)
                binding.remindIcon.loadResource(R.drawable.product_set_remind)
                binding.remindIcon.isSelected = data.reminded == true
                binding.remindIcon.setOnShakeProofClickListener {
                    if (!DcAccountManager.requireLogin(context)) {
                        return@setOnShakeProofClickListener
                    }
                    // Only an explicit true removes events; a null reminded goes to the adding
                    // branch.
                    if (data.reminded != true) {
                        // Without a notifyDates list, one event is added at notifyDate; otherwise
                        // each entry in notifyDates becomes its own event.
                        if (data.notifyDates.isNullOrEmpty()) {
                            val description =fragment.remindHelper.buildReminderText(
                                data.name ?: "",
                                data.brand?.name ?: "",
                                data.notifyDate ?: 0,
                                data.price ?: "")
                            fragment.remindHelper.addReminder(
                                context = context,
                                id = data.productId ?: "",
                                desc = description,
                                notifyData = data.notifyDate ?: 0,
                                fromWhere = CalendarEventFromWhere.SaleRecommendCalendarData,
                                suc = RemindSuccess(this, data, binding)
                            )
                        } else {
                            // 多个提醒时间共用同一个计数
                            val count = Ref.IntRef()
                            // Every callback created in this loop receives the same IntRef
                            // instance, and each entry is converted with toLong before use.
                            data.notifyDates?.forEach {
                                val description =fragment.remindHelper.buildReminderText(
                                    data.name ?: "",
                                    data.brand?.name ?: "",
                                    it.toLong(),
                                    data.price ?: "")
                                fragment.remindHelper.addReminder(
                                    context = context,
                                    id = data.productId ?: "",
                                    desc = description,
                                    notifyData = it.toLong(),
                                    fromWhere = CalendarEventFromWhere.SaleRecommendCalendarData,
                                    suc = RemindOnce(count, this, data, binding)
                                )
                            }
                        }
                    } else {
                        // All events for this productId from this source are removed in one call,
                        // whether one or several times were added.
                        fragment.remindHelper.removeReminders(
                            context,
                            data.productId ?: "",
                            CalendarEventFromWhere.SaleRecommendCalendarData
                        ) {
                            // Inside the removal lambda, reminded is cleared and the icon's
                            // selected state is refreshed from it.
                            showToast("取消日历提醒成功")
                            data.reminded = false
                            binding.remindIcon.isSelected = data.reminded == true
                        }
                    }
                }
            }
            // Unpublished products show their sale start time in the "MM.dd HH:mm 开售" pattern; a
            // null publishedDate formats as 0.
            binding.saleTimeText.text =
                DateUtils.formatDate(data.publishedDate ?: 0, "MM.dd HH:mm 开售")
        }
    }
}
