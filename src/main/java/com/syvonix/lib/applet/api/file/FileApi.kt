package com.syvonix.lib.applet.api.file

import android.content.Context
import android.system.Os
import android.util.Base64
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.appletdir.AppletStoreDirProvider
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.appletdir.AppletUsrDirProvider
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.network.CertDecoder
import com.syvonix.lib.applet.utils.FileUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import kotlin.random.Random

/**
 * Holds descriptor state per instance, so a descriptor from one FileApi is unknown to any other
 * instance built on a different Host.
 */
class FileApi(private val host: Host) {

    /**
     * Path classifiers used to restrict each operation to the virtual roots it may touch.
     */
    companion object {
        fun isStorePath(path: String): Boolean {
            return path == "finfile://store" || path.startsWith("finfile://store/") ||
                    path.startsWith("finfile://store_")
        }

        /**
         * Works like the store check; the underscore form uses the "tmp_" prefix, not "temp_".
         */
        fun isTempPath(path: String): Boolean {
            return path == "finfile://temp" || path.startsWith("finfile://temp/") ||
                    path.startsWith("finfile://tmp_")
        }

        /**
         * Only the usr root is writable: write, read and both truncates accept nothing else.
         */
        fun isUsrPath(path: String): Boolean {
            return path == "finfile://usr" || path.startsWith("finfile://usr/")
        }

        /**
         * Whether a local file lies in the applet's own folders (its usr, temp and store folders or
         * its package), not in the host's or another applet's files.
         */
        fun isAppletFile(context: Context, appConfig: AppConfig, file: File): Boolean {
            val dirs = AppletUsrDirProvider.createByAppConfig(context, appConfig).getDirsForRead() +
                    AppletTempDirProvider.createByAppConfig(context, appConfig).getDirsForRead() +
                    AppletStoreDirProvider.createByAppConfig(context, appConfig).getDirsForRead() +
                    File(appConfig.getMiniAppSourcePath(context))
            return dirs.any { file.canonicalFile.startsWith(it.canonicalFile) }
        }
    }

    // 已打开的文件，按fd索引；
    private val fileDescriptors = HashMap<String, OpenFile>()

    /**
     * Accepts exactly the twelve flag strings listed. Every other flag makes openFile fail with
     * "invalid flag" before any file is touched.
     */
    private fun isValidFlag(flag: String): Boolean {
        return when (flag) {
            "a", "r", "w",
                    "a+", "as", "ax",
                    "r+", "w+", "wx",
                    "as+", "ax+", "wx+",
            -> true
            else -> false
        }
    }

    /**
     * Returns null for unknown names, which makes writeFile fail with "invalid coding". The UCS-2
     * and UTF-16 spellings all map to little-endian UTF-16, and the other accepted names go
     * through Charset.forName.
     */
    private fun resolveCharset(encoding: String): Charset? {
        return when(encoding) {
            "ascii", "latin1", "utf8", "utf-8" -> Charset.forName(encoding)
            "ucs2", "ucs-2", "utf16le", "utf-16le" -> Charsets.UTF_16LE
            else -> null
        }
    }

    /**
     * An empty result means the virtual path has no local mapping. Callers treat that as
     * "permission denied" or "no such file", depending on the operation.
     */
    private fun getLocalPath(path: String): String {
        return host.appConfig.getLocalFileAbsolutePath(host.activity, path)
    }

    /**
     * Releases a descriptor created by openFile.
     */
    private fun close(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        // The entry is removed before the handle is closed, so the descriptor becomes unusable
        // even if close throws. A second close on the same fd reports "bad file descriptor".
        val openFile = fileDescriptors.remove(fd)
        if (openFile == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            try {
                openFile.randomAccessFile?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true to apiOk(event)
        }
    }

    /**
     * Unlike read and write, fstat accepts descriptors opened on usr, temp or store paths. It
     * stats the cached localPath instead of resolving the path again.
     */
    private fun getFileStats(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val openFile = fileDescriptors[fd]
        if (openFile == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            val finFilePath = openFile.finFilePath
            // openFile only stores these three kinds of path, so the permission-denied branch is
            // reached only if a classifier changes between open and fstat.
            if (isUsrPath(finFilePath) ||
                    isTempPath(finFilePath) ||
                    isStorePath(finFilePath)
            ) {
                return true to apiOk(event).apply {
                    this.putOpt("stats", buildStats(openFile.localPath))
                }
            } else {
                return false to apiFail(event, "permission denied")
            }
        }
    }

    /**
     * Truncates through a descriptor, using the virtual path saved at open time. The open flag is
     * not checked, so even a descriptor opened with "r" can truncate here, because this code opens
     * its own read-write handle.
     */
    private fun truncateFile(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val length = param.optLong("length")
        val openFile = fileDescriptors[fd]
        if (openFile == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            // optLong gives 0 when "length" is absent, so a missing length empties the file.
            if (length < 0) {
                return false to apiFail(event, "illegal length \"$length\"")
            }
            val finPath = openFile.finFilePath
            // Only usr files may be resized; temp and store paths get "permission denied".
            if (isUsrPath(finPath)) {
                val localPath = getLocalPath(finPath)
                if (localPath.isEmpty()) {
                    return false to apiFail(event, "permission denied, open $finPath")
                }
                val visualFile = File(localPath)
                // A missing parent and a missing file produce the same "no such file" message.
                if (visualFile.parentFile?.exists() == true) {
                    if (visualFile.exists()) {
                        if (!visualFile.isDirectory) {
                            try {
                                // setLength shrinks or grows the file to exactly "length" bytes. A
                                // separate handle is used and closed by use, so the descriptor's
                                // own handle and its file pointer are not touched.
                                RandomAccessFile(visualFile, "rw").use { it.setLength(length) }
                                return true to apiOk(event)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Only a full-device IOException gets its own message. Every other
                                // failure falls through to the generic apiFail below.
                                if (e is IOException && e.message?.contains("No space left on device") == true) {
                                    return false to apiFail(
                                        event,
                                        "the maximum size of the file storage limit is exceeded"
                                    )
                                }
                            }
                            return false to apiFail(event)
                        } else {
                            return false to apiFail(
                                event,
                                "illegal operation on a directory, open \"$finPath\""
                            )
                        }
                    } else {
                        return false to apiFail(event, "no such file or directory, open $finPath")
                    }
                } else {
                    return false to apiFail(event, "no such file or directory, open $finPath")
                }
            } else {
                return false to apiFail(event, "permission denied, open $finPath")
            }
        }
    }

    /**
     * Stats a virtual path, which may name a bundled package entry or a real file, and returns one
     * stats object or, when recursive, a flat array of entries.
     */
    private fun statFile(event: String, param: JSONObject): Pair<Boolean, JSONObject>  {
        val path = param.optString("path")
        val recursive = param.optString("recursive", "")
        // Any value except "false", "null" or empty counts as recursive. A JSON true reaches here
        // as "true" through optString, and so does a missing key turned into "".
        val booleanRecursive = !(recursive == "false" || recursive == "null" || !recursive.isNotEmpty())
        // Package entries take priority. A null result, meaning not a package path or a failure
        // while reading it, falls through to the local file lookup.
        val res = statPackageEntry(event, path, booleanRecursive)
        if (res != null) {
            return true to res
        }
        // Unlike the descriptor operations, stat applies no usr, temp or store check; any path
        // that getLocalPath maps into the applet's own folders is allowed.
        val localPath = getLocalPath(path)
        if (localPath.isEmpty() || !isAppletFile(host.activity, host.appConfig, File(localPath))) {
            return false to apiFail(event, "permission denied, open $path")
        }
        val file = File(localPath)
        if (!file.exists()) {
            return false to apiFail(event, "no such file or directory $path")
        }
        val result = apiOk(event)
        // A recursive stat of a plain file, or a non-recursive stat of a directory, returns a
        // single stats object.
        if (booleanRecursive && file.isDirectory) {
            val jsonArray = JSONArray()
            val jsonObject = JSONObject()
            jsonObject.put("path", "/")
            jsonObject.put("stats", buildStats(localPath))
            jsonArray.put(jsonObject)
            // The root is listed as "/", while the child entries have paths relative to the
            // directory with no leading slash, for example "a/b.txt".
            val list = collectFileEntries(file, localPath)
            for (i in 0 until list.length()) {
                jsonArray.put(list.get(i))
            }
            result.putOpt("stats", jsonArray)
        } else {
            result.putOpt("stats", buildStats(localPath))
        }
        return true to result
    }

    /**
     * Path-based twin of truncateFile: it reads "filePath" from the request, needs no open
     * descriptor and makes the same usr-only, parent-exists, not-a-directory checks.
     */
    private fun truncateByPath(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val finPath = param.optString("filePath")
        val length = param.optLong("length")
        if (length < 0) {
            return false to apiFail(event, "illegal length \"$length\"")
        }
        if (isUsrPath(finPath)) {
            val localPath = getLocalPath(finPath)
            if (localPath.isEmpty()) {
                return false to apiFail(event, "permission denied, open $finPath")
            }
            val visualFile = File(localPath)
            if (visualFile.parentFile?.exists() == true) {
                if (visualFile.exists()) {
                    if (!visualFile.isDirectory) {
                        try {
                            RandomAccessFile(visualFile, "rw").use { it.setLength(length) }
                            return true to apiOk(event)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (e is IOException && e.message?.contains("No space left on device") == true) {
                                return false to apiFail(
                                    event,
                                    "the maximum size of the file storage limit is exceeded"
                                )
                            }
                        }
                        return false to apiFail(event)
                    } else {
                        return false to apiFail(
                            event,
                            "illegal operation on a directory, open \"$finPath\""
                        )
                    }
                } else {
                    return false to apiFail(event, "no such file or directory, open $finPath")
                }
            } else {
                return false to apiFail(event, "no such file or directory, open $finPath")
            }
        } else {
            return false to apiFail(event, "permission denied, open $finPath")
        }
    }

    /**
     * Writes decoded "data" to an open usr file. Offset and length take part only for "binary"
     * data, and the start point depends on the open flag and on "position".
     */
    private fun writeFile(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val data = param.optString("data")
        val offset = param.optLong("offset")
        val length = param.optLong("length")
        val encoding = param.optString("encoding")
        val position = param.optLong("position")
        val openFile = fileDescriptors[fd]
        if (openFile == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            if (offset < 0) {
                return false to apiFail(event, "The value of \"offset\" is out of range.")
            }
            if (length < 0) {
                return false to apiFail(event, "The value of \"length\" is out of range.")
            }
            if (position < 0) {
                return false to apiFail(event, "The value of \"position\" is out of range.")
            }

            val finPath = openFile.finFilePath
            if (isUsrPath(finPath)) {
                val localPath = getLocalPath(finPath)
                if (localPath.isEmpty()) {
                    return false to apiFail(event, "permission denied")
                }
                val visualFile = File(localPath)
                if (visualFile.parentFile?.exists() != true) {
                    return false to apiFail(event, "no such file or directory, write $finPath")
                }
                if (visualFile.isDirectory) {
                    return false to apiFail(
                        event,
                        "illegal operation on a directory, write \"$finPath\""
                    )
                }
                // Decodes the data before the flag check, so a bad encoding is reported even on an
                // "r" descriptor.
                val byteArray = try { when (encoding) {
                    "base64" -> {
                        Base64.decode(data, Base64.NO_WRAP)
                    }
                    "binary" -> {
                        // "binary" data also arrives as base64, then offset and length select a
                        // slice. For example, 10 decoded bytes with offset 2 and length 5 write
                        // bytes 2 through 6. With length 0, bytes 2 through 9 are written.
                        val array = Base64.decode(data, Base64.NO_WRAP)
                        // An offset equal to the decoded size already fails; 10 bytes with offset
                        // 10 is out of range.
                        if (array.size <= offset ) {
                            return false to apiFail(event, "the value of \"offset\" is out of range")
                        }
                        if (length > 0) {
                            if (array.size - offset < length) {
                                return false to apiFail(event, "the value of \"length\" is out of range")
                            }
                            array.drop(offset.toInt()).take(length.toInt()).toByteArray()
                        } else {
                            array.drop(offset.toInt()).toByteArray()
                        }
                    }
                    "hex" -> {
                        CertDecoder.hexToBytes(data)
                    }
                    else -> {
                        val charset = resolveCharset(encoding)
                            ?: return false to apiFail(event, "invalid coding $encoding")
                        data.toByteArray(charset)
                    }
                } } catch (e: Exception) {
                    e.printStackTrace()
                    return false to apiFail(event)
                }
                // Only the exact flag "r" is rejected. Every other flag opened a read-write handle
                // in OpenFile.
                if (openFile.flag == "r") {
                    return false to apiFail(event, "operation not permitted, write")
                }
                try {
                    // Append flags always seek to the current end of the file. Otherwise, a
                    // request without "position" writes at the handle's current pointer,
                    // continuing after the previous read or write on the same descriptor.
                    openFile.randomAccessFile?.let { accessFile ->
                        if (openFile.flag.startsWith("a")) {
                            accessFile.seek(visualFile.length())
                        } else if (param.has("position")) {
                            accessFile.seek(position)
                        }
                        // bytesWritten reports the size of the decoded array, because write either
                        // writes it all or throws.
                        accessFile.write(byteArray)
                    }
                    return true to apiOk(event).apply {
                        putOpt("bytesWritten", byteArray.size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false to apiFail(event)
                }
            } else {
                return false to apiFail(event, "permission denied")
            }

        }
    }

    fun openWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val open = openFile(event, param)
        if (open.first) {
            callback.onSuccess(open.second)
        } else {
            callback.onFail(open.second)
        }
    }

    fun readWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val read = readFile(event, param)
        if (read.first) {
            callback.onSuccess(read.second)
        } else {
            callback.onFail(read.second)
        }
    }

    fun statWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val stat = statFile(event, param)
        if (stat.first) {
            callback.onSuccess(stat.second)
        } else {
            callback.onFail(stat.second)
        }
    }

    fun truncateWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val truncate = truncateByPath(event, param)
        if (truncate.first) {
            callback.onSuccess(truncate.second)
        } else {
            callback.onFail(truncate.second)
        }
    }

    fun writeWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val write = writeFile(event, param)
        if (write.first) {
            callback.onSuccess(write.second)
        } else {
            callback.onFail(write.second)
        }
    }

    fun ftruncateWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val truncate = truncateFile(event, param)
        if (truncate.first) {
            callback.onSuccess(truncate.second)
        } else {
            callback.onFail(truncate.second)
        }
    }

    fun closeWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val close = close(event, param)
        if (close.first) {
            callback.onSuccess(close.second)
        } else {
            callback.onFail(close.second)
        }
    }

    /**
     * Opens the handle in its constructor, so OpenFile must only be built after openFile has made
     * the create, exists or truncate decision for the flag.
     */
    inner class OpenFile(val flag: String, val localPath: String, val finFilePath: String) {
        val randomAccessFile: RandomAccessFile?

        init {
            // Directories get no handle. Read and write reject directories before they would use a
            // null handle.
            randomAccessFile = if (File(localPath).isDirectory) {
                null
            } else {
                // Every flag except "r" opens the file read-write, which also creates it if it is
                // missing. A "w" or "wx" open of a new file therefore leaves an empty file on
                // disk.
                when (flag) {
                    "a", "w", "a+", "as", "ax", "r+", "w+", "wx", "as+", "ax+", "wx+" -> {
                        RandomAccessFile(localPath, "rw")
                    }
                    else -> {
                        RandomAccessFile(localPath, "r")
                    }
                }
            }
        }

    }


    /**
     * Checks the path root and the flag, applies the flag's rule on whether the file may or must
     * exist, then registers a new OpenFile under a fresh descriptor.
     */
    private fun openFile(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val finFilePath = param.optString("filePath")
        // The flag defaults to read-only "r" when absent.
        val flag = param.optString("flag", "r")
        if (isUsrPath(finFilePath) ||
                isTempPath(finFilePath) ||
                isStorePath(finFilePath)
        ) {
            if (isValidFlag(flag)) {
                val localPath = getLocalPath(finFilePath)
                if (localPath.isEmpty()) {
                    return false to apiFail(event, "no such file or directory, open $finFilePath")
                }
                val visualFile = File(localPath)
                if (visualFile.parentFile?.exists() == true) {
                    // Append flags create a missing file, read flags require an existing one, and
                    // w or w+ empties an existing file.
                    if (flag == "a" || flag == "as" || flag == "a+" || flag == "as+") {
                        if (!visualFile.exists()) {
                            visualFile.createNewFile()
                        }
                    } else if (flag == "r" || flag == "r+") {
                        if (!visualFile.exists()) {
                            return false to apiFail(
                                event,
                                "no such file or directory \"$finFilePath\""
                            )
                        }
                    } else if (flag == "w" || flag == "w+") {
                        if (!isUsrPath(finFilePath)) {
                            return false to apiFail(event, "permission denied, open $finFilePath")
                        }
                        if (visualFile.exists()) {
                            visualFile.writeBytes("".toByteArray())
                        }
                    } else if (visualFile.exists()) {
                        // The remaining flags (ax, ax+, wx, wx+) are exclusive creates, so they
                        // fail on any existing path.
                        return false to apiFail(
                            event,
                            "file already exists, open \"$finFilePath\""
                        )
                    }
                    // Loops until the random descriptor is unused, so an open never overwrites an
                    // existing entry in the table.
                    var fd = generateFd()
                    while (fileDescriptors.containsKey(fd)) {
                        fd = generateFd()
                    }
                    // Stores the resolved local path and the original virtual path. fstat uses the
                    // first, while read, write and ftruncate resolve the second again.
                    val openFile = OpenFile(flag, localPath, finFilePath)
                    fileDescriptors[fd] = openFile
                    return true to apiOk(event).apply { put("fd", fd) }
                } else {
                    return false to apiFail(event, "no such file or directory, open $finFilePath")
                }
            } else {
                return false to apiFail(event, "invalid flag \"$flag\"")
            }
        } else {
            return false to apiFail(event, "no such file or directory, open $finFilePath")
        }
    }

    /**
     * Reads up to "length" bytes from an open usr file into a new zero-filled buffer of
     * "arrayBufferLength" bytes, starting at index "offset". The whole buffer comes back
     * base64-encoded.
     */
    private fun readFile(event: String, param: JSONObject): Pair<Boolean, JSONObject> {
        val fd = param.optString("fd")
        val arrayBufferLength = param.optInt("arrayBufferLength")
        val offset = param.optInt("offset")
        val length = param.optInt("length")
        val position = param.optLong("position")
        val openFile = fileDescriptors[fd]
        if (openFile == null) {
            return false to apiFail(event, "bad file descriptor")
        } else {
            if (offset < 0) {
                return false to apiFail(event, "The value of \"offset\" is out of range.")
            }
            if (length < 0) {
                return false to apiFail(event, "The value of \"length\" is out of range.")
            }
            if (position < 0) {
                return false to apiFail(event, "The value of \"position\" is out of range.")
            }
            if (arrayBufferLength < 0) {
                return false to apiFail(event, "The value of \"arrayBufferLength\" is out of range.")
            }
            val finPath = openFile.finFilePath

            if (isUsrPath(finPath)) {
                val localPath = getLocalPath(finPath)
                if (localPath.isEmpty()) {
                    return false to apiFail(event, "permission denied")
                }
                val visualFile = File(localPath)
                if (visualFile.parentFile?.exists() == true) {
                    if (visualFile.isDirectory) {
                        return false to apiFail(
                            event,
                            "illegal operation on a directory, read \"$finPath\""
                        )
                    }
                    val flag = openFile.flag
                    // Readable flags are r, r+, a+, as+, ax+, w+ and wx+. Write-only flags such as
                    // "w" or "a" fail here.
                    if (!(flag == "a+" || flag == "ax+" || flag == "as+" ||
                                flag == "r+" || flag == "r" || flag == "w+" ||
                                flag == "wx+")
                    ) {
                        return false to apiFail(event, "operation not permitted, read")
                    }
                    // The sum is widened to Long so that two large Ints cannot overflow past the
                    // check. For example, arrayBufferLength 8 with offset 2 and length 4 passes
                    // and fills indexes 2 through 5.
                    if ((offset.toLong() + length) <= arrayBufferLength) {
                        try {
                            // The buffer is allocated from caller input before reading, which is
                            // why OutOfMemoryError is caught as well as Exception.
                            val buffer = ByteArray(arrayBufferLength)
                            val accessFile = openFile.randomAccessFile
                            return true to apiOk(event).apply {
                                // length == 0 时不读取
                                if (length == 0) {
                                    putOpt("bytesRead", 0)
                                    putOpt("base64", Base64.encodeToString(buffer, Base64.NO_WRAP))
                                } else {
                                    // Without "position", reading continues from the handle's
                                    // current pointer, which earlier reads and writes on the same
                                    // descriptor have moved.
                                    if (param.has("position") && accessFile != null) {
                                        accessFile.seek(position)
                                    }
                                    // At end of file, read returns -1, which is reported as 0
                                    // bytes read. The buffer is returned unchanged in that case.
                                    val bytesRead = accessFile?.read(buffer, offset, length) ?: -1
                                    val actualBytesRead = if (bytesRead != -1) bytesRead else 0
                                    putOpt("bytesRead", actualBytesRead)
                                    putOpt("base64", Base64.encodeToString(buffer, Base64.NO_WRAP))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return false to apiFail(event)
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            return false to apiFail(event)
                        }
                    } else {
                        return false to apiFail(
                            event,
                            "The value of \"length\" or \"offset\" is out of range."
                        )
                    }
                } else {
                    return false to apiFail(event, "no such file or directory, read $finPath")
                }
            } else {
                return false to apiFail(event, "permission denied")
            }
        }
    }

    /**
     * Builds a 16-character descriptor from characters of the source string chosen by
     * Random.nextInt, whose upper bound is exclusive. openFile retries until the value is not
     * already in the table.
     */
    private fun generateFd(): String {
        val source = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sort = StringBuilder()
        for (i in 0..15) {
            sort.append(source[Random.nextInt(0, 61)])
        }
        return sort.toString()
    }

    // ----------synchronization-apis----------//
    fun openSync(event: String, param: JSONObject): String {
        // Renames the result's "fd" key to "data" for the synchronous string response; failures
        // pass through unchanged.
        val result = openFile(event, param)
        if (result.second.has("fd")) {
            result.second.put("data", result.second.optString("fd"))
            result.second.remove("fd")
        }
        return result.second.toString()
    }

    /**
     * Builds a new response holding only errMsg and, on success, a "data" object with bytesRead
     * and base64. "data" is omitted when nothing was read successfully.
     */
    fun readSync(event: String, param: JSONObject): String {
        val result = readFile(event, param)
        val json = JSONObject()
        json.put("errMsg", result.second.opt("errMsg"))
        val data = JSONObject()
        if (result.second.has("bytesRead")) {
            data.put("bytesRead", result.second.opt("bytesRead"))
        }
        if (result.second.has("bytesRead")) {
            data.put("base64", result.second.opt("base64"))
        }
        if (!data.isEmpty()) {
            json.put("data", data)
        }
        return json.toString()
    }

    /**
     * Moves "stats" to "data", whether it holds a single object or a recursive array.
     */
    fun statSync(event: String, param: JSONObject): String {
        val result = statFile(event, param)
        if (result.second.has("stats")) {
            result.second.put("data", result.second.opt("stats"))
            result.second.remove("stats")
        }
        return result.second.toString()
    }

    fun truncateSync(event: String, param: JSONObject): String {
        val result = truncateByPath(event, param)
        return result.second.toString()
    }

    /**
     * On success, every field except errMsg, currently bytesWritten, ends up nested under "data".
     */
    fun writeSync(event: String, param: JSONObject): String {
        val result = writeFile(event, param)
        val json = JSONObject()
        json.put("errMsg", result.second.opt("errMsg"))
        // errMsg is removed first, so the emptiness check below is true exactly when the write
        // produced no other fields.
        result.second.remove("errMsg")
        if (!result.second.isEmpty()) {
            json.put("data", result.second)
        }
        return json.toString()
    }

    fun ftruncateSync(event: String, param: JSONObject): String {
        val result = truncateFile(event, param)
        return result.second.toString()
    }

    fun fstatWithCallback(event: String, param: JSONObject, callback: ICallback) {
        val stat = getFileStats(event, param)
        if (stat.first) {
            callback.onSuccess(stat.second)
        } else {
            callback.onFail(stat.second)
        }
    }

    /**
     * Returns whatever fields were filled before a failure; if Os.stat throws, the object is empty
     * rather than an error.
     */
    private fun buildStats(path: String): JSONObject {
        return JSONObject().also {
            try {
                // Os.stat gives st_atime and st_mtime in seconds, matching the seconds-based times
                // used for package entries.
                val stat = Os.stat(path)
                it.putOpt("mode", stat.st_mode)
                it.putOpt("size", stat.st_size)
                it.putOpt("lastAccessedTime", stat.st_atime)
                it.putOpt("lastModifiedTime", stat.st_mtime)
                val file = File(path)
                it.putOpt("isFile", file.isFile)
                it.putOpt("isDirectory", file.isDirectory)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns the package's nested "files" manifest into the same flat path and stats list that a
     * recursive local stat produces. Every entry shares one timestamp because the manifest has no
     * per-entry times.
     */
    private object StatsTreeBuilder {
        /**
         * The top-level object must have a "files" object; statPackageEntry calls this only after
         * checking that it does.
         */
        fun buildTree(jsonObject: JSONObject, timestamp: Long): JSONArray {
            val jsonArray = JSONArray()
            val jsonObject1 = JSONObject().put("path", "/")
            val statsTree = JSONObject()
            statsTree.put("mode", 16676)
            statsTree.put("size", 0)
            statsTree.put("lastAccessedTime", timestamp)
            statsTree.put("lastModifiedTime", timestamp)
            statsTree.put("isFile", false)
            statsTree.put("isDirectory", true)
            jsonArray.put(jsonObject1.put("stats", statsTree))
            // A node that has "files" is a directory: it is emitted itself, then its children are
            // walked depth-first with "/name" added to the prefix. Any other node is a file and
            // must carry an int "size".
            fun appendEntries(prefix: String, jsonObject3: JSONObject) {
                if (jsonObject3.has("files")) {
                    val tree = JSONObject()
                            .put("mode", 16676)
                            .put("size", 0)
                            .put("lastAccessedTime", timestamp)
                            .put("lastModifiedTime", timestamp)
                            .put("isFile", false)
                            .put("isDirectory", true)
                    jsonArray.put(JSONObject().put("path", prefix).put("stats", tree))
                    // getJSONObject throws on a child that is not an object. The exception escapes
                    // to statPackageEntry, whose catch turns the whole stat into a local-disk
                    // lookup.
                    val files = jsonObject3.getJSONObject("files")
                    val fileKeys = files.keys()
                    while (fileKeys.hasNext()) {
                        val key = fileKeys.next()
                        val key1 = "$prefix/$key"
                        val value = files.getJSONObject(key)
                        appendEntries(key1, value)
                    }
                } else {
                    // getInt throws when a file node lacks "size". That ends in the same fallback
                    // as a malformed child.
                    val tree = JSONObject()
                            .put("mode", 33060)
                            .put("size", jsonObject3.getInt("size"))
                            .put("lastAccessedTime", timestamp)
                            .put("lastModifiedTime", timestamp)
                            .put("isFile", true)
                            .put("isDirectory", false)
                    jsonArray.put(JSONObject().put("path", prefix).put("stats", tree))
                }
            }
            // Top-level names become "/name", so entries read like "/img", then "/img/a.png",
            // under the "/" root added above.
            val files = jsonObject.getJSONObject("files")
            val fileNames = files.keys()
            while (fileNames.hasNext()) {
                val key = fileNames.next()
                val prefix = "/$key"
                appendEntries(prefix, files.getJSONObject(key))
            }
            return jsonArray
        }

    }


    fun closeSync(event: String, param: JSONObject): String {
        val result = close(event, param)
        return result.second.toString()
    }

    fun fstatSync(event: String, param: JSONObject): String {
        val result = getFileStats(event, param)
        if (result.second.has("stats")) {
            result.second.put("data", result.second.opt("stats"))
            result.second.remove("stats")
        }
        return result.second.toString()
    }

    /**
     * Returns null whenever the path is not a package entry or the manifest cannot be read or
     * parsed, letting statFile fall back to the disk. The third parameter carries the recursive
     * flag.
     */
    private fun statPackageEntry(event: String, path: String, optString: Boolean): JSONObject? {
        try {
            val packageInfoStr = FileUtils.getPackageInfo(host, path)
            // A null relative path or package file path means the path is not inside the package;
            // both return null without touching JSON.
            val relativeFilePath = FileUtils.getRelativePath(host.activity, path, host.appConfig) ?: return null
            val absolutePath = FileUtils.getPackageFilePath(host, relativeFilePath)?: return null
            val file = File(absolutePath)
            // Converts the package file's modification time from milliseconds to seconds; every
            // returned time uses this one value.
            val unifyMTime = file.lastModified() / 1000

            val failJson = apiOk(event)
            // Parsing the manifest string throws on bad JSON, and the catch below turns that into
            // null.
            val jsonObject = JSONObject(packageInfoStr)

            // 是目录
            if (jsonObject.has("files")) {
                if (optString) {
                    val jsonArray = StatsTreeBuilder.buildTree(jsonObject, unifyMTime)
                    failJson.putOpt("stats", jsonArray)
                } else {
                    val statsObject = JSONObject()
                    statsObject.putOpt("mode", 16676)  // 040444 dr--r--r--
                    statsObject.putOpt("size", 0)
                    statsObject.putOpt("lastAccessedTime", unifyMTime)
                    statsObject.putOpt("lastModifiedTime", unifyMTime)
                    statsObject.putOpt("isFile", false)
                    statsObject.putOpt("isDirectory", true)
                    failJson.putOpt("stats", statsObject)
                }
            } else { // 是文件
                val statsObject = JSONObject()
                statsObject.putOpt("mode", 33060) // 0100444 -r--r--r--
                statsObject.putOpt("size", jsonObject.opt("size"))
                statsObject.putOpt("lastAccessedTime", unifyMTime)
                statsObject.putOpt("lastModifiedTime", unifyMTime)
                statsObject.putOpt("isFile", true)
                statsObject.putOpt("isDirectory", false)
                failJson.putOpt("stats", statsObject)
            }
            return failJson
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Walks a local directory depth-first and returns only regular files; subdirectories add their
     * contents but no entry of their own.
     */
    private fun collectFileEntries(file: File, basePath: String): JSONArray {
        val jsonArray = JSONArray()
        if (file.isDirectory) {
            // listFiles returns null on an I/O error, which the safe call turns into an empty
            // contribution rather than a failure.
            file.listFiles()?.forEach { subFile ->
                val subJsonArray = collectFileEntries(subFile, basePath)
                for (i in 0 until subJsonArray.length()) {
                    jsonArray.put(subJsonArray.get(i))
                }
            }
        } else {
            val entryJsonObject = JSONObject()
            // Removes the base directory and its separator. For example, base "/data/x" and file
            // "/data/x/a/b.txt" give "a/b.txt".
            val relativePath = file.absolutePath.substring(basePath.length + 1)
            entryJsonObject.putOpt("path", relativePath)
            entryJsonObject.putOpt("stats", buildStats(file.absolutePath))
            jsonArray.put(entryJsonObject)
        }
        return jsonArray
    }

}
