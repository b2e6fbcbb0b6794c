/*
 * Sends the SDK's log calls through an on/off switch and a minimum level. Each message that passes
 * goes next to LogDelegate's interceptor, and then to an IFLog backend with TAG_PREFIX and a colon
 * added to the tag. All settings live in one mutable FLogConfig, which init fills and
 * updateLogConfig changes, and that same instance is handed to the backend. Until init runs, the
 * backend is null and logging is off, so nothing is written. The rest of the object finds, exports
 * and zips the files in the configured log directory.
 */
package com.syvonix.lib.applet.modules.log

import android.content.Context
import android.widget.Toast
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.xlog.XLogLevel
import java.io.File
import java.io.FileFilter
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FLog {
  private const val LOG_DIR = "fino_log"
  private const val TAG_PREFIX = "miniprogram"
  private const val MAIN_PROCESS_PREFIX = "mainProcess"

  private var fLogConfig = FLogConfig()
  /**
   * The backend is chosen by the first init call; while it is null, messages that pass every check
   * are silently dropped.
   */
  private var delegate: IFLog? = null

  fun getLogLevel(): XLogLevel {
    return fLogConfig.logLevel
  }

  fun isEnableLog(): Boolean {
    return fLogConfig.enableLog
  }

  @JvmStatic
  @JvmOverloads
  fun d(tag: String, content: String?, e: Throwable? = null) {
    if (!isEnableLog()) {
      return
    }
    // A message passes only when the configured level is at or below DEBUG; e, i, v and w apply
    // the same test against their own level.
    if (getLogLevel() > XLogLevel.LEVEL_DEBUG) {
      return
    }
    val msg = getMsg(content, e)
    // The interceptor gets the tag without the prefix and a one-letter level; returning true stops
    // the message before it reaches the backend.
    if (LogDelegate.delegate.intercept("D", tag, msg)) {
      return
    }
    // For example, tag "net" reaches the backend as "miniprogram:net".
    delegate?.d("$TAG_PREFIX:$tag", msg)
  }

  @JvmStatic
  @JvmOverloads
  fun e(tag: String, content: String?, e: Throwable? = null) {
    if (!isEnableLog()) {
      return
    }
    if (getLogLevel() > XLogLevel.LEVEL_ERROR) {
      return
    }
    val msg = getMsg(content, e)
    if (LogDelegate.delegate.intercept("E", tag, msg)) {
      return
    }
    delegate?.e("$TAG_PREFIX:$tag", msg)
  }

  /**
   * Null content becomes empty text, and a throwable adds a newline and its stack trace. With both
   * null the result is empty, and FLogImpl drops it.
   */
  private fun getMsg(content: String?, e: Throwable? = null): String {
    val text = content ?: ""
    return if (e != null) {
      "$text\n${getStackTraceString(e)}"
    } else {
      text
    }
  }

  private fun getStackTraceString(tr: Throwable?): String {
    if (tr == null) {
      return ""
    }
    var t = tr
    // An UnknownHostException anywhere in the cause chain suppresses the whole trace, leaving only
    // the content text.
    while (t != null) {
      if (t is UnknownHostException) {
        return ""
      }
      t = t.cause
    }
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    tr.printStackTrace(pw)
    pw.flush()
    return sw.toString()
  }

  @JvmStatic
  @JvmOverloads
  fun i(tag: String, content: String?, e: Throwable? = null) {
    if (!isEnableLog()) {
      return
    }
    if (getLogLevel() > XLogLevel.LEVEL_INFO) {
      return
    }
    val msg = getMsg(content, e)
    if (LogDelegate.delegate.intercept("I", tag, msg)) {
      return
    }
    delegate?.i("$TAG_PREFIX:$tag", msg)
  }

  @JvmStatic
  @JvmOverloads
  fun v(tag: String, content: String?, e: Throwable? = null) {
    if (!isEnableLog()) {
      return
    }
    if (getLogLevel() > XLogLevel.LEVEL_VERBOSE) {
      return
    }
    val msg = getMsg(content, e)
    if (LogDelegate.delegate.intercept("V", tag, msg)) {
      return
    }
    delegate?.v("$TAG_PREFIX:$tag", msg)
  }

  @JvmStatic
  @JvmOverloads
  fun w(tag: String, content: String?, e: Throwable? = null) {
    if (!isEnableLog()) {
      return
    }
    if (getLogLevel() > XLogLevel.LEVEL_WARNING) {
      return
    }
    val msg = getMsg(content, e)
    if (LogDelegate.delegate.intercept("W", tag, msg)) {
      return
    }
    delegate?.w("$TAG_PREFIX:$tag", msg)
  }

  /**
   * 导出日志文件到指定目录
   * @param date 根据时间获取日志文件
   */
  internal fun exportLogFile(context: Context, appId: String? = null, date: Date? = null, exportDir: File): Boolean {
    // Every failure, including copy errors, ends as false. A toast appears only when the log
    // directory is unusable or the export path is a file.
    return try {
      val logPath = fLogConfig.logPath
      if (logPath.isNullOrEmpty()) {
        Toast.makeText(context, context.getString(R.string.fin_applet_log_dir_err), Toast.LENGTH_SHORT).show()
        return false
      }
      val logDir = File(logPath!!)
      if (!logDir.exists() || logDir.isFile) {
        Toast.makeText(context, context.getString(R.string.fin_applet_log_dir_err), Toast.LENGTH_SHORT).show()
        return false
      }
      if (!exportDir.exists()) {
        exportDir.mkdirs()
      }
      if (exportDir.isFile) {
        Toast.makeText(context, context.getString(R.string.fin_applet_output_dir_err), Toast.LENGTH_SHORT).show()
        return false
      }
      //mainProcess_{yyyyMMdd}.xlog或{appId}_{yyyyMMdd}.xlog
      val pid = if (appId.isNullOrEmpty()) MAIN_PROCESS_PREFIX else appId

      //导出特定日期日志文件
      if (date != null) {
        // With a date, only the single file named pid, an underscore, the date as yyyyMMdd and
        // .xlog is copied; if it is absent, the method returns false without a toast.
        val logFile = File(logDir, "${pid}_${SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date)}.xlog")
        if (!logFile.exists()) {
          return false
        }
        val exportLogFile = File(exportDir, logFile.name)
        // copyTo without overwrite throws when the target exists, so an earlier export is deleted
        // first.
        if (exportLogFile.exists()) {
          exportLogFile.delete()
        }
        logFile.copyTo(exportLogFile)
        return true
      } else {

        // Without a date, every file whose name starts with pid is copied; a null from listFiles
        // is treated as nothing to export.
        val filterLogFiles = logDir.listFiles(FileFilter { pathName ->
          return@FileFilter pathName.name.startsWith(pid)
        }) ?: emptyArray<File>()
        //等于空数组表示没有需要导出的日志文件
        if (filterLogFiles.isEmpty()) {
          return false
        }
        for (sourceLogFile in filterLogFiles) {
          val exportLogFile = File(exportDir, sourceLogFile.name)
          if (exportLogFile.exists()) {
            exportLogFile.delete()
          }
          sourceLogFile.copyTo(exportLogFile)
        }
        return true
      }
    } catch (e: Exception) {
      false
    }
  }

  /**
   * Returns the files starting with appId, when one is given, plus the main-process files in every
   * case. Returns null if the directory is unset, missing, a file, unreadable, or if listing
   * throws.
   */
  internal fun getLogFiles(appId: String? = null): Array<File>? {
    try {
      val logPath = fLogConfig.logPath
      if (logPath.isNullOrEmpty()) {
        return null
      }
      val logDir = File(logPath!!)
      if (!logDir.exists() || logDir.isFile) {
        return null
      }
      //mainProcess_{yyyyMMdd}.xlog或{appId}_{yyyyMMdd}.xlog
      return logDir.listFiles(FileFilter { pathName ->
        return@FileFilter (!appId.isNullOrEmpty() && pathName.name.startsWith(appId!!))
                || pathName.name.startsWith(MAIN_PROCESS_PREFIX)
      })
    } catch (e: Exception) {
      return null
    }
  }

  internal fun init(context: Context, appId: String?, finAppConfig: FinAppConfig) {
    fLogConfig.appId = appId
    fLogConfig.enableLog = finAppConfig.isEnableLog
    fLogConfig.enableXLogConsole = finAppConfig.isEnableXLogConsole
    fLogConfig.logLevel = finAppConfig.logLevel
    // A null or empty xLogDir falls back to LOG_DIR under the app's internal files directory.
    fLogConfig.logPath = if (finAppConfig.xLogDir.isNullOrEmpty()) {
      File(context.filesDir, LOG_DIR).absolutePath
    } else {
      finAppConfig.xLogDir
    }
    fLogConfig.logMaxAliveSec = finAppConfig.logMaxAliveSec

    // If the named class cannot be found, created or cast to IFLog, FLogImpl is used instead.
    if (delegate == null) {
      try {
        delegate = Class.forName("com.syvonix.mop.xlog.FLogXLogImpl").newInstance() as IFLog
      } catch (e: Exception) {
        delegate = FLogImpl()
      }
    }
    var initSuccess = delegate?.init(context.applicationContext, fLogConfig)
    // FLogImpl's init always returns true, so a false or null result can only come from the
    // reflectively loaded backend.
    if (delegate is FLogImpl || initSuccess == true) {
      return
    }
    delegate = FLogImpl()
    delegate?.init(context.applicationContext, fLogConfig)
    // After falling back to FLogImpl, the warning goes through w and is still subject to the
    // enable and level checks.
    w("Flog", context.getString(R.string.fin_xlog_downgrade))
  }

  internal fun updateLogConfig(
    context: Context,
    enableLog: Boolean,
    enableXLogConsole: Boolean,
    logLevel: XLogLevel,
    logDir: File,
    logMaxAliveSec: Long
  ) {
    // appId and the backend choice stay unchanged. Before init the backend is null, so only the
    // stored config changes.
    fLogConfig.enableLog = enableLog
    fLogConfig.enableXLogConsole = enableXLogConsole
    fLogConfig.logLevel = logLevel
    fLogConfig.logPath = logDir.absolutePath
    fLogConfig.logMaxAliveSec = logMaxAliveSec
    delegate?.updateConfig(context, fLogConfig)
  }

  internal fun zipCurrentAppLogFile(appId: String? = null, uploadZipFile: File): Boolean {
    return try {
      // Because getLogFiles always adds main-process files, the archive holds them even when appId
      // is given.
      val logFiles = getLogFiles(appId)
      if (logFiles.isNullOrEmpty()) {
        return false
      }
      return FileUtils3.zipFiles(uploadZipFile, logFiles.toList())
    } catch (e: Exception) {
      false
    }
  }
}
