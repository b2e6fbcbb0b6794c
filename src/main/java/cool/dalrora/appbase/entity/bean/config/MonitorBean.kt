/*
 * Mutable record where every field defaults to null, so it can be built empty.
 */
package cool.dalrora.appbase.entity.bean.config

data class MonitorBean(var id: String? = null,
                       var name: String? = null,
                       var en: String? = null,
                       var iconUrl: String? = null,
                       var channels: ArrayList<ChannelBean>? = null,
                       var fixed: Boolean? = null)
{
    /**
     * Shallow copy: the result shares the same channels list.
     */
    fun javaCopy() = copy()

}
