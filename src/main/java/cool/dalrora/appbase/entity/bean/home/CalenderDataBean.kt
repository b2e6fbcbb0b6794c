/*
 * Calendar payload with mutable sections, an optional featured block and an isRefresh flag.
 */
package cool.dalrora.appbase.entity.bean.home

data class CalenderDataBean(
    var sections: List<HomeProductGroup>? = null,
    val featured: CalenderFeaturedEntity? = null,
    var isRefresh: Boolean = false,
)
