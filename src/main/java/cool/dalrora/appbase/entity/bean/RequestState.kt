/*
 * Models request progress as Success, Error, Empty or Loading, each overriding isGlobal.
 */
package cool.dalrora.appbase.entity.bean

sealed class RequestState(open var isGlobal: Boolean = false) {

    class Success(
        override var isGlobal: Boolean = false,
        val successTips: String? = ""
    ) :
        RequestState()

    /**
     * As a data class, Errors with equal fields compare equal, unlike the other states.
     */
    data class Error(
        val isRefresh: Boolean = false,
        val errorMsg: String? = "",
        override var isGlobal: Boolean = false,
    ) : RequestState()

    class Empty(override var isGlobal: Boolean = false, val isRefresh: Boolean = false) :
        RequestState()

    class Loading(override var isGlobal: Boolean = false) : RequestState()
}
