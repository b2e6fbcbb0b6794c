/*
 * Lets a signed-in user paste a goods link and look it up. A click on tvQuery sends the input text
 * to GoodsLinkViewModel.parseLink, and the view model answers through LiveData: detailEvent opens
 * the goods detail screen, and messageData shows a toast, each closing the loading dialog first.
 * Each time the window regains focus, the clipboard's first item is shown in tvRealLink so that
 * tvPaste can copy it into the input. LinkInputWatcher keeps the query button and clear icon in
 * step with that input, while tvGoodLinkDesc resolves a short link that router opens.
 */
package cool.dingstock.bp.ui.goodLink

import cool.dingstock.appbase.router.DcRouter
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.bp.databinding.ActivityGoodsLinkBinding

import router.RouteBuilder

@RouterUri(scheme = "https", host = "app.store.example", path = ["/bp/parse"])
class GoodsLinkActivity : VMBindingActivity<GoodsLinkViewModel, ActivityGoodsLinkBinding>() {

    override fun generateViewModel(): GoodsLinkViewModel {
        return ViewModelProvider(this).get(GoodsLinkViewModel::class.java)
    }

    override fun initListeners() {
    }

    /**
     * Returns the clipboard's first item as text, or null when the clipboard has no items or
     * reading it throws, and as it goes it either calls setGoneIf on the copy bar or fills
     * tvRealLink.
     */
    private fun readClipboard(): String? {
        try {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //2.得到剪贴板管理器
            val data = clipboard.primaryClip //3.获取剪贴板内容
            if (data != null && data.itemCount > 0) {
                val tv = data.getItemAt(0).text?.toString()
                if (tv.isNullOrEmpty()) {
                    viewBinding.layoutCopy.setGoneIf()
                } else {
                    viewBinding.layoutCopy.visibility = View.VISIBLE
                    viewBinding.tvRealLink.text = tv
                }
                return tv
            }
        } catch (e: java.lang.Exception) {
            viewBinding.layoutCopy.setGoneIf()
        }
        return null
    }

    private fun observeViewModel(savedInstanceState: Bundle?) {
        viewModel.detailEvent.observe(this) {
            hideLoadingDialog()
            if (it != null) {
                openGoodDetail(it)
            }
        }

        viewModel.messageData.observe(this) {
            hideLoadingDialog()
            showToastShort(it)
        }

        // A true loadingState closes the loading dialog, and a false one opens it with the 资源加载中
        // message.
        viewModel.loadingState.observe(this) {
            if (it) {
                hideLoadingDialog()
            } else {
                showLoadingDialog("资源加载中")
            }
        }

        viewModel.linkResult.observe(this) { link ->
            openRoute(link)
        }
    }

    private fun openRoute(link: String) {
        hideLoadingDialog()
        DcRouter(link).start()
    }


    private fun openGoodDetail(entity: GoodDetailEntity) {
        RouteBuilder(this, HomeConstant.Uri.BP_GOODS_DETAIL)
            .putExtra("GOOD_DETAIL", entity)
            .start()
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Hands the view model to BpApiHelper.instance before any listener below can start a
        // request.
        viewModel.register(this)
        val binding = viewBinding

        binding.tvQuery.setOnClickListener {
            // When requireLogin returns false, the click stops here, so no lookup and no loading
            // dialog happen.
            if (!DcAccountManager.requireLogin(context)) {
                return@setOnClickListener
            }
            val link = binding.tvPasteLinkHint.text.toString()
            if (link.isEmpty()) {
                showToastShort("请确认商品链接是否填写")
                return@setOnClickListener
            }
            showLoadingDialog()
            viewModel.parseLink(link)
        }

        binding.ivClearLink.setOnClickListener {
            binding.tvPasteLinkHint.setText("")
            // Clearing the text also fires LinkInputWatcher, which disables tvQuery again and
            // makes the clear icon invisible.
            binding.tvQuery.isEnabled = false
        }

        binding.tvPaste.setOnClickListener {
            // Copies the clipboard text shown in tvRealLink into the input, after which the
            // watcher enables or disables tvQuery from the new text.
            binding.tvPasteLinkHint.setText(binding.tvRealLink.text.toString())
            binding.tvQuery.isEnabled = true
        }

        binding.tvGoodLinkDesc.setOnClickListener {
            viewModel.parseShortLink("useLink")
        }

        binding.tvPasteLinkHint.addTextChangedListener(LinkInputWatcher(binding))


        observeViewModel(savedInstanceState)
        // The keyboard for the link input is requested 300 ms after setup rather than straight
        // away.
        Handler().postDelayed({
            showKeyboard(binding.tvPasteLinkHint)
        }, 300)
    }

    /**
     * 弹出键盘
     */
    private fun showKeyboard(et: EditText) {
        et.isFocusable = true;
        et.isFocusableInTouchMode = true;
        //请求获得焦点
        et.requestFocus();
        //调用系统输入法
        val imm: InputMethodManager =
            et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        imm.showSoftInput(et, 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reading on focus gain refreshes the copy bar each time the user comes back to this
        // screen, for example after copying a link in another app.
        if (hasFocus) {
            val readClipboard = readClipboard()
            if (readClipboard == null) {
                viewBinding.layoutCopy.setGoneIf()
            }
        }
    }

    override fun moduleTag(): String {
        return "HOME"
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
    }
}
