/*
 * Binds VoteEntity rows of an editable vote list, each showing an EditText and a clear button.
 * Edits travel from the holder's TextWatcher through its textChangListener, an ItemTextListener
 * set in bind, into the entity, so the list data tracks what is typed. Delete taps go to
 * clickDeleteVoteItem with the row position, and focus gains update focusedPosition. The watcher
 * is added on attach and removed on detach, so the setText in bind, which RecyclerView runs before
 * attaching, does not write back into the entity.
 */
package cool.dalrora.post.dialog.vote

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.vote.VoteEntity
import cool.dingstock.appbase.adapter.multiadapter.core.ItemViewBinder
import cool.dalrora.post.R

class VoteItemView :
    ItemViewBinder<VoteEntity, VoteItemView.VoteItemHolder>() {

    /**
     * Set only when a row gains focus, and never reset when focus leaves.
     */
    var focusedPosition = 0

    lateinit var clickDeleteVoteItem: ClickDeleteVoteItem

    private fun onDeleteButtonClick(holder: VoteItemHolder, view: View) {
        // Delete taps do nothing until a listener is assigned.
        if (::clickDeleteVoteItem.isInitialized) {
            clickDeleteVoteItem.onDeleteClick(getHolderPosition(holder))
        }
    }

    private fun onEditFocusChange(holder: VoteItemHolder, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusedPosition = getHolderPosition(holder)
        }
    }

    override fun bind(holder: VoteItemHolder, item: VoteEntity) {
        // A fresh listener on every bind, set before setText, so a holder rebound while attached
        // writes into the newly bound item, not the previous one.
        holder.textChangListener = ItemTextListener(item)
        holder.editText.setText(item.voteContent)
        holder.editText.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.color_25262a
            )
        )
        holder.clearButton.setOnClickListener { view -> onDeleteButtonClick(holder, view) }
        holder.editText.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChange(
                holder,
                view,
                hasFocus
            )
        }
        // Puts the cursor after the restored text, e.g. at 3 for "Yes".
        holder.editText.setSelection(item.voteContent.length)
        if (item.showClear) {
            holder.clearButton.visibility = View.VISIBLE
        } else {
            holder.clearButton.visibility = View.GONE
        }
    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VoteItemHolder {
        val view = inflater.inflate(R.layout.item_vote_content, parent, false)
        return VoteItemHolder(view)
    }

    override fun onViewAttachedToWindow(holder: VoteItemHolder) {
        super.onViewAttachedToWindow(holder)
        holder.editText.addTextChangedListener(holder.textWatcher)
        // Every row except position 1 takes focus as it attaches, with the cursor at the end.
        if (getHolderPosition(holder) != 1) {
            holder.editText.requestFocus()
            holder.editText.setSelection(holder.editText.text.length)
        }
    }

    override fun onViewDetachedFromWindow(holder: VoteItemHolder) {
        super.onViewDetachedFromWindow(holder)
        // Without this, a detached or recycled row would keep writing into its entity; clearing
        // focus and composing text also drops unfinished keyboard input.
        holder.editText.removeTextChangedListener(holder.textWatcher)
        holder.editText.clearFocus()
        holder.editText.clearComposingText()
    }


    class VoteItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clearButton: ImageView = itemView.findViewById(R.id.iv_clear_vote_item)
        val editText: EditText = itemView.findViewById(R.id.edit_vote)
        /**
         * Must be set by bind before any text change fires, or afterTextChanged throws
         * UninitializedPropertyAccessException.
         */
        lateinit var textChangListener: TextChangListener
        var textWatcher: TextWatcher? =
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Passes the whole text, not just the changed range.
                    textChangListener.onTextChange(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int
                ) {
                }
            }
    }
}
