/*
 * The action sheet of one post (dialog_post_action: a list of item_post_action rows). It binds the
 * post into a PostItemViewModel, which decides the entries (Action) from the viewer and the post,
 * and runs the chosen one against the server; each result (PostOverlayType) is shown as a toast and
 * closes the sheet. show() opens it from any context inside a FragmentActivity.
 */
package cool.dingstock.post.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dalrora.post.databinding.ItemPostActionBinding
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.post.databinding.DialogPostActionBinding

/**
 * show() sets the post, position and list placement as plain fields before the dialog is added.
 * onCreateView reads them to set up the view model, so nothing is set until show() has run.
 */
class PostActionDialog : DialogFragment() {

    /**
     * This stays null until show() assigns it, and it is passed to bindDynamic as it stands.
     */
    private var dynamic: CircleDynamicBean? = null
    private var position: Int? = null
    private var showWhere: PostItemShowWhere = PostItemShowWhere.Default

    /**
     * Scoped to this dialog through ViewModelProvider(this), so each sheet gets its own
     * PostItemViewModel.
     */
    val viewModel: PostItemViewModel by lazy { ViewModelProvider(this)[PostItemViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPostActionBinding.inflate(inflater, container, false)
        val adapter = ActionAdapter { runAction(it) }
        binding.rvPostAction.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPostAction.adapter = adapter
        // This is assigned before bindDynamic runs, so the placement is already in place when the
        // view model works out the entries.
        viewModel.showWhere = showWhere
        // Observing with viewLifecycleOwner ties both observers to the dialog's view, so they are
        // dropped when the view is destroyed.
        viewModel.actions.observe(viewLifecycleOwner) { adapter.setActions(it) }
        viewModel.overlay.observe(viewLifecycleOwner) { onResult(it) }
        // This is called only after both observers are attached, so the entries and results it
        // produces reach the adapter and onResult.
        viewModel.bindDynamic(dynamic, position)
        return binding.root
    }

    /**
     * Maps each sheet entry to one view-model call. The when lists all five Action values.
     */
    private fun runAction(action: Action) {
        when (action) {
            Action.NotInterested -> viewModel.hideDynamic()
            Action.ShieldingUsers -> viewModel.shieldUser()
            Action.CancelShielding -> viewModel.blockUser()
            Action.Report -> viewModel.reportDynamic()
            Action.Delete -> viewModel.deleteDynamic()
        }
    }

    /**
     * A successful block, delete or report shows a fixed text, and a failed one shows the server's
     * msg. UserBlockResult always shows its msg. dismissAllowingStateLoss lets a result that
     * arrives after the state is saved still close the sheet without an exception.
     */
    private fun onResult(result: PostOverlayType) {
        val msg = when (result) {
            is PostOverlayType.PostBlockResult -> if (result.isSuccess) "将减少此类内容推荐" else result.msg
            is PostOverlayType.PostDeleteResult -> if (result.isSuccess) "已删除" else result.msg
            is PostOverlayType.PostReportResult -> if (result.isSuccess) "举报成功" else result.msg
            is PostOverlayType.UserBlockResult -> result.msg
        }
        ToastHelper.getInstance().show(context, msg)
        dismissAllowingStateLoss()
    }

    /**
     * The adapter keeps its own list and replaces it wholesale on each actions update.
     */
    private class ActionAdapter(val onClick: (Action) -> Unit) : RecyclerView.Adapter<ActionAdapter.Holder>() {
        private val actions = ArrayList<Action>()

        fun setActions(list: List<Action>) {
            actions.clear()
            actions.addAll(list)
            notifyDataSetChanged()
        }

        class Holder(val binding: ItemPostActionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemPostActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val action = actions[position]
            holder.binding.tvTitle.text = action.title
            /**
             * The click listener captures the entry bound at this position.
             */
            holder.binding.root.setOnClickListener { onClick(action) }
        }

        override fun getItemCount(): Int = actions.size
    }

    companion object {
        const val TAG = "PostActionDialog"

        /**
         * If the context does not lead to a FragmentActivity, the method returns and no sheet is
         * shown.
         */
        fun show(context: Context, dynamic: CircleDynamicBean, position: Int?, showWhere: PostItemShowWhere) {
            val activity = findActivity(context) ?: return
            val dialog = PostActionDialog()
            dialog.dynamic = dynamic
            dialog.position = position
            dialog.showWhere = showWhere
            dialog.show(activity.supportFragmentManager, TAG)
        }

        /**
         * Walks the baseContext chain. For example, a ContextThemeWrapper around an activity
         * unwraps to that activity. A context whose chain ends without a FragmentActivity gives
         * null.
         */
        private fun findActivity(context: Context): FragmentActivity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is FragmentActivity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
