/*
 * What the post editor releases when its page is destroyed. Nothing in this build keeps state on
 * the editor's behalf (the picker hands its result back and keeps nothing), so there is nothing to
 * free.
 */
package runtime

object AppContext {

    @JvmStatic
    fun release() {
    }
}
