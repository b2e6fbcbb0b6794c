/*
 * Callbacks a fragment gets when it really becomes visible to the user or stops being visible
 * (resume/pause, hide/show and the pager's user-visible hint together), with the first visible
 * time told apart from later ones.
 */
package cool.dingstock.appbase.mvp.lazy

interface IFragmentVisibility {

    /** Every time the fragment becomes visible. */
    fun onVisible() {}

    /** Every time the fragment stops being visible. */
    fun onInvisible() {}

    /** Only the first time the fragment becomes visible. */
    fun onVisibleFirst() {}

    /** Each visible time but the first. */
    fun onVisibleExceptFirst() {}

    fun isVisibleToUser(): Boolean
}
