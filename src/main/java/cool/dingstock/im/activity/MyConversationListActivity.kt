/*
 * Hosts a conversation list fragment under a title bar whose text and icons share one dark color.
 * Intent extras set the title, which defaults to 会话列表, and the TAG_ID handed to the fragment,
 * which defaults to dcFriend. An empty view reading 暂无消息 is attached before the fragment replaces
 * the container's contents.
 */
package cool.dingstock.im.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.isDarkMode
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.im.R
import cool.dingstock.im.databinding.ActivityConversationListBinding
import cool.dingstock.im.fragment.ConversationListFragment

/**
 * 自定义会话列表
 */
class MyConversationListActivity : AppCompatActivity() {

    /**
     * Building the binding also sets it as the content view, so the first read of binding, in
     * onCreate, installs the layout. NONE skips locking because the shown code reads it only from
     * onCreate.
     */
    val binding: ActivityConversationListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConversationListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar icons follow dark or light mode, and the bar color is then set to white.
        if (isDarkMode()) {
            StatusBarUtils.setStatusBarTextLight(this)
        } else {
            StatusBarUtils.setLightStatusBar(this)
        }
        StatusBarUtils.setStatusBarColor(
            window,
            ContextCompat.getColor(this, R.color.white)
        )
        //加载会话列表 ConversationListFragment
        val fragment = ConversationListFragment()
        // 设置需要显示的会话类型
        val TAG_ID = this.intent.getStringExtra("TAG_ID")
        // 设置标题
        var title = this.intent.getStringExtra("title")
        if (title == null) {
            title = "会话列表"
        }
        binding.titleBar.setTitle(title)
        binding.titleBar.middleView.setTextColor(ContextCompat.getColor(this, R.color.color_25262a))
        TextViewCompat.setCompoundDrawableTintList(
            binding.titleBar.rightView,
            this.getColorStateList(R.color.color_25262a)
        )
        TextViewCompat.setCompoundDrawableTintList(
            binding.titleBar.leftView,
            this.getColorStateList(R.color.color_25262a)
        )
        // A drawable set from code needs bounds before setCompoundDrawables can show it, so its
        // minimum size is used. If the drawable is not found, the left slot is cleared.
        binding.titleBar.leftView.setCompoundDrawables(
            ContextCompat.getDrawable(this, R.drawable.rc_title_bar_back)?.apply {
                setBounds(
                    0,
                    0,
                    minimumWidth,
                    minimumHeight
                )
            },
            null, null, null
        )
        // Only the back control and the title stay visible.
        binding.titleBar.setRightVisible(false)
        val argument = Bundle().apply {
            // Falls back to dcFriend when the extra is absent.
            putString("TAG_ID", TAG_ID ?: "dcFriend")
        }
        fragment.arguments = argument
        val emptyView = CommonEmptyView(this)
        emptyView.setText("暂无消息")
        fragment.setEmptyView(emptyView)
        // replace removes any fragment already in the container before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .commitAllowingStateLoss()

    }

}
