/*
 * The comment input of the comment screens (comment_input_layout in a bottom sheet): a text box
 * and a send button. replyTo names the comment answered (its author shows as the hint); send hands
 * the text and that comment's id to onSend and closes the sheet. showOtherButtons shows the
 * emoji/picture buttons, which this build leaves without pickers.
 */
package cool.dingstock.post.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.post.databinding.CommentInputLayoutBinding

class CommentInputDialog(context: Context) : BottomSheetDialog(context) {

    val binding: CommentInputLayoutBinding = CommentInputLayoutBinding.inflate(LayoutInflater.from(context))

    /** The comment being answered, or null for a comment on the thing itself. */
    var replyComment: CircleDynamicDetailCommentsBean? = null
        private set

    var onSend: ((content: String, mentionedId: String?) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.emojiGroup.visibility = View.GONE
        binding.imgFra.visibility = View.GONE
        binding.sendBtn.setOnClickListener { send() }
    }

    fun showOtherButtons(show: Boolean) {
        binding.otherBtnGroup.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Opens the input to answer comment (null: a plain comment). */
    fun replyTo(comment: CircleDynamicDetailCommentsBean?) {
        replyComment = comment
        val name = comment?.user?.nickName
        binding.commentEt.hint = if (name.isNullOrEmpty()) "说点什么吧…" else "回复 @$name"
        show()
    }

    fun send() {
        val text = binding.commentEt.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        onSend?.invoke(text, replyComment?.objectId)
        binding.commentEt.setText("")
        replyComment = null
        dismiss()
    }
}
