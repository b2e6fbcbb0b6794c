/*
 * The app's Application. onCreate hands the application to the base library, the image loader
 * (Fresco, behind SimpleImageView) and the task dispatcher, sets up the router with the app's root
 * handler (the generated routes and services load on first use), gives SmartRefreshLayout its
 * default header and footer, lets BaseDcApplication run the
 * module initializers, and then runs the registered SDK initializers, whose tasks are those of
 * startuptasks/, with the pre-init, init and post-init steps of the app-base and mPaaS initializers
 * around their init.
 */
package cool.dingstock.mobile

import app.login2.LoginRegistry
import app.sdk.SdkInitorRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.sankuai.waimai.router.Router
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cool.dalrora.launch.App
import cool.dingstock.appbase.app.BaseDcApplication
import cool.dingstock.appbase.app.SDKInitHelper
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.refresh.DcRefreshHeader
import cool.dingstock.appbase.router.handler.DcUriHandler
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.launch.TaskDispatcher
import cool.dingstock.lib_base.BaseLibrary
import moduleinit.ModuleInitializer

open class MobileApplication : BaseDcApplication() {

    override fun onCreate() {
        BaseLibrary.getInstance().init(this)
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        TaskDispatcher.init(this)
        Router.init(DcUriHandler(this))
        // A pull to refresh ends through the layout's header and a page loaded through the layout
        // through its footer, so every SmartRefreshLayout gets the app's header and the classic
        // footer. A footer turns load-more on: once the page has set its listeners, a layout with
        // no OnLoadMoreListener has it off again.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> DcRefreshHeader(context) }
        val loadMoreListener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.layout.post { if (loadMoreListener.get(layout) == null) layout.setEnableLoadMore(false) }
            ClassicsFooter(context)
        }
        super.onCreate()
        SDKInitHelper.preInitAll(this)
        SdkInitorRegistry.initAll(this, App.isMainProcess())
        SDKInitHelper.initAll(this, App.isMainProcess())
        SDKInitHelper.postInitAll(this)
        SdkInitorRegistry.createAll(this)
        // a session kept from an earlier start connects its user to IM as a sign-in does
        if (DcAccountManager.isLoggedIn()) IMHelper.initIM(done = {}, failure = {}, reset = {})
    }

    override fun initModuleInitor() {
        ModuleInitializer.initialize(this)
        LoginRegistry.registerLoginDelegate(this)
    }
}
