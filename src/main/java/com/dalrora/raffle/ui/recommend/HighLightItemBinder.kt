/*
 * Binds one highlighted sale product card: image, price, like state, and a status area chosen by
 * whether publishedDate has passed. Before the sale starts, the state icon toggles calendar
 * reminders through the fragment's remindHelper, adding one event per notify date or removing the
 * product's events. Card and like-area taps are delegated to ItemClickHandler and
 * ThumbUpClickHandler. convert writes raffleCount and reminded back into the entity, so a later
 * rebind of the same item shows the updated values.
 */
package com.dalrora.raffle.ui.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.SaleBigProductItemBinding
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dalrora.appbase.entity.bean.raffle.SaleHighLightProductEntity
import cool.dingstock.appbase.ext.formatTenThousand
import cool.dingstock.appbase.ext.loadImageWithRadius
import cool.dingstock.appbase.ext.loadResource
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils

/**
 * The fragment is kept for its price helper, its remindHelper and as the host passed to both click
 * handlers.
 */
class HighLightItemBinder(val fragment: SaleRecommendFragment) :
    BaseViewBindingItemBinder<SaleHighLightProductEntity, SaleBigProductItemBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): SaleBigProductItemBinding {
        return SaleBigProductItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }
    override fun bindBinding(
        vb: SaleBigProductItemBinding,
        data: SaleHighLightProductEntity
    ) {
        //不实现，而是用convert
    }

    /**
     * All binding happens here, and each call sets the card's views from data; status views are
     * set in both the started and not-started branches.
     */
    override fun convert(
        holder: ViewBindingVH<SaleBigProductItemBinding>,
        data: SaleHighLightProductEntity
    ) {
        super.convert(holder, data)
        val binding = holder.binding

        // A new handler is built on every bind, so it always holds the current item's data and
        // binding.
        binding.root.setOnShakeProofClickListener(HighLightJohnClick(fragment,  data, binding))

        binding.iv.loadImageWithRadius(data.featureImageUrl)

        fragment.showPrice(binding.tvPrice, data.price, 12, 16, R.color.color_text_absolutely_white)

        //点赞逻辑
        binding.ivThumbIcon.isSelected = data.favored == true
        // The count text is removed when likeCount is null or 0; otherwise it is shortened by
        // formatTenThousand.
        binding.tvThumb.setGoneIf( data.likeCount == null || data.likeCount == 0 )
        binding.tvThumb.isSelected = data.favored == true
        binding.tvThumb.text = data?.likeCount?.formatTenThousand()
        binding.llThumbUp.setOnShakeProofClickListener(HighLightThumbUpClick(this,fragment,  data, binding))


        // onceJohn means the sale has started; a null publishedDate counts as 0, which is earlier
        // than now, so an undated item is treated as already on sale.
        val onceJohn = (data.publishedDate ?: 0) < System.currentTimeMillis()
        // A missing raffleCount is stored back as 1, so the checks below and later rebinds treat
        // the item as a first raffle.
        if ( data.raffleCount == null) {
            data.raffleCount = 1
        }
        //已开售时隐藏开售时间
        binding.llSaleStartTime.setGoneIf( onceJohn )
        //已开售且是首抽时显示首抽状态
        binding.clJohnState.setGoneIf( !(onceJohn && data.raffleCount == 1) )
        // clSaleState shows only when the sale has started and raffleCount is not 1: started with
        // raffleCount 3 shows clSaleState with text 3, while raffleCount 1 shows clJohnState with
        // the joined count instead.
        binding.clSaleState.setGoneIf( !onceJohn || data.raffleCount == 1)
        binding.ivState.setOnClickListener(null)
        binding.ivState.isClickable = false
        if (onceJohn) {
            //正在开卖

            //显示闪电
            binding.ivState.setInvisibleIf( true )
            binding.ivState.loadResource(R.drawable.icon_saling)

            if (data.raffleCount == 1) {
                //首抽
                binding.tvJohnCount.text = "${data.joinedCount}人已参与"
            } else {
                binding.tvSaleCount.text = data.raffleCount.toString()

            }

        } else {
            //设置提醒
            data.notifyDate?.let {
                // A notifyDate of 0 is handled like a null one, with no reminder action attached.
                if (it != 0L) {
                    //显示书签
                    binding.ivState.setInvisibleIf( true )
                    binding.ivState.loadResource(R.drawable.product_set_remind)
                    binding.ivState.isSelected = data.reminded == true
                    // The tap toggles reminders: only reminded == true removes calendar events,
                    // while false or null adds them.
                    binding.ivState.setOnShakeProofClickListener {
                        if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
                        //如果闹钟有多个,需要增加多个闹钟,只要有一个闹钟设置成功就显示已设置提醒
                        if(data.reminded != true ) {
                            // With no notifyDates list, a single event is added at notifyDate, and
                            // reminded changes only inside the callback passed to
                            // addCalendarEvent.
                            if (data.notifyDates == null || data.notifyDates!!.isEmpty()) {
                                fragment.remindHelper.addReminder(
                                    context,
                                    data.productId?:"",
                                    fragment.remindHelper.buildReminderText(
                                        data.name ?: "",
                                        data.brand?.name ?: "",
                                        data.notifyDate?:0,
                                        data.price ?: ""),
                                    data.notifyDate?:0,
                                    CalendarEventFromWhere.SaleRecommendCalendarData
                                ) {
                                    showToast("设置日历提醒成功")
                                    data.reminded = true
                                    binding.ivState.isSelected = data.reminded == true

                                }
                            }else {
                                // index limits the callback's work to its first run: with three
                                // dates, three events are requested but the toast and reminded
                                // update happen once.
                                var index = 0
                                // A null entry in notifyDates becomes time 0 for both the
                                // description and the event.
                                data?.notifyDates?.forEach { date ->
                                    fragment.remindHelper.addReminder(
                                        context,
                                        data.productId?:"",
                                        fragment.remindHelper.buildReminderText(
                                            data.name ?: "",
                                            data.brand?.name ?: "",
                                            date?.toLong() ?: 0,
                                            data.price ?: ""),
                                        date?.toLong() ?: 0,
                                        CalendarEventFromWhere.SaleRecommendCalendarData
                                    ) {
                                        if (index == 0) {
                                            showToast("设置日历提醒成功")
                                            data.reminded = true
                                            binding.ivState.isSelected = data.reminded == true
                                            index++
                                        }
                                    }
                                }
                            }

                        } else {
                            // One call covers this productId and source, rather than one call per
                            // date.
                            fragment.remindHelper.removeReminders(
                                context,
                                data.productId?:"",
                                CalendarEventFromWhere.SaleRecommendCalendarData
                            ) {
                                showToast("取消日历提醒成功")
                                data.reminded = false
                                binding.ivState.isSelected = data.reminded == true
                            }
                        }

                    }
                } else {
                    binding.ivState.setInvisibleIf( false )
                }
            }  ?: run {
                binding.ivState.setInvisibleIf( false )
            }

            // Before the sale, the start time is formatted with this pattern; a null publishedDate
            // formats time 0.
            binding.tvStartSaleTime.text = DateUtils.formatTime(data.publishedDate ?: 0, "MM.dd HH:mm 开售")
        }

    }

}
