/*
 * Shows a full-screen, swipeable preview of shoe pictures that other code queues in the shared
 * ImagePreview singleton, with a page indicator, the uploader's nickname and optional download and
 * close buttons. Setup reads the image list, a parallel nickname list and the display options from
 * ImagePreview, then hands the list to an ImagePreviewAdapter on the ViewPager. Reaching the last
 * page while swiping forward asks the view model for more pictures, and its picList observer
 * appends them to both lists. Download progress becomes handler messages that handleMessage
 * applies only to the page being shown. The shared ImagePreview state is reset once the screen is
 * finishing.
 */
package cool.dingstock.shoes.ui.preview

import analytics.AnalyticsTracker
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import cool.dalrora.appbase.entity.event.account.EventUserLogin
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.imagepre.ImagePreview
import cool.dalrora.imagepre.glide.progress.ProgressManager
import cool.dingstock.imagepre.view.ImagePreviewAdapter
import cool.dingstock.imagepre.view.photoview.PhotoView
import cool.dingstock.lib_base.util.ToastHelper
import cool.dingstock.shoes.R
import cool.dingstock.shoes.databinding.ShoesLayoutPreviewBinding
import handlerutil.HandlerHelper
import imagebean.ImagePreviewInfo
import imageload.FileResourceTarget
import imageload.FindComponentFactory
import imagesave.ImageSaver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 图片预览界面
 */
class ShoesPreviewActivity : VMBindingActivity<ShoesPreviewViewModel, ShoesLayoutPreviewBinding>(),
    Handler.Callback {
    /// 下载按钮可用
    private var downloadEnabled: Boolean = false

    /// 关闭按钮可用
    private var closeEnabled: Boolean = false

    /// 指示器可用
    private var indicatorEnabled: Boolean = true

    /// 有自定Loading View
    private var hasCustomView: Boolean = false

    /// 是否显示了下载按钮
    private var downloadShown: Boolean = false

    /// 是否显示了关闭按钮
    private var closeShown: Boolean = false

    /**
     * Inflated from ImagePreview's progress layout id and placed in progressContainer; it is
     * non-null only while hasCustomView is true.
     */
    private var customView: View? = null

    // 处理图片加载进度与完成消息
    private var handler: HandlerHelper.CallbackHandler? = null

    // 背景颜色
    private var bgColor: String = "000000"

    // 预览图片原图的路径
    private var originUrl: String = ""

    /**
     * Last progress percent posted by onDownloadProgress, used to drop repeated reports of the
     * same value; reset to 0 when the page changes.
     */
    private var progress: Int = 0

    // 当前图片下标
    private var currentPosition = 0

    // 图片列表长度
    private var totalCount = 0

    // 图片列表数据
    private var imageItems: ArrayList<ImagePreviewInfo>? = null

    /**
     * Parallel to imageItems, so the nickname for page i is nickNames[i]; both lists must keep the
     * same length.
     */
    private var nickNames: ArrayList<String>? = null

    // 图片列表适配器
    private var adapter: ImagePreviewAdapter? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventUserLogin) {
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun initBaseViewModelObserver() {
        // Each emitted page of pictures is appended to both lists in the same order, with a blank
        // string for a missing url or nickname, so the two lists never drift apart.
        getViewModel().picList.observe(this) {
            it?.run {
                if (this.isNotEmpty()) {
                    val picUrls = arrayListOf<String>()
                    val authNickNames = arrayListOf<String>()
                    this.forEach { pic ->
                        picUrls.add(pic.url ?: "")
                        authNickNames.add(pic.user?.nickName ?: "")
                    }
                    ImagePreview.getInstance().addImages(imageItems, picUrls)
                    nickNames?.addAll(authNickNames)
                    // totalCount is refreshed so the indicator and the load-more check in
                    // onPageSelected see the longer list.
                    totalCount = imageItems!!.size
                    updateIndicator(currentPosition + 1, totalCount)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        super.initBaseViewModelObserver()
    }

    override fun initListeners() {
        getViewBinding().closeButton.setOnClickListener { onCloseClick(it) }
        getViewBinding().download.setOnClickListener { onDownloadClick(it) }

        getViewBinding().viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (ImagePreview.getInstance().getPageChangeListener() != null) {
                    ImagePreview.getInstance().getPageChangeListener().onPageScrollStateChanged(state)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (ImagePreview.getInstance().getPageChangeListener() != null) {
                    ImagePreview.getInstance().getPageChangeListener().onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            // Keeps originUrl, currentPosition, the indicator and the nickname in step with the
            // visible page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ********************* 埋点 ***********************//
                AnalyticsTracker.trackEvent("ShoeseStoreP_click_MorePicture")
                // ********************* 埋点 ***********************//
                if (ImagePreview.getInstance().getPageChangeListener() != null) {
                    ImagePreview.getInstance().getPageChangeListener().onPageSelected(position)
                }
                originUrl = imageItems!![position].originUrl!!
                if (hasCustomView) {
                    getViewBinding().progressContainer.visibility = View.GONE
                    progress = 0
                }

                // More pictures are requested only when moving forward onto the last page; for
                // example, with totalCount 10, swiping from 8 to 9 gives 9 + 1 == 10 and triggers
                // loadMorePics, while swiping back to 9 from a later page does not.
                val notifySearchNextPage = position > currentPosition
                currentPosition = position
                if (totalCount == currentPosition + 1 && notifySearchNextPage) {
                    getViewModel().loadMorePics()
                }

                updateIndicator(currentPosition + 1, totalCount)

                updateAuthInfo(nickNames!![currentPosition])
            }
        })
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        handler = HandlerHelper.CallbackHandler(this)
        // Each original url gets a POS query parameter holding its index, so "a.jpg" at index 2
        // becomes "a.jpg?POS=2". This keeps equal urls distinct, so indexOfUrl can map a url back
        // to one page.
        imageItems = ImagePreview.getInstance().getImageInfoList() as ArrayList<ImagePreviewInfo>?
        nickNames = ImagePreview.getInstance().getNickNameList() as ArrayList<String>?
        imageItems?.forEachIndexed { index, item ->
            val url = item.originUrl
            val uri = Uri.parse(url)
            val actualUri = Uri.parse(uri.toString()).buildUpon()
                .appendQueryParameter("POS", index.toString()).build().toString()
            item.setOriginUrl(actualUri)
            item.setThumbnailUrl(actualUri)
        }
        // The screen closes before anything indexes the lists if there are no images or if the
        // nickname list does not line up with the image list.
        if (imageItems.isNullOrEmpty() || imageItems!!.size != nickNames!!.size) {
            onBackPressed()
            return
        }
        bgColor = ImagePreview.getInstance().getBgColor()
        downloadEnabled = ImagePreview.getInstance().isDownloadEnabled()
        closeEnabled = ImagePreview.getInstance().isCloseEnabled()
        indicatorEnabled = ImagePreview.getInstance().isIndicatorEnabled()
        getViewModel().shoesId = ImagePreview.getInstance().getId()
        getViewModel().nextKey = ImagePreview.getInstance().getNextKey()
        totalCount = imageItems!!.size
        // currentPosition comes from ImagePreview's start index and is then used to index both
        // lists and to set the pager's first page.
        currentPosition = ImagePreview.getInstance().getIndex()
        getViewBinding().progressContainer.visibility = View.GONE

        // A value of -1 means no custom progress layout, so progress messages change nothing on
        // screen.
        if (ImagePreview.getInstance().getProgressLayoutId() != -1) {
            customView = View.inflate(this, ImagePreview.getInstance().getProgressLayoutId(), null)
            customView?.let {
                getViewBinding().progressContainer.removeAllViews()
                getViewBinding().progressContainer.addView(it)
                hasCustomView = true
            } ?: run {
                hasCustomView = false
            }
        } else {
            hasCustomView = false
        }
        // bgColor is stored without the hash, for example "000000" becomes "#000000". If
        // parseColor rejects the string, the exception is caught and the layout's own background
        // stays.
        try {
            getViewBinding().contentLayout.setBackgroundColor(Color.parseColor("#$bgColor"))
        } catch (e: Exception) {
        }

        downloadShown = downloadEnabled
        getViewBinding().download.visibility = if (downloadEnabled) View.VISIBLE else View.GONE

        closeShown = closeEnabled
        getViewBinding().closeButton.visibility = if (closeEnabled) View.VISIBLE else View.GONE
        adapter = imageItems?.run { ImagePreviewAdapter(this@ShoesPreviewActivity, this) }
        getViewBinding().viewPager.adapter = adapter
        getViewBinding().viewPager.currentItem = currentPosition

        // originUrl must name the current page before the first download tap, because saveImage
        // looks up its views by this url.
        originUrl = imageItems!![currentPosition].originUrl!!

        updateIndicator(currentPosition + 1, totalCount)

        updateAuthInfo(nickNames!![currentPosition])
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun onDownloadClick(view: View) {
        // A result other than 0 (PERMISSION_GRANTED) means storage access is missing; the
        // permission is then requested with code 1, also after an earlier refusal, and
        // onRequestPermissionsResult checks it.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 1)
        } else {
            saveImage()
        }
    }

    /**
     * @param url 下载地址
     * @param isDownloadFinished 是否下载完成标志位
     * @param percent 下载进度百分比
     * @param bytesRead 已下载的数据大小
     * @param totalBytes 总数据
     */
    private fun onDownloadProgress(
        url: String?,
        isDownloadFinished: Boolean,
        percent: Int,
        bytesRead: Long,
        totalBytes: Long
    ) {
        // Progress is passed to handleMessage as a message: what 1 with the url when finished, and
        // what 2 with url and percent while running.
        if (isDownloadFinished) {
            val msg = handler!!.obtainMessage()
            val bundle = Bundle()
            bundle.putString("url", url)
            msg.what = 1
            msg.obj = bundle
            handler!!.sendMessage(msg)
        } else {
            // The same percent reported twice posts only one message.
            if (percent == progress) {
                return
            }
            progress = percent
            val msg = handler!!.obtainMessage()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("progress", percent)
            msg.what = 2
            msg.obj = bundle
            handler!!.sendMessage(msg)
        }
    }

    /**
     * An original that is already in the cache can be shown at once without downloading it again.
     */
    private fun checkFileExists(path: String): Boolean {
        val file = FindComponentFactory.getCacheFile(this@ShoesPreviewActivity, path)
        return file != null && file.exists()
    }

    /**
     * Message codes: 0 starts loading the current original, 1 means an original is ready and 2
     * carries a progress percent. Codes 1 and 2 are ignored unless their url maps to the page now
     * shown.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            val url = imageItems!![currentPosition].originUrl!!
            // A gif is fetched as a file and played in its PhotoView. Other images either go
            // straight to the finished path when cached or start a tracked download.
            if (url.endsWith(".gif")) {
                val photoView = adapter!!.getPhotoView(url)
                loadGif(url, photoView!!)
            } else {
                if (checkFileExists(url)) {
                    val message = handler!!.obtainMessage()
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    message.what = 1
                    message.obj = bundle
                    handler!!.sendMessage(message)
                } else {
                    loadImage(url)
                }
            }
        } else if (msg.what == 1) {
            val bundle = msg.obj as Bundle
            val url = bundle.getString("url")
            // indexOfUrl returns 0 for an unknown url, so such a message is applied only while
            // page 0 is shown.
            if (currentPosition == indexOfUrl(url)) {
                if (hasCustomView) {
                    getViewBinding().progressContainer.visibility = View.GONE
                    if (ImagePreview.getInstance().getProgressListener() != null) {
                        customView!!.visibility = View.GONE
                        ImagePreview.getInstance().getProgressListener().onFinish(customView)
                    }
                    adapter!!.loadOrigin(imageItems!![currentPosition])
                } else {
                    adapter!!.loadOrigin(imageItems!![currentPosition])
                }
            }
        } else if (msg.what == 2) {
            val bundle = msg.obj as Bundle
            val url = bundle.getString("url")
            val percent = bundle.getInt("progress")
            if (currentPosition == indexOfUrl(url)) {
                if (hasCustomView) {
                    getViewBinding().progressContainer.visibility = View.VISIBLE
                    if (ImagePreview.getInstance().getProgressListener() != null) {
                        customView!!.visibility = View.VISIBLE
                        ImagePreview.getInstance().getProgressListener().onProgress(customView, percent)
                    }
                }
            }
        }
        return true
    }

    /**
     * Saves whatever page originUrl currently names, using that page's PhotoView and progress view
     * from the adapter.
     */
    private fun saveImage() {
        val photoView = adapter!!.getPhotoView(originUrl)
        val progress = adapter!!.getProgressView(originUrl)
        ImageSaver.save(
            applicationContext,
            originUrl,
            photoView,
            progress
        )
    }

    /**
     * Matching ignores case and the first match wins; 0 is returned when no item matches.
     */
    private fun indexOfUrl(url: String?): Int {
        imageItems!!.forEachIndexed { index, item ->
            if (url.equals(item.originUrl, true)) {
                return index
            }
        }
        return 0
    }

    /**
     * Cleanup runs only when the activity is really finishing, not on a plain pause. It
     * unregisters from EventBus and resets the shared ImagePreview state, which initViewAndEvent
     * reads on the next open.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            EventBus.getDefault().unregister(this)
            ImagePreview.getInstance().reset()
            adapter?.release()
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     *
     * @param permissions 权限数组
     * @param grantResults 申请结果数组，里面都是int类型的数
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 如果成功则为0失败为-1
        // 申请成功就进行图片下载操作
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 is the request made in onDownloadClick. Only one permission is requested, so at
        // most one save or one refusal toast results.
        if (requestCode == 1) {
            val size = permissions.size
            for (i in 0 until size) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    saveImage()
                } else {
                    ToastHelper.getInstance().showToast(this, "您拒绝了存储权限，下载失败！")
                }
            }
        }
    }

    /**
     * Makes the status bar translucent so the preview can draw behind it.
     */
    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setStatusBarTextLight(this)
    }

    /**
     * Downloads the gif to a file, then loads that file into the page's PhotoView, shows it and
     * hides the page's progress view.
     */
    private fun loadGif(url: String, photoView: PhotoView) {
        Glide.with(this)
            .downloadOnly()
            .load(url)
            .into(object : FileResourceTarget() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    super.onResourceReady(resource, transition)
                    Glide.with(this@ShoesPreviewActivity).load(resource).into(photoView)
                    photoView.visibility = View.VISIBLE
                    adapter!!.getProgressView(url).visibility = View.GONE
                }
            })
    }

    /**
     * Starts the download into a FileTarget and registers a progress listener for this url that
     * feeds onDownloadProgress, which in turn posts messages to handleMessage.
     */
    private fun loadImage(url: String) {
        Glide.with(this)
            .downloadOnly()
            .load(url)
            .into(FileTarget())
        ProgressManager.addListener(url) { imageUrl, isFileExist, percent, bytesRead, totalBytes ->
            onDownloadProgress(imageUrl, isFileExist, percent, bytesRead, totalBytes)
        }
    }

    /**
     * Shows a one-based position, so page index 0 of 5 reads "1/5"; the view is hidden when the
     * indicator is disabled.
     */
    private fun updateIndicator(currentIndex: Int, total: Int) {
        getViewBinding().indicator.setGoneIf(!indicatorEnabled)
        if (indicatorEnabled) {
            getViewBinding().indicator.text = "$currentIndex/$total"
        }
    }

    /**
     * A null or empty nickname clears the text, so a previous page's credit never stays on screen.
     */
    private fun updateAuthInfo(authName: String?) {
        if (authName.isNullOrEmpty()) {
            getViewBinding().userNickname.text = ""
        } else {
            getViewBinding().userNickname.text = "${authName}通过认证提供"
        }
    }

    /**
     * Target for Glide's file download; it only passes the finished file on to FileResourceTarget.
     */
    class FileTarget : FileResourceTarget() {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            super.onResourceReady(resource, transition)
        }
    }

    override fun moduleTag(): String = "shoes"
    /**
     * Both back and the close button go through finish, so every exit plays the fade animation.
     */
    override fun onBackPressed() {
        finish()
    }
}
