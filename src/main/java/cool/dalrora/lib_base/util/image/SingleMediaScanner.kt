/*
 * Asks the system media scanner to index one file path and reports back. The constructor connects,
 * the scan starts once the connection is up, and completion disconnects before notifying the
 * listener.
 */
package cool.dalrora.lib_base.util.image

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

class SingleMediaScanner(context: Context?, private val path: String , private val listener: ScanListener?) : MediaScannerConnection.MediaScannerConnectionClient {


  /**
   * Declared before the init block, so the connection exists when connect() runs.
   */
  private val connection: MediaScannerConnection = MediaScannerConnection(context,this)

  init {
    connection.connect()
  }

  // uri is null when the scan fails
  override fun onScanCompleted(path: String, uri: Uri?) {
    // Runs whether or not the scan succeeded, so the listener is always told once.
    connection.disconnect()
    listener?.onScanFinish()
  }

  override fun onMediaScannerConnected() {
    connection.scanFile(path, null)
  }

  interface ScanListener {
    fun onScanFinish()
  }
}
