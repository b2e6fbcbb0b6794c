package cool.dingstock.appbase.router.interceptor

/**
 * Publishing needs a signed-in user.
 */
class PublishInterceptor : DcLoginInterceptor()
