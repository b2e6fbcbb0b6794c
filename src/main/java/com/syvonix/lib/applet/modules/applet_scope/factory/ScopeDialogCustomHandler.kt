/*
 * Lets a host app plug in a subclass that customizes the authorization dialog. getInstance builds
 * that subclass by reflection from a class name. The open query methods return defaults (hide
 * nothing, no custom view) for subclasses to override. allow and deny pass the user's decision on
 * through invokers that the dialog code assigns first; until they are assigned, both calls do
 * nothing.
 */
package com.syvonix.lib.applet.modules.applet_scope.factory

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * @desc 授权弹框自定义 处理入口，客户在该入口对授权弹窗进行修改、显示、关闭的操作
 *
 */
open class ScopeDialogCustomHandler{
    companion object{
        @JvmStatic
        fun getInstance(className: String?):ScopeDialogCustomHandler? {
            var handler:ScopeDialogCustomHandler? = null
            try {
                // A null or empty name returns null without trying reflection.
                handler = if (className.isNullOrEmpty()){
                    null
                }else {
                    // The named class needs a public no-argument constructor and must extend this
                    // class; a missing class, a failing constructor or a wrong type
                    // (ClassCastException) is caught, logged, and null is returned.
                    Class.forName(className).newInstance() as ScopeDialogCustomHandler
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "class $className error")
            }

            return handler
        }

        private const val TAG = "ScopeDialogCustomHandler"
    }


    /**
     * 是否隐藏小程序作用域 title、 description 部分的文案 默认false
     */
    open fun isHideTitleAndDescription(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean {
        return false;
    }

    /**
     * 是否隐藏授权按钮
     */
    open fun isHideButton(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean {
        return false;
    }


    /**
     * 是否隐藏地理位置 授权中的使用小程序/使用时授权/不允许
     */
    open fun isHideLocationScopeOption(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean {
        return false;
    }


    /**
     *  自定义模块内容布局 默认null
     */
    open fun onCustomView(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): View?{
        // The default of null means no custom view is supplied.
        return  null;
    }

    /**
     * 允许授权
     */
    @JvmOverloads
    fun allow(option: AppletScopeBean.Status? = null){
        // The isInitialized check avoids UninitializedPropertyAccessException when allow runs
        // before the invoker is set, so an early call is silently dropped.
        if (::allowInvoker.isInitialized) {
            allowInvoker.invoke(option)
        }
    }

    /**
     * 拒绝授权
     */
    fun deny(){
        if (::denyInvoker.isInitialized) {
            denyInvoker.invoke()
        }
    }

    /**
     * These are internal, so they are assigned inside this module, not by subclasses in other
     * modules.
     */
    internal lateinit var allowInvoker: (option: AppletScopeBean.Status?) -> Unit
    internal lateinit var denyInvoker: () -> Unit
}
