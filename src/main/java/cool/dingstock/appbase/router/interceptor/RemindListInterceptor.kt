package cool.dingstock.appbase.router.interceptor

/**
 * The reminder list is the user's own: it opens only for a signed-in user.
 */
class RemindListInterceptor : DcLoginInterceptor()
