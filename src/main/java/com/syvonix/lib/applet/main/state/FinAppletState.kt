/*
 * Defines the common contract for launch states, each of which exposes a name, together with a
 * lookup that turns any known concrete state into a fixed label string. The labels do not follow
 * the class names: RemoteAppletStarter reports as "FinAppletCryptDownloadState", and HostInitStage
 * reports as "FinAppletIdleState".
 */
package com.syvonix.lib.applet.main.state

import com.syvonix.lib.applet.main.download.CheckUpdateState
import com.syvonix.lib.applet.main.download.LocalAppletStarter
import com.syvonix.lib.applet.main.download.NormalDownloadState
import com.syvonix.lib.applet.main.download.OfflineDownloadState
import com.syvonix.lib.applet.main.download.ParallelDownloadState
import com.syvonix.lib.applet.main.download.PreloadDownloadState
import com.syvonix.lib.applet.main.download.PreloadStarter
import com.syvonix.lib.applet.main.download.ProcessStarter
import com.syvonix.lib.applet.main.download.ReloadStarter
import com.syvonix.lib.applet.main.download.RemoteAppletStarter
import com.syvonix.lib.applet.main.download.ResumeStarter
import com.syvonix.lib.applet.main.download.RestartStarter
import com.syvonix.lib.applet.main.launch.init.HostInitStage
import com.syvonix.lib.applet.main.launch.AppletInfoStage
import com.syvonix.lib.applet.main.launch.ColdStartState as ColdStartStage
import com.syvonix.lib.applet.main.launch.PageLaunchStage
import com.syvonix.lib.applet.main.launch.ServiceLoadStage
import com.syvonix.lib.applet.main.launch.ServiceReadyStage
import com.syvonix.lib.applet.main.launch.WindowDecorStage
import com.syvonix.lib.applet.main.result.ErrorPageState
import com.syvonix.lib.applet.main.result.FailureState
import com.syvonix.lib.applet.main.result.SuccessState
import com.syvonix.lib.applet.main.launch.state.ColdStartState
import com.syvonix.lib.applet.main.launch.state.HotStartState

interface FinAppletState {

    /**
     * Read by FinAppletStateManager, which logs it at construction and each time a new state is
     * stored.
     */
    val name: String

    companion object {
        /**
         * Matches with is-checks in order, so the first matching branch wins, and a class
         * extending another listed class must appear above its parent to get its own label. Any
         * implementation not listed throws a ClassCastException that names its class, so each new
         * state type needs a branch here.
         */
        fun getStateName(state: FinAppletState): String = when (state) {
            is CheckUpdateState -> "FinAppletCheckUpdateState"
            is RemoteAppletStarter -> "FinAppletCryptDownloadState"
            is LocalAppletStarter -> "FinAppletDirectDownloadState"
            is RestartStarter -> "FinAppletGetAppletInfoState"
            is ReloadStarter -> "FinAppletGetFrameworkInfoState"
            is ProcessStarter -> "FinAppletDownloadFrameworkState"
            is PreloadDownloadState -> "FinAppletUnzipFrameworkState"
            is PreloadStarter -> "FinAppletDownloadAppletState"
            is OfflineDownloadState -> "FinAppletUnzipAppletState"
            is ResumeStarter -> "FinAppletDownloadPackageState"
            is ParallelDownloadState -> "FinAppletUnzipPackageState"
            is NormalDownloadState -> "FinAppletNormalDownloadState"

            is HostInitStage -> "FinAppletIdleState"
            is AppletInfoStage -> "FinAppletHasCacheLaunchState"
            is PageLaunchStage -> "FinAppletPageLoadState"
            is ServiceLoadStage -> "FinAppletServiceLoadState"
            is ServiceReadyStage -> "FinAppletServiceReadyState"
            is WindowDecorStage -> "FinAppletServiceStartState"
            is ColdStartStage -> "FinGameServiceLoadState"
            is FailureState -> "FinAppletFailureState"
            is ErrorPageState -> "FinAppletPageFailureState"
            is SuccessState -> "FinAppletSuccessState"
            is ColdStartState -> "FinAppletColdStartState"
            is HotStartState -> "FinAppletHotStartState"

            else -> throw ClassCastException("请补全 when (state) 条件判断，state is ${state::class.java.name}")
        }
    }
}
