/*
 * Keeps one process-wide masked flag, read and written through two accessors.
 */
package cool.dalrora.monitor.ui.recommend.item

object MaskUtils {
    private var masked:Boolean = false
    fun isMasked():Boolean{
        return  masked
    }
    fun setMasked(masked: Boolean){
        this.masked = masked
    }
}
