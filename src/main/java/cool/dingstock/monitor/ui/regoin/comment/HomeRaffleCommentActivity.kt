/*
 * Shows the comments on a raffle product below a card of the product (its picture, name, price and
 * raffle count, from the productBean extra), on the shared circle comment screen fed by
 * HomeRaffleCommentVM. The link's id is the product; the bottom bar opens the comment input, and
 * the close mark leaves the screen. Later pages come through the adapter's load-more listener, and
 * a retry from the error view reloads the first page.
 */
package cool.dingstock.monitor.ui.regoin.comment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.monitor.databinding.HomeActivityProductCommentBinding
import cool.dingstock.post.comment.CircleCommentBaseActivity

@RouterUri(scheme = "https", host = "app.example", path = ["/region/comment"])
class HomeRaffleCommentActivity :
    CircleCommentBaseActivity<HomeRaffleCommentVM, HomeActivityProductCommentBinding>() {

    override fun moduleTag(): String = "HOME"

    override fun getRv(): RecyclerView = viewBinding.circleRecycler

    override fun getEmojiSel(): View = viewBinding.commentLayout.circleDynamicDetailCommentEmojiIv

    override fun getImgSel(): View = viewBinding.commentLayout.circleDynamicDetailCommentImgIv

    override fun getEditLayer(): View = viewBinding.commentLayout.editLayer

    override fun haveHeadSection(): Boolean = false

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The product whose comments these are: its callers pass its id as "id".
        viewModel.dynamicId = uri?.getQueryParameter("id") ?: intent.getStringExtra("id") ?: ""
        showCommentOtherBtn = false
        // Emoji and image pickers are not offered for product comments
        viewBinding.commentLayout.circleDynamicDetailCommentEmojiIv.visibility = View.GONE
        viewBinding.commentLayout.circleDynamicDetailCommentImgIv.visibility = View.GONE
        viewBinding.commentLayout.circleDynamicDetailEt.text = "说点什么吧…"
        showProduct(intent.getStringExtra("productBean"))
        initStatusView()
        super.initViewAndEvent(savedInstanceState)
        showLoadingView()
        viewModel.loadComments()
    }

    /** The product card, from the caller's JSON of the product (a name or a title, picture, price, raffle count). */
    private fun showProduct(json: String?) {
        val product = json?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
        if (product == null) {
            viewBinding.homeItemLayer.visibility = View.GONE
            return
        }
        val card = viewBinding.productComment
        card.nameText.text = product.text("name") ?: product.text("title") ?: ""
        card.commentImage.load(product.text("imageUrl"))
        val price = product.text("price")
        card.priceText.text = if (price.isNullOrEmpty()) "" else "发售价：$price"
        val raffleCount = product.get("raffleCount")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        card.infoText.text = if (raffleCount > 0) "${raffleCount}条发售信息" else ""
    }

    private fun JsonObject.text(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    override fun initListeners() {
        super.initListeners()
        viewBinding.deleteButton.setOnClickListener { finish() }
    }

    override fun initStatusView() {
        // The status overlay covers only the content layer, so the product card stays visible.
        mStatusView = StatusView.newBuilder().with(this).target(viewBinding.contentLayer)
            .backgroundColor(getCompatColor(android.R.color.white))
            .build()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        showLoadingView()
        viewModel.loadComments()
    }
}
