/*
 * Holds every child view of one feed post card, found by id once when the holder is built, so
 * adapter binding code reads fields instead of searching the view tree on each bind. Almost every
 * view field has a non-null declared type, so the inflated layout must contain each of these ids;
 * only circlePostTalkLayer and topicTitleText tolerate a missing id. A few var fields (stateKey,
 * adapter, layoutManager, pendingFlag, lotteryDetailsView) carry state that other code sets, and
 * that state stays with the holder object when RecyclerView reuses it for another item.
 * tradingPriceBinding is inflated on first access with tradingDetailsLayer as its parent but not
 * attached, so whoever reads it must add its root view to a container.
 */
package cool.dingstock.post.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.willy.ratingbar.ScaleRatingBar
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.widget.vote.VoteView
import cool.dingstock.post.R
import cool.dalrora.post.databinding.PostTradingDetailsLayoutBinding
import cool.dingstock.post.view.DcVideoPlayer
import cool.dingstock.post.view.GodCommentTextView
import cool.dingstock.post.view.PostImgView
import cool.dingstock.post.widget.HotCommentView
import cool.dingstock.post.widget.PostLotteryDetailsView
import cool.dingstock.widget.DcAvatarView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 圈子帖子ViewHolder
 */
class DynamicItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * 热门推荐view
     */
    val hotCommentView: HotCommentView = itemView.findViewById(R.id.view_hot_comment)

    /**
     * 广告蒙层
     */
    val adMaskLayer: ConstraintLayout = itemView.findViewById(R.id.layer_ad_mask)

    /**
     * 底部栏
     */
    val bottomLayer: LinearLayout = itemView.findViewById(R.id.bottom_layer)

    /**
     * 第三方广告的“广告”文字
     */
    val feedAdFlagText = itemView.findViewById<TextView>(R.id.tv_feed_ad_flag)

    /**
     * 广告X号
     */
    val headerCloseAdImage = itemView.findViewById<AppCompatImageView>(R.id.post_header_close_ad)

    /**
     * 日期
     */
    val feedDateLayer = itemView.findViewById<LinearLayout>(R.id.layer_feed_date)

    /**
     * Like the other non-null fields, this is resolved in the constructor; Kotlin checks the
     * findViewById result against the non-null type, so an item layout without this id throws
     * NullPointerException when the holder is created, not later at bind time.
     */
    val basicButton: View = itemView.findViewById(R.id.basic_btn)
    /**
     * Found by id inside itemView rather than being itemView itself, so it can be a nested child;
     * code that needs the whole row should use itemView.
     */
    val rootView: View = itemView.findViewById(R.id.rootView)

    //主布局
    val contentLayer: CardView = itemView.findViewById(R.id.content_Layer)

    //底部空白区域
    val bottomSpace:View = itemView.findViewById(R.id.bottom_space)
    //底部转发、分享布局
    val bottomActionLayer: View = itemView.findViewById(R.id.item_bottom_action_layer)
    /**
     * 认证失败布局
     */
    val certificationFailLayer: View = itemView.findViewById(R.id.certification_fail_layer)
    /**
     * 认证失败布局，重新编辑按钮
     */
    val reEditCertificationText: TextView = itemView.findViewById(R.id.re_edit_certification_tv)
    /**
     * 认证失败原因
     */
    val certificationFailReasonText: TextView = itemView.findViewById(R.id.certification_fail_reason_tv)

    /**
     * 头部评星布局
     */
    val headerScoreLayer: View = itemView.findViewById(R.id.header_score_layer)

    /**
     * 头部评星控件
     */
    val headerScoreRatingBar: ScaleRatingBar = itemView.findViewById(R.id.header_score_rating_bar)

    /**
     * 底部评星显示布局
     */
    val detailsScoreLayer: View = itemView.findViewById(R.id.details_score_layer)

    /**
     * 底部评星显示控件
     */
    val detailsScoreRatingBar: ScaleRatingBar = itemView.findViewById(R.id.details_score_rating_bar)

    /**
     * 头像栏
     */
    val userHeadLayer: ConstraintLayout = itemView.findViewById(R.id.circle_item_dynamic_user_head_layer)
    /**
     * Held as DcAvatarView, so the view under this id must be of that type; any other type makes
     * construction fail with ClassCastException.
     */
    val userHeadAvatar: DcAvatarView = itemView.findViewById(R.id.group_item_dynamic_user_head_iv)

    /**
     * 用户认证标记
     */
    val userVerifiedBadge: ShapeableImageView = itemView.findViewById(R.id.userIsVerified)

    /**
     * 地址文本框
     */
    val locationText: TextView = itemView.findViewById(R.id.group_item_dynamic_location)

    /**
     * 用户名文本框
     */
    val userNameText: TextView = itemView.findViewById(R.id.group_item_dynamic_user_name_txt)

    /**
     * 时间文本框
     */
    val userTimeText: TextView = itemView.findViewById(R.id.group_item_dynamic_user_time_txt)

    /**
     * 热门HOT标签
     */
    val hotTagIcon: ImageView = itemView.findViewById(R.id.icon_post_tag_hot)
    /**
     * Kept separate from hotTagIcon, so binding code can set each of the two header images on its
     * own.
     */
    val headerOverlayImage: ImageView = itemView.findViewById(R.id.post_header_overlay)
    /**
     * 关注
     */
    val followUserText: TextView = itemView.findViewById(R.id.tv_follow_user)

    /**
     * 勋章图片
     */
    val medalIcon: ImageView = itemView.findViewById(R.id.iv_medal)

    //文字内容
    val contentText: BetterLinkTv = itemView.findViewById(R.id.circle_item_dynamic_content_txt)
    /**
     * Resolved apart from contentText, so binding code can show or hide this text without touching
     * the main content view.
     */
    val allContentText: TextView = itemView.findViewById(R.id.circle_item_dynamic_all_txt)
    /**
     * Held as PostImgView, so the layout must declare that custom type under this id.
     */
    val postImageView: PostImgView = itemView.findViewById(R.id.post_img_view)
    /**
     * Typed as ViewGroup rather than a concrete layout, so binding code may only rely on child
     * management here.
     */
    val linkLayer: ViewGroup = itemView.findViewById(R.id.circle_item_dynamic_link_layer)
    /**
     * Container for the web page video area; detailPlayer is resolved separately from itemView, so
     * the two are separate fields even if one sits inside the other.
     */
    val webPageVideoLayer: ViewGroup = itemView.findViewById(R.id.webPage_video_layer)
    /**
     * This player instance belongs to the holder, so any state left on it stays in place when the
     * holder is reused for another post, until binding code changes it.
     */
    val detailPlayer: DcVideoPlayer = itemView.findViewById(R.id.detail_player)
    // 商品列表rv
    val productRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_product)
    /**
     * Uses the same BetterLinkTv type as contentText, so both texts can be bound the same way.
     */
    val linkDescText: BetterLinkTv = itemView.findViewById(R.id.link_dec_tv)

    //底部功能栏
    val raiseLayout: ConstraintLayout = itemView.findViewById(R.id.post_layout_raise)
    /**
     * Each bottom-bar entry is split into its layout and its text or icon, so counts and icons can
     * change without replacing the views that hold the click areas.
     */
    val commentLayout: ConstraintLayout = itemView.findViewById(R.id.post_layout_comment)
    val shareLayout: ConstraintLayout = itemView.findViewById(R.id.post_layout_share)
    /**
     * raiseText and raiseIcon are children looked up directly from itemView, not from raiseLayout,
     * so their ids must be unique across the whole item layout.
     */
    val raiseText: TextView = itemView.findViewById(R.id.tv_post_raise)
    val commentText: TextView = itemView.findViewById(R.id.tv_post_comment)
    val raiseIcon: ImageView = itemView.findViewById(R.id.iv_post_raise)


    // 投票
    val voteView: VoteView = itemView.findViewById(R.id.layout_dynamic_vote)

    // 帖子话题相关信息布局
    val circlePostTalkLayer: View? = itemView.findViewById(R.id.layout_circle_post_talk)
    /**
     * Nullable like circlePostTalkLayer: when the layout lacks this id, findViewById returns null
     * and construction still succeeds, so callers must use safe calls on both fields.
     */
    val topicTitleText: TextView? = itemView.findViewById(R.id.topic_title_tv)

    /**
     * 精选热评布局
     */
    val goodCommentLayer: View = itemView.findViewById(R.id.good_comment_layer)

    /**
     * 精选热评文字控件
     */
    val godCommentText: GodCommentTextView = itemView.findViewById(R.id.god_comment_tv)

    /**
     * 精选热评图片展示布局
     */
    val godCommentImageLayer: View = itemView.findViewById(R.id.god_comment_img_layer)

    /**
     * 精选热评图片控件
     */
    val godCommentImage: ImageView = itemView.findViewById(R.id.god_comment_iv)

    /**
     * 精选热评图片类型标签
     */
    val godCommentGifTag: View = itemView.findViewById(R.id.god_comment_gif_tag)


    /**
     * 贴子的stateKey，用以区别同一个Feed在不同页面的状态
     */
    var stateKey = ""

    /**
     * Non-null LinearLayoutCompat, so the layout must hold this exact widget type under this id.
     */
    val otherPublishLayer: LinearLayoutCompat = itemView.findViewById(R.id.post_trading_details_other_publish_layer)

    /**
     * Text shown inside otherPublishLayer; it is looked up from itemView, so it works even if
     * binding code only toggles the parent's visibility.
     */
    val otherPublishText: TextView = itemView.findViewById(R.id.post_trading_details_other_publish_tv)



    /**
     * 球鞋交易卡片
     */
    val tradingLayer: ViewGroup = itemView.findViewById(R.id.trading_layer)

    /**
     * item下方尺码价格布局
     */
    val itemSizeLayer:ViewGroup = itemView.findViewById(R.id.item_size_layer)
    /**
     * 单尺码单价格卡片
     */
    val singlePriceLayer: ViewGroup = itemView.findViewById(R.id.single_price_layer)

    /**
     * 单价格卡片中的尺码文字
     */
    val singleSizeText: TextView = itemView.findViewById(R.id.single_size_tv)

    /**
     * 单价格卡片中的价格
     */
    val singlePriceText: TextView = itemView.findViewById(R.id.single_price_tv)

    /**
     * 单价格卡片中的价格符号
     */
    val singlePriceSymbolText: TextView = itemView.findViewById(R.id.single_price_symbol_tv)

    /**
     * Starts null and nothing in this class sets it; it lives on the holder so that a value
     * assigned once survives reuse of the holder.
     */
    var adapter: DcBaseBinderAdapter? = null
    /**
     * Also null until other code assigns it; like adapter, it persists on the holder across binds.
     */
    var layoutManager: RecyclerView.LayoutManager? = null

    // 交易价格信息布局，首次使用时创建
    val tradingPriceBinding by lazy { PostTradingDetailsLayoutBinding.inflate(LayoutInflater.from(itemView.context), tradingDetailsLayer, false) }

    /**
     * 多尺码多价格的卡片。
     */
    val manySizeLayer: ViewGroup = itemView.findViewById(R.id.many_size_layer)

    /**
     * 多价格卡片中的标题
     */
    val tradingText: BetterLinkTv = itemView.findViewById(R.id.trading_tv)

    /**
     * Resolved apart from tradingText, so the two texts in the multi-price card can be shown or
     * hidden independently.
     */
    val tradingAllText: TextView = itemView.findViewById(R.id.trading_all_tv)
    /**
     * 多价格卡片中的标签文字
     */
    val tradingTagText: TextView = itemView.findViewById(R.id.trading_tag_tv)

    /**
     * 多价格卡片中的交易详情布局
     */
    val tradingDetailsLayer: ViewGroup  = itemView.findViewById(R.id.trading_details_layer)

    /**
     * 多价格卡片中的价格列表
     */
    val tradingProductListLayer:ViewGroup = itemView.findViewById(R.id.list_trading_product_layer)

    /**
     * 商品交易示意图
     */
    val tradingProductImage: ImageView = itemView.findViewById(R.id.trading_product_iv)

    /**
     * 商品名称
     */
    val tradingProductNameText: TextView = itemView.findViewById(R.id.trading_product_name_tv)

    /**
     * 发布者数量
     */
    val tradingPublishCountText: TextView = itemView.findViewById(R.id.trading_product_publish_count_tv)

    /**
    * 分割线
     */
    val bottomLine:View = itemView.findViewById(R.id.bottom_lin)

    /**
     * Starts false; an AtomicBoolean allows compareAndSet across threads, but because the field is
     * a var, code that assigns a new instance drops any earlier state held by the old one.
     */
    var pendingFlag = AtomicBoolean(false)


    /**
     * 收藏布局
     */
    val collectionLayer: ViewGroup = itemView.findViewById(R.id.post_layout_collection)
    /**
     * 收藏图片
     */
    val collectionImage: ImageView = itemView.findViewById(R.id.imageView_collection)
    /**
     * 收藏文字
     */
    val collectionText: TextView = itemView.findViewById(R.id.tv_collection)
    /**
     * 抽奖活动的状态文字
     */
    val lotteryStateText: TextView = itemView.findViewById(R.id.lottery_state_tv)
    /**
     * 抽奖活动的状态布局
     */
    val lotteryStateLayer: View = itemView.findViewById(R.id.lottery_state_layer)

    /**
     * 抽奖活动详情布局
     */
    val lotteryDetailsLayer: ViewGroup = itemView.findViewById(R.id.lottery_details_layer)
    /**
     * 抽奖活动详情控件
     */
    var lotteryDetailsView: PostLotteryDetailsView? = null
    /**
     * 抽奖活动。派对标签容器
     */
    val partyLayer: View = itemView.findViewById(R.id.party_layer)
    /**
     * 抽奖活动。派对标签文字
     */
    val partyNameText: TextView = itemView.findViewById(R.id.party_name_tv)
    /**
     * 抽奖活动。派对标签图标
     */
    val partyImage: ImageView = itemView.findViewById(R.id.party_iv)

    /**
     * 浏览量文本框
     */
    val viewCountText: TextView  = itemView.findViewById(R.id.tv_view_count)

    /**
     * 话题热榜
     */
    val hotRankLayer: View  = itemView.findViewById(R.id.hot_rank_layer)
    /**
     * Logo and title of the hot-rank row, resolved separately from hotRankLayer so each can be
     * bound on its own.
     */
    val hotRankLogoImage: ImageView  = itemView.findViewById(R.id.iv_hot_rank_logo)
    val hotRankTitleText: TextView  = itemView.findViewById(R.id.tv_hot_rank_title)
    /**
     * Passes the negated flag to setGoneIf on collectionLayer, so true shows the layout and false
     * hides it; no other collection view is touched here.
     */
    fun setCollectionVisible(isVisible: Boolean) {
        collectionLayer.setGoneIf(!isVisible)
    }
}
