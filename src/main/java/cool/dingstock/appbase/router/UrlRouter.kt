package cool.dingstock.appbase.router

/**
 * Opens a link from code that holds no context, as Router.open does.
 */
object UrlRouter {
    @JvmStatic
    fun open(link: String?) = Router.open(link)
}
