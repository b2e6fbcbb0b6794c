/*
 * A post's poll: one row per option. Before the viewer has voted a row shows the option's text
 * and a tap on it is passed to the VoteListener (onVoteClick with the row's index); once voted,
 * each row shows the option's share of all votes as a bar and "count票", and the chosen option is
 * marked. setOptions fills the rows; VoteObservers hear each change of the voted state and the
 * total count.
 */
package cool.dingstock.appbase.widget.vote

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cool.dingstock.appbase.entity.bean.circle.VoteOptionEntity

class VoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: VoteListener? = null
    private val observers = ArrayList<VoteObserver>()
    private var options: List<VoteOptionEntity> = emptyList()

    /** True once the viewer has voted: the rows then show the results. */
    var isVoted: Boolean = false
        private set

    init {
        orientation = VERTICAL
    }

    fun setVoteListener(listener: VoteListener?) {
        this.listener = listener
    }

    fun addObserver(observer: VoteObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: VoteObserver) {
        observers.remove(observer)
    }

    fun getOptions(): List<VoteOptionEntity> = options

    /** Shows the options; they are shown as results when any of them was chosen by the viewer. */
    fun setOptions(list: List<VoteOptionEntity>?) {
        options = list ?: emptyList()
        isVoted = options.any { it.voted }
        val total = options.sumOf { it.count }
        removeAllViews()
        options.forEachIndexed { index, option -> addView(row(index, option, total)) }
        observers.forEach {
            it.update(this, isVoted)
            it.setTotalNumber(total)
        }
    }

    /** Back to the unvoted look, e.g. when a vote failed. */
    fun clearVote() {
        options.forEach { it.voted = false }
        setOptions(options)
        listener?.onVoteCleared()
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun row(index: Int, option: VoteOptionEntity, total: Int): View {
        val row = FrameLayout(context)
        row.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dp(36f)).apply { topMargin = if (index == 0) 0 else dp(8f) }
        val corner = dp(18f).toFloat()
        val back = GradientDrawable().apply {
            cornerRadius = corner
            setColor(Color.parseColor("#F5F5F5"))
        }
        if (isVoted) {
            val bar = ClipDrawable(GradientDrawable().apply {
                cornerRadius = corner
                setColor(Color.parseColor(if (option.voted) "#FFE3D1" else "#E8E8E8"))
            }, Gravity.START, ClipDrawable.HORIZONTAL)
            bar.level = if (total > 0) option.count * 10000 / total else 0
            row.background = LayerDrawable(arrayOf(back, bar))
        } else {
            row.background = back
        }
        val text = TextView(context).apply {
            this.text = option.content ?: ""
            textSize = 14f
            setTextColor(Color.parseColor("#333333"))
            gravity = if (isVoted) Gravity.CENTER_VERTICAL or Gravity.START else Gravity.CENTER
            setPadding(dp(16f), 0, dp(16f), 0)
            if (isVoted && option.voted) paint.isFakeBoldText = true
        }
        row.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (isVoted) {
            val count = TextView(context).apply {
                this.text = "${option.count}票"
                textSize = 13f
                setTextColor(Color.parseColor("#666666"))
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                setPadding(dp(16f), 0, dp(16f), 0)
            }
            row.addView(count, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        } else {
            row.setOnClickListener { listener?.onVoteClick(it, index, true) }
        }
        row.tag = option
        return row
    }

    @Suppress("unused")
    private fun transparent() = ColorDrawable(Color.TRANSPARENT)
}
