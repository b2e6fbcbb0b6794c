/*
 * Shows a product's per-size price list in one RecyclerView and mirrors the same rows into a
 * second list, fakeRv, whose header and footer carry the product name, image, update time and QR
 * code. That second list is captured as a bitmap for sharing or saving. onCreate reads the id and
 * image URL from the arguments and inflates the header and footer bindings. initVariables attaches
 * both adapters and starts observing the view model, and onVisibleFirst starts the price and
 * config fetches. Share buttons go through share(), which handles permission and then screenshots
 * fakeRv.
 */
package cool.dingstock.monitor.ui.price

import android.Manifest.permission
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import config.ConfigManager
import com.bumptech.glide.Glide
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dalrora.appbase.entity.bean.calendar.PriceInfoListEntity
import cool.dalrora.appbase.entity.bean.monitor.InfoEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.net.parse.ParseCallback
import cool.dalrora.appbase.share.ShareParams
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType
import cool.dingstock.appbase.util.ViewScreenshotUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.calendar.item.PriceComparisonItemBinder as PriceItemBinder
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.lib_base.util.BitmapFileUtils
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.monitor.R
import cool.dingstock.monitor.databinding.LayoutCheckPriceBottomBinding
import cool.dingstock.monitor.databinding.LayoutCheckPriceTopBinding
import cool.dingstock.monitor.databinding.MonitorFragmentPriceBinding
import cool.mobile.account.share.ShareHelper
import app.permission.PermissionRequester
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import cool.dingstock.appbase.share.ShareServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker

class MonitorPriceFragment :
    VmBindingLazyFragment<MonitorPriceInfoViewModel, MonitorFragmentPriceBinding>() {
    /**
     * Product id read from the GOOD_ID argument in onCreate and handed to the view model in
     * onVisibleFirst; it is empty when the argument is absent.
     */
    var id: String = ""
    /**
     * Image URL from IMG_URL, loaded into fakeHead's image view when price data arrives.
     */
    private var img: String = ""
    /**
     * Backing list shared by both adapters; each price emission replaces its contents.
     */
    private var sizeList: MutableList<Any> = mutableListOf()
    /**
     * Inflated in onCreate without a parent and attached to fakePriceAdapter as header and footer
     * on each price emission; null before onCreate.
     */
    private var fakeHead: LayoutCheckPriceTopBinding? = null
    private var fakeFoot: LayoutCheckPriceBottomBinding? = null

    /**
     * Set by the host; the close button invokes it, and nothing happens if it is unset.
     */
    var closeClick: (() -> Unit)? = null

    private val priceAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(PriceInfoListEntity::class.java, itemBinder, null)
        }
    }

    /**
     * Separate adapter for fakeRv that uses the same itemBinder instance, so rows render the same
     * as the visible list; only this adapter gets the header and footer that appear in
     * screenshots.
     */
    private val fakePriceAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(PriceInfoListEntity::class.java, itemBinder, null)
        }
    }

    val itemBinder: PriceItemBinder by lazy {
        PriceItemBinder()
    }

    /**
     * Inflates each title/value row twice, once into the visible share description container and
     * once into fakeHead's, so both stay in step. Passing false with an explicit addView lets the
     * parent supply layout params without attaching early. When fakeHead is null, only the visible
     * row is added.
     */
    private fun addSizeItem(
        msgs: List<InfoEntity>
    ) {
        for (item in msgs) {
            val bgView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_monitor_desc, viewBinding.shareDescLayer.fakeLayoutMonitorShareDescLayer, false)
            bgView.findViewById<TextView>(R.id.desc_title).text = item.title
            bgView.findViewById<TextView>(R.id.desc_content).text =
                item.value
            viewBinding.shareDescLayer.fakeLayoutMonitorShareDescLayer.addView(bgView)


            val fakeView =
                LayoutInflater.from(requireContext()).inflate(R.layout.item_monitor_desc, fakeHead?.fakeLayoutMonitorShareDesc?.fakeLayoutMonitorShareDescLayer, false)
            fakeView.findViewById<TextView>(R.id.desc_title).text = item.title
            fakeView.findViewById<TextView>(R.id.desc_content).text =
                item.value
            fakeHead?.fakeLayoutMonitorShareDesc?.fakeLayoutMonitorShareDescLayer?.addView(fakeView)
        }
    }

    /**
     * Wraps a Glide load in a Flowable: Glide delivers the bitmap to BitmapSaveTarget, which saves
     * it and emits once before completing. A value shows the success toast and an error shows the
     * failure toast. If context is null the emitter never fires, so no toast appears.
     */
    private fun downBitmapImg(bitmap: Bitmap) {
        Flowable.create<String>({ emitter ->
            val ctx = context ?: return@create
            Glide.with(ctx).asBitmap()
                .load(bitmap)
                .into(BitmapSaveTarget(this, emitter))
        }, BackpressureStrategy.BUFFER)
            .compose(RxSchedulers.netToMainTransformer())
            .subscribe({
                ToastHelper.instance.show(context, "保存成功")
            }, {
                ToastHelper.instance.show(context, "保存失败")
            })
    }

    /**
     * With write permission already granted it saves at once; otherwise it requests the permission
     * and calls downBitmapImg whatever the outcome, since the callback ignores its grant flags.
     */
    private fun saveImage(bitmap: Bitmap) {
        if (!PermissionRequester.hasPermission(requireContext(),  permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequester.from(this)
                .permission( permission.WRITE_EXTERNAL_STORAGE)
                .request { _, _, _ ->
                    downBitmapImg(bitmap)
                }

        } else {
            downBitmapImg(bitmap)
        }

    }

    /**
     * Captures fakeRv, with root as the second argument, into a bitmap; a null capture skips
     * saving without any message.
     */
    private fun saveImg() {
        ViewScreenshotUtils.capture(
            viewBinding.fakeRv,
            viewBinding.root
        )?.also {
            saveImage(it)
        }
    }

    /**
     * WC, FC and QQ always request write permission and share only when everything is granted,
     * otherwise they show a toast. SAVE checks first and calls saveImg in both grant outcomes. Any
     * other code does nothing.
     */
    private fun share(type: String) {
        when (type) {
            "WC" -> {
                PermissionRequester.from(this)
                    .permission(permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) shareToWC() else showToastShort("未获取到相关权限")
                    }
            }

            "FC" -> {
                PermissionRequester.from(this)
                    .permission(permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) shareToFC() else showToastShort("未获取到相关权限")
                    }
            }

            "QQ" -> {
                PermissionRequester.from(this)
                    .permission(permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) shareToQQ() else showToastShort("未获取到相关权限")
                    }
            }

            "SAVE" -> {
                if (!PermissionRequester.hasPermission(requireContext(),  permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionRequester.from(this)
                        .permission(permission.WRITE_EXTERNAL_STORAGE)
                        .request { _, _, _ ->
                            saveImg()
                        }
                } else {
                    saveImg()
                }
            }
        }
    }

    /**
     * Argument keys used by both newInstance and onCreate; renaming one side alone leaves id or
     * img empty.
     */
    companion object Factory {
        const val GOOD_ID = "GOOD_ID"
        const val IMG_URL = "IMG_URL"

        fun newInstance(id: String, img: String): MonitorPriceFragment{
            return MonitorPriceFragment().also {
                it.arguments = Bundle().also { bun ->
                    bun.putString(GOOD_ID, id)
                    bun.putString(IMG_URL, img)
                }
            }
        }
    }

    /**
     * Each share button logs a PricePopup_Share event with its label before passing its type code
     * to share().
     */
    override fun initListeners() {
        viewBinding.closeIv.setOnShakeProofClickListener {
            closeClick?.invoke()
        }

        viewBinding.dynamicShareLayer.setOnShakeProofClickListener {
            AnalyticsTracker.track("PricePopup_Share", "operating", "QQ")
            share("QQ")
        }

        viewBinding.wechatShareLayer.setOnShakeProofClickListener {
            AnalyticsTracker.track("PricePopup_Share", "operating", "微信好友")
            share("WC")
        }

        viewBinding.momentsShareLayer.setOnShakeProofClickListener {
            AnalyticsTracker.track("PricePopup_Share", "operating", "微信朋友圈")
            share("FC")
        }

        viewBinding.saveShareLayer.setOnShakeProofClickListener {
            AnalyticsTracker.track("PricePopup_Share", "operating", "保存图片")
            share("SAVE")
        }
    }

    /**
     * The empty view is attached only to the visible adapter, so fakeRv shows nothing when there
     * is no data.
     */
    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        context?.also {
            priceAdapter.setEmptyView(
                CommonEmptyView(context = it, content = "暂无数据", showRefreshBtn = true,showLoading = false)
            )
        }

        viewBinding.recyclerView.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = priceAdapter
        }

        viewBinding.fakeRv.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = fakePriceAdapter
        }
        // Observers are registered after both adapters are attached, so the first emission lands
        // in configured lists.
        observerDataChange()
    }

    private fun observerDataChange() {
        viewModel.priceListLiveData.observe(viewLifecycleOwner) {
            // Existing headers and footers are cleared first, so that each emission leaves exactly
            // one fakeHead and one fakeFoot on the adapter.
            fakePriceAdapter.removeAllHeaderView()
            fakePriceAdapter.removeAllFooterView()
            fakeHead?.root?.also { view ->
                fakePriceAdapter.addHeaderView(view)
            }

            fakeFoot?.root?.also { view ->
                fakePriceAdapter.addFooterView(view)
            }

            // Falls back to the current time when product or updatedAt is null, so the date text
            // is never blank; a missing updatedAt shows the moment of the emission.
            val date = DateUtils.format(it?.product?.updatedAt ?: System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            sizeList.clear()
            it?.product?.priceInfoList?.also { list ->
                sizeList.addAll(list)
            }
            priceAdapter.setList(sizeList)
            fakePriceAdapter.setList(sizeList)
            viewBinding.dateText.text = date
            viewBinding.nameText.text = it?.product?.name
            // Replaces the rows of both description containers with a single labelled row for the
            // product price.
            viewBinding.shareDescLayer.fakeLayoutMonitorShareDescLayer.removeAllViews()
            fakeHead?.fakeLayoutMonitorShareDesc?.fakeLayoutMonitorShareDescLayer?.removeAllViews()
            addSizeItem(listOf(InfoEntity("发售价", it?.product?.price)))

            fakeHead?.also { fake ->
                fake.fakeTvName.text = it?.product?.name
                fake.iv.loadWithPlaceholder(img)
            }
            fakeFoot?.fakeTvDate?.text = date
        }

        viewModel.qrCodeLiveData.observe(viewLifecycleOwner) {
            // Null bitmaps are skipped, so any QR image already shown stays in place.
            if (it == null) return@observe
            viewBinding.qrCodeIv.setImageBitmap(it)
            fakeFoot?.fakeIvQrCode?.setImageBitmap(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so they exist before initVariables and the observers use them; the null
        // parent fits their later use as adapter header and footer views.
        fakeHead = LayoutCheckPriceTopBinding.inflate(LayoutInflater.from(context), null, false)
        fakeFoot = LayoutCheckPriceBottomBinding.inflate(LayoutInflater.from(context), null, false)

        id = arguments?.getString(GOOD_ID).orEmpty()
        img = arguments?.getString(IMG_URL).orEmpty()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // productId is assigned before fetchSizeInfo runs, and both network requests start here
        // rather than in onCreate.
        viewModel.productId = id
        viewModel.fetchSizeInfo()
        ConfigManager.instance.fetchConfig(object : ParseCallback<String> {
            override fun onSucceed(s: String?) {
                // A null or empty config string is ignored, and any exception from building the QR
                // code is swallowed, leaving both QR views unchanged.
                if (TextUtils.isEmpty(s)) return
                try {
                    viewModel.createLinkQRCode(s!!)
                } catch (ignore: Exception) {
                }
            }
            override fun onFailed(errorCode: String, errorMsg: String) {}
        })
    }

    /**
     * Returns null for a null bitmap, otherwise whatever BitmapFileUtils.saveBitmap returns.
     */
    private fun saveBitmapToPath(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        return BitmapFileUtils.saveBitmap(bitmap)
    }


    /**
     * Captures fakeRv, writes it to a file and shares it as an image to WeChat Moments, with the
     * bitmap as thumbnail and the saved path passed through setAppId. It runs on the main
     * dispatcher in lifecycleScope, and a detached context skips the share.
     */
    private fun shareToFC() {
        lifecycleScope.launch(Dispatchers.Main) {
            val bitmap = ViewScreenshotUtils.capture(
                viewBinding.fakeRv,
                viewBinding.root
            )
            val path = saveBitmapToPath(bitmap)
            val type = ShareType.Image.apply {
                params = ShareParams().apply {
                    thumbnail = bitmap
                    appId = path
                }
            }
            context?.also {
                ShareServiceHelper.shareAs(it, type, SharePlatform.WeChatMoments)
            }
        }
    }

    /**
     * Same capture, save and parameter steps as shareToFC, but the target platform is a WeChat
     * chat.
     */
    private fun shareToWC() {
        lifecycleScope.launch(Dispatchers.Main) {
            val bitmap = ViewScreenshotUtils.capture(
                viewBinding.fakeRv,
                viewBinding.root
            )
            val path = saveBitmapToPath(bitmap)
            val type = ShareType.Image.apply {
                params = ShareParams().apply {
                    thumbnail = bitmap
                    appId = path
                }
            }
            context?.also {
                ShareServiceHelper.shareAs(it, type, SharePlatform.WeChat)
            }
        }
    }

    /**
     * Same capture and save as the WeChat paths, but it shares through a new ShareHelper using
     * requireContext, which throws when the fragment is detached instead of skipping.
     */
    private fun shareToQQ() {
        lifecycleScope.launch(Dispatchers.Main) {
            val bitmap = ViewScreenshotUtils.capture(
                viewBinding.fakeRv,
                viewBinding.root
            )
            val path = saveBitmapToPath(bitmap)
            ShareHelper().shareDirect(
                requireContext(),
                ShareType.Image.apply {
                    params = ShareParams().apply {
                        thumbnail = bitmap
                        appId = path
                    }
                },
                SharePlatform.QQ
            )
        }
    }
}
