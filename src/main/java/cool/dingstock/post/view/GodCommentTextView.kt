/*
 * Shows one highlighted comment as the commenter's name followed by the comment body, with a like
 * counter that can be toggled. setGodComment fills both texts, indents the body by the measured
 * width of the name, draws the like state and sets click and long-click handlers on the like area.
 * Both handlers lead to toggleLike, which asks the server for the opposite of the current favored
 * flag. onLikeResult then changes that same HotComment object in place and redraws the like area
 * from it, so the bound item and the view stay in step.
 */
package cool.dingstock.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.HotComment
import cool.dingstock.appbase.ext.inflateBindingLazy
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.widget.leonids.HapticHelper
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dalrora.post.databinding.GodCommentTvLayoutBinding
import http.HttpManager

class GodCommentTextView(context: Context, attributeSet: AttributeSet) :
  FrameLayout(context, attributeSet) {


  /**
   * Inflated without attaching to this layout, then its root is added here, so the binding is
   * ready before any setter runs.
   */
  val viewBinding: GodCommentTvLayoutBinding =
    inflateBindingLazy<GodCommentTvLayoutBinding>(LayoutInflater.from(context), this, false)
      .apply {
        addView(this.root)
      }


  /** The comment this view shows now; a like answer for another one leaves the view alone. */
  private var bound: HotComment? = null

  fun setGodComment(hotComment: HotComment) {
    bound = hotComment
    viewBinding.commenterTv.apply {
      text = "${hotComment.userMap?.nickName ?: ""}:"
      // The offset is the pixel width of the name plus 4dp, so the body starts after the name; for
      // example, a 60px name at 3px per dp gives 72.
      val offset = SizeUtils.dpToPx(4) + this.paint.measureText(this.text.toString()).toInt()
      viewBinding.commentTv.apply {
        text = hotComment.content ?: ""
        text = android.text.SpannableString(text).apply { setSpan(android.text.style.LeadingMarginSpan.Standard(offset, 0), 0, length, 0) }
      }
    }
    setLikeLayer(hotComment)
    // Each call replaces the listeners, so a reused view acts on the latest comment.
    viewBinding.commentLikeLayer.setOnClickListener {
      onCommentClick(hotComment, it)
    }
    viewBinding.commentLikeLayer.setOnLongClickListener {
      onCommentLongClick(hotComment, it)
    }
  }


  private fun onCommentClick(hotComment: HotComment, view: View) {
    // A null favored flag counts as not liked for the press feedback.
    HapticHelper.performPress(viewBinding.commentLikeLayer, hotComment.favored ?: false) {
      toggleLike(hotComment)
    }
  }

  private fun onCommentLongClick(hotComment: HotComment, view: View): Boolean {
    if (!DcAccountManager.requireLogin(view.context)) {
      toggleLike(hotComment)
      return true
    }
    // Repeats while the view stays pressed; likes the comment on release if it is not liked yet
    val runnable = object : Runnable {
      override fun run() {
        if (view.isPressed) {
          HapticHelper.vibrateShort(view)
          view.postDelayed(this, 100)
        } else {
          // Only an explicit false likes the comment; a null flag does nothing, and a long press
          // never unlikes.
          if (hotComment.favored == false) {
            toggleLike(hotComment)
          }
        }
      }
    }
    // The first check runs 100ms after the long press begins, and each pass while pressed vibrates
    // and schedules another, so polling stops only on release. Returning true consumes the long
    // press, so the plain click listener does not also fire.
    view.postDelayed(runnable, 100)
    return true
  }

  private fun setLikeLayer(hotComment: HotComment) {
    // A positive count shows the number; zero or a negative count shows the fixed label instead.
    viewBinding.commentLikeTxt.text = if (hotComment.favorCount > 0) {
      hotComment.favorCount.toString()
    } else {
      "点赞"
    }
    // A null favored flag is drawn as not liked.
    viewBinding.commentLikeTxt.isSelected = hotComment.favored ?: false
    viewBinding.commentLikeIcon.isSelected = hotComment.favored ?: false
  }


  private fun toggleLike(t: HotComment) {
    if (!DcAccountManager.requireLogin(context)) return
    // The old state is captured before the request so the result handler shifts the count relative
    // to it. A null id is sent as an empty string.
    val favor = t.favored ?: false
    HttpManager.getInstance()
      .favorComment(t.id ?: "", !favor)
      .subscribe({
        onLikeResult(it, t, favor)
      }, {
        ToastHelper.getInstance()
          .show(
            context,
            it.message ?: "网络错误"
          )
      })
  }

  private fun onLikeResult(result: BaseResult<String>, comment: HotComment, favor: Boolean) {
    // An error flag or a missing payload leaves the local count and state untouched and only shows
    // the server message.
    if (result.err || result.res == null) {
      ToastHelper.getInstance().show(context, result.msg)
      return
    }
    // 本地同步
    val favorCount = if (!favor) {
      comment.favorCount + 1
    } else {
      comment.favorCount - 1
    }
    comment.favorCount = favorCount
    comment.favored = !favor
    if (bound === comment) setLikeLayer(comment)
  }

  /**
   * Passed on to the text views and background so taps on them reach the same listener; the like
   * area keeps its own listener from setGodComment.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    super.setOnClickListener(l)
    viewBinding.commentTv.setOnClickListener(l)
    viewBinding.commenterTv.setOnClickListener(l)
    viewBinding.bgV.setOnClickListener(l)
  }
}
