/*
 * Builds ready-made Intents for app-level actions: opening an app's settings details page,
 * launching a named component or a package's launcher entry, installing an APK file, sharing plain
 * text and uninstalling a package. Every method only constructs or looks up an Intent and never
 * starts an activity, so callers pass the result to startActivity themselves. Several results
 * carry FLAG_ACTIVITY_NEW_TASK so that they can be started from a non-Activity Context.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import java.io.File

object AppIntents {

    @JvmStatic
    fun getAppDetailsIntent(mContext: Context): Intent {
        val localIntent = Intent()
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The settings details screen identifies the app by a package-scheme URI whose opaque part
        // is this Context's own package name.
        localIntent.data = Uri.fromParts("package", mContext.packageName, null)
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return localIntent
    }

    @JvmStatic
    fun appDetailsIntentForPackage(
        packageName: String?
    ): Intent {
        val localIntent = Intent()
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        localIntent.data = Uri.fromParts("package", packageName, null)
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return localIntent
    }

    @JvmStatic
    fun appDetailsIntent(
        packageName: String
    ): Intent {
        // Targets the same settings screen as the two methods above, but parses a "package:"
        // string instead of using Uri.fromParts, and adds no flags.
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:$packageName"));
    }

    @JvmStatic
    fun activityIntent(
        packageName: String?,
        className: String?
    ): Intent {
        return activityIntent(packageName, className, null)
    }

    @JvmStatic
    fun activityIntent(
        packageName: String?,
        className: String?,
        bundle: Bundle?
    ): Intent {
        val result = Intent(Intent.ACTION_VIEW)
        // Extras are copied only when a bundle is given; the two-argument overload always passes
        // null.
        if (bundle != null)
            result.putExtras(bundle)
        // The !! operators throw NullPointerException when either name is null, so both must be
        // set despite the nullable parameter types.
        result.setComponent(ComponentName(packageName!!, className!!))
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return result
    }

    @JvmStatic
    fun apkInstallIntent(
        context: Context?,
        filePath: String?
    ): Intent? {
        val file = File(filePath)
        // Returns null rather than an Intent when nothing exists at filePath.
        if (!file.exists())
            return null
        val installIntent = Intent(Intent.ACTION_VIEW)
        val uri = FileUtils.getFileUri(context!!, file)
        // Assigning flags replaces any earlier ones, so this assignment must come before the
        // addFlags calls below or the URI grants would be lost.
        installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 (N) these grants let the activity that handles the install open the URI
            // returned by FileUtils.getFileUri.
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        installIntent.setDataAndType(
            uri,
            "application/vnd.android.package-archive"
        )

        return installIntent
    }

    @JvmStatic
    fun launchIntentForPackage(
        context: Context,
        packageName: String
    ): Intent? {
        // Null when the package has no launchable activity or is not installed.
        return resolveLaunchIntent(context, packageName)
    }

    @JvmStatic
    fun shareTextIntent(
        info: String?
    ): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, info)
        return intent
    }

    @JvmStatic
    fun uninstallIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun resolveLaunchIntent(
        context: Context,
        packageName: String
    ): Intent? {
        // Not @JvmStatic, so Java callers reach it through AppIntents.INSTANCE;
        // launchIntentForPackage is the static wrapper around this lookup.
        return context.packageManager.getLaunchIntentForPackage(packageName)
    }

}
