/*
 * The poll editor of the post editor (dialog_circle_vote): one text row per option (VoteItemView),
 * at least two and at most MAX_OPTIONS; rows past the second can be deleted. Publishing hands the
 * options with text to the PublishVoteListener and closes; fewer than two filled options only
 * shows a hint.
 */
package cool.dingstock.post.dialog.vote

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.vote.VoteEntity
import cool.dalrora.post.dialog.vote.ClickDeleteVoteItem
import cool.dalrora.post.dialog.vote.PublishVoteListener
import cool.dalrora.post.dialog.vote.VoteItemView
import cool.dingstock.appbase.adapter.multiadapter.core.MultiTypeAdapter
import cool.dingstock.post.databinding.DialogCircleVoteBinding

/**
 * The dialog works on its own list of options. Every change goes through refresh(), which
 * renumbers the rows and updates the delete buttons and the add row from the list size.
 */
class CircleVoteDialog : DialogFragment() {

    /**
     * Holds copy() results of the caller's entities plus blank padding. getVoteList returns this
     * same list.
     */
    private val votes = ArrayList<VoteEntity>()
    private var publishListener: PublishVoteListener? = null
    private var dismissListener: (() -> Unit)? = null
    private val adapter = MultiTypeAdapter()
    private var binding: DialogCircleVoteBinding? = null

    fun setVoteList(list: List<VoteEntity>?) {
        votes.clear()
        // Stores a copy() of each entity, so row edits land on these copies and not on the
        // caller's list.
        list?.forEach { votes.add(it.copy()) }
        // Pads the list up to MIN_OPTIONS. Null gives two blank options, and a list of one gets
        // one blank added.
        while (votes.size < MIN_OPTIONS) votes.add(VoteEntity(""))
        refresh()
    }

    fun getVoteList(): List<VoteEntity> = votes

    fun setOnPublishVoteListener(listener: PublishVoteListener) {
        publishListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * The isAdded check stops a second show() while the dialog is already attached.
     */
    fun show(manager: FragmentManager) {
        if (!isAdded) show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogCircleVoteBinding.inflate(inflater, container, false)
        binding = b
        val itemView = VoteItemView()
        itemView.clickDeleteVoteItem = object : ClickDeleteVoteItem {
            override fun onDeleteClick(position: Int) = removeOption(position)
        }
        adapter.register(VoteEntity::class.java, itemView)
        b.rvVoteList.layoutManager = LinearLayoutManager(requireContext())
        b.rvVoteList.adapter = adapter
        b.layoutAddVoteItem.setOnClickListener { addOption() }
        b.tvPublishVote.setOnClickListener { publish() }
        b.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // If setVoteList ran before the view existed, the options are kept and only refresh()
        // runs, which now also reaches the add row through binding. Otherwise two blank options
        // are created.
        if (votes.isEmpty()) setVoteList(null) else refresh()
        return b.root
    }

    /**
     * After this, refresh() still updates the adapter but skips the add row, because binding is
     * null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Renumbers every row, since a removal shifts the positions after it. With 3 options,
     * showClear is true on all of them; after one is deleted, 2 remain and it is false.
     */
    private fun refresh() {
        votes.forEachIndexed { index, vote ->
            vote.index = index
            vote.totalSize = votes.size
            vote.showClear = votes.size > MIN_OPTIONS
        }
        adapter.setList(ArrayList<Any>(votes))
        // The add row is hidden once the list holds MAX_OPTIONS (10) options.
        binding?.layoutAddVoteItem?.visibility = if (votes.size < MAX_OPTIONS) View.VISIBLE else View.GONE
    }

    fun addOption() {
        if (votes.size >= MAX_OPTIONS) return
        votes.add(VoteEntity(""))
        refresh()
    }

    fun removeOption(position: Int) {
        // Ignores deletes that would go below two options and positions outside the list.
        if (votes.size <= MIN_OPTIONS || position !in votes.indices) return
        votes.removeAt(position)
        refresh()
    }

    fun publish() {
        // Drops blank options and trims the rest. For example, "A ", " " and "B" become A and B,
        // which passes. "A" and "" leave one option, so only the hint is shown.
        val filled = votes.filter { it.voteContent.isNotBlank() }.map { it.copy(voteContent = it.voteContent.trim()) }
        if (filled.size < MIN_OPTIONS) {
            Toast.makeText(requireContext(), "至少需要两个选项", Toast.LENGTH_SHORT).show()
            return
        }
        // The listener receives a new mutable list of trimmed copies, not the dialog's own list.
        publishListener?.onPublish(filled.toMutableList())
        dismissAllowingStateLoss()
    }

    /**
     * Runs on every dismissal, whether from publish, the close button or any other way the dialog
     * is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    companion object {
        const val TAG = "CircleVoteDialog"
        const val MIN_OPTIONS = 2
        const val MAX_OPTIONS = 10
    }
}
