/*
 * Binds rows for recommended sale products and supplies the small callback objects behind their
 * taps and request results. CommingSaleItemBinder fills an upcoming-sale row from a
 * RaffleProductEntity and sends taps to the fragment. The classes below it are function objects
 * for common rows that do the same through the fragment. Each one changes the entity in place and
 * then repaints the row's binding from it, so the model and the views stay in step. The two
 * consumers are RxJava callbacks: one forwards a captured flag when a result has no error, and the
 * other drops errors.
 */
package com.dalrora.raffle.ui.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalrora.raffle.databinding.SaleCommingProductItemBinding
import com.dalrora.raffle.databinding.SaleCommonProductItemBinding
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dingstock.appbase.ext.formatTenThousand
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class CommingSaleItemBinder(private val fragment: SaleRecommendFragment) :
    BaseViewBindingItemBinder<RaffleProductEntity, SaleCommingProductItemBinding>() {
    /**
     * Left empty; all of this row's binding happens in onConvert.
     */
    override fun bindBinding(vb: SaleCommingProductItemBinding, data: RaffleProductEntity) {

    }

    override fun onConvert(
        holder: ViewBindingVH<SaleCommingProductItemBinding>,
        data: RaffleProductEntity
    ) {
        super.onConvert(holder, data)
        val binding = holder.binding
        binding.root.setOnShakeProofClickListener {
            // A null type is passed as an empty string, while targetUrl and productId are passed
            // through even when null.
            fragment.clickProduct(data.type ?: "", data.targetUrl, data.productId)
        }
        binding.iv.loadWithPlaceholder(data.imageUrl)
        binding.tvProductName.text = data.name
        // A missing publish date falls back to 0L instead of failing.
        binding.tvSaleTime.text =
            DateUtils.formatDate(data.publishedDate ?: 0L, "MM.dd HH:mm 开售")
        fragment.showPrice(binding.tvPrice, data.price, 11, 14)
        binding.ivThumbIcon.isSelected = data.favored == true
        // The like count is hidden when it is null or zero, but its text is still set below.
        binding.tvThumb.setGoneIf(data.likeCount == null || data.likeCount == 0)
        binding.tvThumb.isSelected = data.favored == true
        binding.tvThumb.text = data.likeCount?.formatTenThousand()
        binding.llThumbUp.setOnShakeProofClickListener {
            // The tap is ignored unless requireLogin returns true.
            if (!DcAccountManager.requireLogin(context)) return@setOnShakeProofClickListener
            // The second argument is the requested new state: true when the item is not favored
            // yet, with null counting as not favored. On success the returned state drives the
            // local update; for example, likeCount 9 with success(true) becomes 10.
            fragment.clickThumbUp(
                data.productId ?: "",
                data.favored == null || data.favored == false,
                data.type ?: "",
                success = { favored ->
                    data.favored = favored
                    binding.ivThumbIcon.isSelected = data.favored == true
                    binding.tvThumb.isSelected = data.favored == true
                    data.likeCount = (data.likeCount ?: 0) + if (favored) 1 else -1
                    binding.tvThumb.setGoneIf(data.likeCount == null || data.likeCount == 0)
                    binding.tvThumb.text = data.likeCount?.formatTenThousand()
                })
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SaleCommingProductItemBinding {
        return SaleCommingProductItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}

class ProductClick(
    private val fragment: SaleRecommendFragment,
    private val data: RaffleProductEntity,
    private val binding: SaleCommonProductItemBinding
) : (View) -> Unit {
    /**
     * Makes two calls: clickJohn, whose callback bumps the joined count, and then clickProduct to
     * open the item.
     */
    override fun invoke(it: View) {
        fragment.clickJohn(data.productId ?: "", data.type ?: "", true) {
            data.joinedCount = (data.joinedCount ?: 0) + 1
            // The label is rewritten only while it already shows the "人已参与" count, so other label
            // text is left alone; for example, joinedCount 12 becomes "13人已参与".
            if (binding.saleTimeText.text.contains("人已参与")) {
                binding.saleTimeText.text = "${data.joinedCount}人已参与"
            }
        }
        fragment.clickProduct(
            type = data.type ?: "",
            url = data.targetUrl,
            productId = data.productId
        )
    }
}


class ThumbUpClick(
    private val binder: CommonProductItemBinder,
    private val fragment: SaleRecommendFragment,
    private val data: RaffleProductEntity,
    private val binding: SaleCommonProductItemBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Uses the binder's context for the login check because this handler holds no context of
        // its own.
        if (!DcAccountManager.requireLogin(binder.context)) return
        fragment.clickThumbUp(
            data.productId ?: "",
            data.favored == null || data.favored == false,
            data.type ?: ""
        ) {
            // Here `it` is the favored state reported by the fragment, not the clicked View.
            data.favored = it
            binding.thumbIcon.isSelected = data.favored == true
            binding.thumbText.isSelected = data.favored == true
            data.likeCount = (data.likeCount ?: 0) + if (it) 1 else -1
            binding.thumbText.setGoneIf(data.likeCount == null || data.likeCount == 0)
            binding.thumbText.text = data.likeCount?.formatTenThousand()
        }
    }
}

/**
 * Binds a fixed boolean to success, so the fragment can call it with no arguments.
 */
class ThumbUpSuccess(
    private val success: (isThumbUp: Boolean) -> Unit, private val isThumbUp: Boolean
) : () -> Unit {
    override fun invoke() {
        success(isThumbUp)
    }
}

// Only the first callback marks the item as reminded.
class RemindOnce(
    private val callBackSuccess: Ref.IntRef,
    private val binder: CommonProductItemBinder,
    private val data: RaffleProductEntity,
    private val binding: SaleCommonProductItemBinding
) : () -> Unit {
    override fun invoke() {
        // The counter is a Ref passed in, so every holder of the same IntRef sees the increment to
        // 1 and skips the work.
        if (callBackSuccess.element == 0) {
            binder.showToast("设置日历提醒成功")
            data.reminded = true
            binding.remindIcon.isSelected = data.reminded == true
            callBackSuccess.element++
        }
    }
}

class RemindSuccess(
    private val binder: CommonProductItemBinder,
    private val data: RaffleProductEntity,
    private val binding: SaleCommonProductItemBinding
) : () -> Unit {
    /**
     * Unlike RemindOnce, this runs the toast and the update on every call.
     */
    override fun invoke() {
        binder.showToast("设置日历提醒成功")
        data.reminded = true
        binding.remindIcon.isSelected = data.reminded == true
    }
}

class SuccessCallbackConsumer(
    private val onSuccess: (isFollow: Boolean) -> Unit,
    private val isFollow: Boolean
) :
    Consumer<BaseResult<String>> {
    override fun accept(t: BaseResult<String>) {
        // Runs only when err is false, and passes the captured isFollow rather than anything read
        // from the result.
        if (!t.err) {
            onSuccess(isFollow)
        }
    }
}

/**
 * A singleton, so one instance can serve every subscription; it discards each error without any
 * action.
 */
object ErrorIgnoreConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
