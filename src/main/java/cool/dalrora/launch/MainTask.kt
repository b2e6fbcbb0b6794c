/*
 * Task base that changes only one thing: it reports running on the main thread.
 */
package cool.dalrora.launch

abstract class MainTask: Task() {
    override fun isMainThread(): Boolean = true
}
