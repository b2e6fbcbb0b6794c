/*
 * Single no-argument callback an implementer receives when screen recording is requested.
 */
package cool.dingstock.bp.ui.listener

interface RequestScreenRecorderListener {
    fun onRequestScreenRecorder()
}
