package cool.dingstock.appbase.exception

/**
 * Business error carried by every request stream: the server's (or the client's) code and a
 * message that can be shown to the user.
 */
class DcException(val code: Int, val msg: String) : Exception(msg) {

    constructor(e: Throwable) : this(-500, e.message ?: "")
}
