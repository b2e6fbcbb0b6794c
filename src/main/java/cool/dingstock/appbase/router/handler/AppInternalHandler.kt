package cool.dingstock.appbase.router.handler

/**
 * The app's own links: passed on to the registered routes after the host is made the app's, as
 * CommonUriHandler does.
 */
class AppInternalHandler : CommonUriHandler()
