/*
 * Renders each question category as a row whose text is the localized string for its titleResId.
 * The tapped category is reported through itemClick. Each row gets a listener that blocks repeat
 * taps for 500 ms, and the adapter is built by the owning screen, which supplies the callback.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ui.adapter.BaseItemAdapter
import com.syvonix.lib.applet.modules.ext.getLocalResString

class QuestionTypeAdapter(
    private val context: Context,
    private val itemClick: (FeedBackQuestionType) -> Unit
) : BaseItemAdapter<FeedBackQuestionType, QuestionTypeAdapter.QuestionTypeViewHolder>() {

    override fun onBindViewHolder(holder: QuestionTypeViewHolder, item: FeedBackQuestionType) {
        holder.typeText.text = getLocalResString(context, item.titleResId)
        // 防重单击事件
        holder.itemView.setOnClickListener(QuestionTypeClickListener(holder.itemView, 500, this, item))
    }

    /**
     * 防重单击事件
     */
    class QuestionTypeClickListener(private val target: View,
                                    private val delayMillis: Long,
                                    private val adapter: QuestionTypeAdapter,
                                    private val item: FeedBackQuestionType
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The row stays unclickable from the tap until delayMillis later. With 500, a double
            // tap opens the next screen only once.
            target.isClickable = false
            adapter.itemClick(item)
            target.postDelayed({ target.isClickable = true }, delayMillis)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): QuestionTypeViewHolder {
        // attachToRoot is false so RecyclerView, not the inflater, attaches the row.
        return QuestionTypeViewHolder(inflater.inflate(
            R.layout.fin_applet_activity_feedback_type_item,
            parent, false))
    }

    class QuestionTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val typeText: TextView = itemView.findViewById(R.id.tv_question_type)
    }

}
