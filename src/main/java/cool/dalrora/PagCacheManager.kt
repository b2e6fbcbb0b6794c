/*
 * Downloads PAG animation files over HTTP, keeps them in a size-capped disk cache keyed by the MD5
 * of their URL, and loads them as PAGFile objects. init must run first: it sets cachePath and
 * opens the DiskCache, and later calls read both. getCachePagFile checks the cache, calls
 * downloadPag on a miss and waits for it, then reads value 0 of the entry into a PAGFile.
 * downloadPag streams the response body both into the cache entry and into a separate .pag file
 * under cachePath.
 */
package cool.dalrora

import android.content.Context
import android.os.Build
import android.os.Environment
import com.jakewharton.disklrucache.DiskLruCache as DiskCache
import cool.dingstock.lib_base.util.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.libpag.PAGFile

object PagCacheManager {

    /**
     * Stays null if opening fails in init; every use goes through ?., so writes are skipped and
     * lookups give null.
     */
    private var cache: DiskCache? = null

    var version: Int = 23011801

    lateinit var cachePath: String

    const val TAG = "PagCacheManager"

    private fun toHex(bs: ByteArray): String {
        val sb = StringBuilder()
        for (b in bs) {
            // Masking with 0xFF maps a signed byte to 0..255 before formatting, and single digits
            // get a leading zero, so each byte becomes exactly two characters: byte -1 gives "ff"
            // and byte 5 gives "05".
            val tmp = Integer.toHexString(0xFF and b.toInt())
            if (tmp.length == 1) {
                sb.append('0')
            }
            sb.append(tmp)
        }
        return sb.toString()
    }

    /**
     * md5摘要作为Tag
     */
    private fun md5(string: String): String {
        try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = instance.digest(string.toByteArray())
            return toHex(digest)
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable, the key falls back to the decimal String.hashCode of the URL.
            return string.hashCode().toString()
        }
    }

    fun init(context: Context) {
        try {
            cachePath = getPagDirectory(context)
            // Opens the cache with one value per entry and a limit of 200 MiB (209,715,200 bytes).
            // An IOException is only printed and leaves cache null.
            cache = DiskCache.open(File(cachePath), version, 1, (200 * 1024 * 1024).toLong())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * diskLruCache缓存目录
     */
    private fun getPagDirectory(context: Context): String {
        // From API 29 the directory is under the app's external cache dir and is not created here.
        // On older versions it is under shared external storage and mkdirs creates it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${context.getExternalCacheDir()?.absolutePath}/ExampleApp/pag"
        } else {
            val path =
                Environment.getExternalStorageDirectory().toString() + "/ExampleApp/pag"
            File(path).mkdirs()
            path
        }
    }

    /**
     * 下载PAG或到本地
     * 使用await保证当返回时下载完成
     */
    suspend fun downloadPag(pagUrl: String): Deferred<Boolean> {
        return withContext(Dispatchers.IO) {
            // withContext waits for its async child before it returns, so the download has already
            // finished when the Deferred is handed back, and await only reads its result.
            async(Dispatchers.Default) {
                val tag = md5(pagUrl)
                // Opens a write on this key. It is committed after the copy, or aborted in the
                // catch.
                val snapshot = cache?.edit(tag)
                var fos: FileOutputStream? = null
                var cacheOutputStream: OutputStream? = null
                var response: Response? = null
                try {
                    LogUtil.log("准备下载")
                    val localUrl = "$cachePath/$tag.pag"
                    // 输出流
                    fos = FileOutputStream(localUrl)
                    // 写入缓存
                    cacheOutputStream = snapshot?.newOutputStream(0)

                    val client = OkHttpClient.Builder().build()

                    val request = Request.Builder()
                        .url(pagUrl)
                        .header("user-agent", "okhttp/4.0.9")
                        .build()

                    response = client.newCall(request).execute()
                    // A non-success status is logged and thrown, so the catch below aborts the edit.
                    if (response.isSuccessful) {
                        LogUtil.log("请求结束")
                        LogUtil.log(response.headers.toString())
                    } else {
                        LogUtil.log("请求不成功")
                        throw IOException("请求不成功")
                    }
                    val cacheInputStream = response.body?.byteStream()
                    // 写入
                    if (cacheInputStream != null) {
                        val buffer = ByteArray(4096)
                        var count: Int
                        // Copies in 4 KB chunks until read returns -1 at the end of the stream,
                        // writing each chunk to both the cache entry and the local file.
                        while (cacheInputStream.read(buffer).also { count = it } > 0) {
                            cacheOutputStream?.write(buffer, 0, count)
                            fos.write(buffer, 0, count)
                        }
                        fos.close()
                        cacheOutputStream?.close()
                        cacheInputStream.close()
                    }
                    // 保存数据接口本身
                    snapshot?.commit()
                    // 刷盘
                    cache?.flush()
                    LogUtil.log("下载成功")
                    return@async true
                } catch (e: Exception) {
                    // Network and file errors from anything above land here; the pending edit is
                    // aborted and the result is false.
                    LogUtil.log("下载失败")
                    snapshot?.abort()
                    return@async false
                } finally {
                    fos?.close()
                    cacheOutputStream?.close()
                    response?.close()
                }
            }
        }
    }

    suspend fun getCachePagFile(pagUrl: String): PAGFile? {
        try {
            val tag = md5(pagUrl)
            var snapshot = cache?.get(tag)
            if (snapshot == null) {
                LogUtil.log("未缓存\t$pagUrl,需要下载")
                // On a miss the download is awaited and the cache is read once more; if the
                // download failed, the second get is still null and the method returns null.
                downloadPag(pagUrl).await()
                snapshot = cache?.get(tag)
            }
            if (snapshot != null) {
                LogUtil.log("从缓存中获取 Pag")
                val byteArray =
                    PAGFile.Load(snapshot.use { it.getInputStream(0)!!.readBytes() })
                return byteArray
            } else {
                LogUtil.log("未获取成功,返回null")
                return null
            }
        } catch (e: IOException) {
            return null
        }
    }
}
