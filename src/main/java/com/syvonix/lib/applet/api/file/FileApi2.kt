/*
 * Routes mini-program file events to two lazily created handlers. `fileModuleHandler` takes
 * path-based operations such as saving, reading, writing, directories, zip entries and file
 * picking. `fileDescriptorHandler` takes operations on opened descriptors, such as open, close,
 * read, write, truncate and stat. The sync `invoke` returns the handler's string directly. The
 * async `invoke` passes the callback on, and the handler reports through it. Activity results are
 * forwarded to `fileModuleHandler`, the same handler that receives `chooseFile` and
 * `openDocument`.
 */
package com.syvonix.lib.applet.api.file

import android.content.Intent
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class FileApi2(host: Host) : SyncApi(host.activity) {

    /**
     * Built on first descriptor-based event by handing the `FileApiInitializer` instance to
     * `lazy`.
     */
    private val fileDescriptorHandler: FileDescriptorHandler by lazy(FileApiInitializer(host))
    /**
     * Created on first path-based event with this API's context and the host.
     */
    private val fileModuleHandler: FileModuleHandler by lazy { FileModuleHandler(context, host) }

    /**
     * Sync names end in `Sync` and are served by the returning `invoke`. The rest are served by
     * the callback `invoke`. Some async names map to differently named handler methods, for
     * example `appendFile` to `writeFileInPlace` and `getFileInfo` to `getFileDigest`.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "saveFile",
            "removeSavedFile",
            "getFileInfo",
            "getSavedFileList",
            "getSavedFileInfo",
            "openDocument",
            "chooseFile",
            "fileToBase64",

            "writeFileSync",
            "writeFile",
            "readFileSync",
            "readFile",
            "access",
            "accessSync",
            "appendFile",
            "appendFileSync",
            "mkdir",
            "mkdirSync",
            "rmdir",
            "rmdirSync",
            "rename",
            "renameSync",
            "copyFile",
            "copyFileSync",
            "readdir",
            "readdirSync",
            "readZipEntry",
            "saveFileSync",
            "unlink",
            "unlinkSync",
            "unzip",

            "open",
            "openSync",
            "close",
            "closeSync",
            "stat",
            "statSync",
            "fstat",
            "fstatSync",
            "truncate",
            "truncateSync",
            "ftruncate",
            "ftruncateSync",
            "write",
            "writeSync",
            "read",
            "readSync"
        )
    }

    /**
     * Every call logs its event and full parameter object at debug level. Unmatched names return
     * an empty string instead of null.
     */
    override fun invoke(event: String, param: JSONObject): String {
        FLog.d("FileModule", "invoke(sync) event=$event param=$param")
        return when (event) {
            "writeFileSync" -> fileModuleHandler.writeFileSync(event, param)
            "readFileSync" -> fileModuleHandler.readFileSync(event, param).also {
                // The sync read result is also logged in full, in addition to the parameters
                // logged above.
                FLog.d("FileModule", "readFileSync result=$it")
            }
            "accessSync" -> fileModuleHandler.accessFileSync(event, param)
            "appendFileSync" -> fileModuleHandler.appendFileSync(event, param)
            "mkdirSync" -> fileModuleHandler.makeDirSync(event, param)
            "rmdirSync" -> fileModuleHandler.removeDirSync(event, param)
            "renameSync" -> fileModuleHandler.renameFileSync(event, param)
            "copyFileSync" -> fileModuleHandler.copyFileSync(event, param)

            "saveFileSync" -> fileModuleHandler.saveFileSync(event, param)
            "unlinkSync" -> fileModuleHandler.unlinkFileSync(event, param)
            "readdirSync" -> fileModuleHandler.readDirSync(event, param)

            "openSync" -> fileDescriptorHandler.openSync(event, param)
            "closeSync" -> fileDescriptorHandler.closeSync(event, param)
            "writeSync" -> fileDescriptorHandler.writeSync(event, param)
            "readSync" -> fileDescriptorHandler.readSync(event, param)
            "truncateSync" -> fileDescriptorHandler.truncateSync(event, param)
            "ftruncateSync" -> fileDescriptorHandler.ftruncateSync(event, param)
            "statSync" -> fileDescriptorHandler.statSync(event, param)
            "fstatSync" -> fileDescriptorHandler.fstatSync(event, param)
            else -> ""
        }
    }

    /**
     * The request code, result code, intent and callback are passed through unchanged, so matching
     * results to requests is up to the handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, iCallback: ICallback) {
        fileModuleHandler.handleActivityResult(requestCode, resultCode, intent, iCallback)
    }

    /**
     * Like the sync path, every call logs its event and parameters. Unmatched names end in
     * `onFail` with no payload.
     */
    override fun invoke(event: String, param: JSONObject, iCallback: ICallback) {
        FLog.d("FileModule", "invoke(async) event=$event param=$param")
        when (event) {
            "saveFile" -> {
                fileModuleHandler.saveFile(event, param, iCallback)
            }

            "chooseFile" -> {
                fileModuleHandler.chooseFile(event, param, iCallback)
            }
            "openDocument" -> {
                fileModuleHandler.openDocument(param, iCallback)
            }

            "removeSavedFile" -> {
                fileModuleHandler.removeSavedFile(event, param, iCallback)
            }

            "getFileInfo" -> {
                // `getFileInfo` is served by `getFileDigest`.
                fileModuleHandler.getFileDigest(event, param, iCallback)
            }

            "getSavedFileList" -> {
                fileModuleHandler.getSavedFileList(iCallback)
            }

            "getSavedFileInfo" -> {
                fileModuleHandler.getSavedFileInfo(param, iCallback)
            }
            "fileToBase64" -> {
                // `fileToBase64` is served by `readFileData`.
                fileModuleHandler.readFileData(param, iCallback)
            }
            "writeFile" -> {
                fileModuleHandler.writeFile(event, param, iCallback)
            }
            "readFile" -> {
                fileModuleHandler.readFile(event, param, iCallback)
            }
            "access" -> {
                fileModuleHandler.accessFile(event, param, iCallback)
            }
            "appendFile" -> {
                // `appendFile` is served by `writeFileInPlace`, not by a method named after
                // append.
                fileModuleHandler.writeFileInPlace(event, param, iCallback)
            }
            "mkdir" -> {
                fileModuleHandler.makeDir(event, param, iCallback)
            }
            "rmdir" -> {
                fileModuleHandler.removeDir(event, param, iCallback)
            }
            "rename" -> {
                fileModuleHandler.renameFile(event, param, iCallback)
            }
            "copyFile" -> {
                fileModuleHandler.copyFile(event, param, iCallback)
            }
            "readdir" -> {
                fileModuleHandler.readDir(event, param, iCallback)
            }
            "readZipEntry" -> {
                // `readZipEntry` is served by `readZipEntries`.
                fileModuleHandler.readZipEntries(event, param, iCallback)
            }
            "unlink" -> {
                fileModuleHandler.unlinkFile(event, param, iCallback)
            }
            "unzip" -> {
                fileModuleHandler.unzipFile(event, param, iCallback)
            }

            "open" -> {
                // Descriptor events from here down use the `WithCallback` variants, which mirror
                // the sync descriptor methods above.
                fileDescriptorHandler.openWithCallback(event, param, iCallback)
            }
            "close" -> {
                fileDescriptorHandler.closeWithCallback(event, param, iCallback)
            }
            "write" -> {
                fileDescriptorHandler.writeWithCallback(event, param, iCallback)
            }
            "read" -> {
                fileDescriptorHandler.readWithCallback(event, param, iCallback)
            }
            "truncate" -> {
                fileDescriptorHandler.truncateWithCallback(event, param, iCallback)
            }
            "ftruncate" -> {
                fileDescriptorHandler.ftruncateWithCallback(event, param, iCallback)
            }
            "stat" -> {
                fileDescriptorHandler.statWithCallback(event, param, iCallback)
            }
            "fstat" -> {
                fileDescriptorHandler.fstatWithCallback(event, param, iCallback)
            }
            else -> iCallback.onFail()
        }
    }

}
