/*
 * Keeps a process-wide stack of Activity references and offers helpers to finish them, start new
 * ones and look up activities through the package manager. Activities enter only through
 * pushActivity and leave through removeActivity, finishActivityOrGoBack or finishAll. Most stack
 * operations dereference activityStack with !!, so pushActivity must run once before them.
 */
package app.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.util.Stack
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

object ActivityStack {
    /**
     * Created lazily by pushActivity and null until then; entries are nullable, and finishAll
     * skips null ones.
     */
    var activityStack: Stack<Activity?>? = null

    /**
     * 结束所有 Activity 并退出应用进程
     */
    @JvmStatic
    fun restartApp(context: Context) {
        try {
            // Finishing runs before exitProcess(0), which ends the process; an exception anywhere
            // is only printed, and the app keeps running.
            finishAll()
            val activityMgr = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加 Activity 到集合
     */
    @JvmStatic
    fun pushActivity(activity: Activity?) {
        if (activityStack == null)
            activityStack = Stack()
        activityStack?.add(activity)
    }

    /**
     * 移除指定的 Activity
     */
    @JvmStatic
    @JvmOverloads
    fun finishActivityOrGoBack(context: Context,goBack: Boolean = false) {
        // A non-Activity context fails this cast; the entry leaves the stack before onBackPressed
        // or finish runs, even if the activity stays alive.
        val activity = context as Activity
            removeActivity(activity)
            if(goBack)
                activity.onBackPressed()
            else
                activity.finish()
    }

    /**
     * 移除制定 Activity 类名的所有 Activity
     */
    @JvmStatic
    fun finishActivitiesOfClass(cls: Class<out Activity>) {
        // 遍历副本，结束时会从集合中移除
        for (activity in activityStack!!.toList()) {
            // Exact class equality, so subclasses of cls are left alone; a null entry makes
            // activity!! throw.
            if (activity!!.javaClass == cls) {
                finishActivityOrGoBack(activity)
            }
        }
    }

    /**
     * 从集合中获取顶部 Activity
     */
    @JvmStatic
    val topActivity: Activity?
        get() = activityStack?.lastOrNull()

    @JvmStatic
    @JvmOverloads
    fun finishTopActivityOrGoBack(goBack: Boolean = false) {
        // topActivity is the last pushed entry, or null on an empty stack. Unlike
        // finishActivityOrGoBack, this does not remove the activity from the stack.
        val activity = topActivity
        if(goBack)
            activity?.onBackPressed()
        else
            activity?.finish()
    }

    /**
     * 移除集合中的所有 Activity
     */
    @JvmStatic
    fun finishAll() {
        // Size is read once and finish is called oldest first; clear then empties the stack
        // whether or not each finish has completed.
        val activityStackSize = activityStack!!.size
        for (i in 0 until activityStackSize) {
            if (activityStack!![i] != null) {
                activityStack!![i]!!.finish()
            }
        }
        activityStack!!.clear()
    }

    /**
     * 获取指定包名的启动 Activity 类名
     */
    @JvmStatic
    fun getLauncherActivityName(ctx: Context, pckName: String): String {
        // Fallback when nothing matches: for pckName "a.b" the result is "no a.b". The first
        // launcher entry of that package wins.
        var activityName = "no $pckName"
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = ctx.packageManager.queryIntentActivities(resolveIntent, 0)
        for (info in apps) {
            if (info.activityInfo.packageName == pckName) {
                activityName = info.activityInfo.name
                break
            }
        }
        return activityName
    }

    /**
     * 判断 activity 是否存在
     */
    @JvmStatic
    fun isActivityAvailable(context: Context, packageName: String?, activityName: String?): Boolean {
        val intent = Intent()
        intent.setClassName(packageName!!, activityName!!)
        // 方法一：
        val resolveInfo1 = context.packageManager.resolveActivity(intent, 0)
        // All three lookups must succeed: each null resolve returns false, and the final query
        // must return a non-empty list.
        if (resolveInfo1 == null) return false
        // 方法二：
        val resolveInfo2 = intent.resolveActivity(context.packageManager)
        if (resolveInfo2 == null) return false
        // 方法三：
        val resolveInfo3 = context.packageManager.queryIntentActivities(intent, 0)
        return resolveInfo3 != null && resolveInfo3.size != 0
    }

    /**
     * 移除指定的 Activity
     */
    @JvmStatic
    fun removeActivity(activity: Activity?) {
        // Removes one occurrence only.
        if (activity != null && activityStack!!.contains(activity)) {
            activityStack?.remove(activity)
        }
    }

    /**
     * 启动 Activity 并等待返回结果
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityForResult(context: Activity, cls: Class<out Activity?>?, bundle: Bundle? = null, resultCode: Int) {
        // resultCode becomes the request code; since it follows the defaulted bundle, Kotlin
        // callers must name it to omit bundle.
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivityForResult(intent, resultCode)
    }

    /**
     * 启动一个 Activity 并传递参数 和 共享元素
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityWithTransition(
        context: Context,
        cls: Class<out Activity?>?,
        bundle: Bundle? = null,
        sharedElement: View?,
        transitionName: String?
    ) {
        val intent = Intent(context, cls)
        // context must be an Activity and both sharedElement and transitionName non-null, or this
        // line throws.
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, sharedElement!!, transitionName!!)
                .toBundle()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent, options)
    }

    /* 检查 Activity 是否正在结束或已销毁 */
    fun isFinishingOrDestroyed(activity: AppCompatActivity): Boolean {
        // Non-short-circuit or reads both properties.
        val flag = (activity.isFinishing or activity.isDestroyed)
        return flag
    }

    /**
     * 销毁顶部 Activity
     */
    @JvmStatic
    fun finishTopActivity() {
        // Passes goBack false, so finish is called and the entry stays in the stack.
        finishTopActivityOrGoBack()
    }

    /**
     * 移除指定的 Activity
     */
    @JvmStatic
    @JvmOverloads
    fun finishActivity(context: Context) {
        finishActivityOrGoBack(context)
    }

    /**
     * 启动 Activity 并等待返回结果
     */
    @JvmStatic
    fun startActivityForResultSimple(context: Activity, cls: Class<out Activity?>?, resultCode: Int) {
        startActivityForResult(context, cls, null, resultCode)
    }

    /**
     * 启动一个 Activity 并传递参数 和 共享元素
     */
    @JvmStatic
    fun startActivityWithTransitionSimple(
        context: Context,
        cls: Class<out Activity?>?,
        sharedElement: View?,
        transitionName: String?
    ) {
        startActivityWithTransition(context, cls, null, sharedElement, transitionName)
    }
}
