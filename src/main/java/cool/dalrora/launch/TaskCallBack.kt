/*
 * No-argument callback, the type taken by ITask.setCallBack.
 */
package cool.dalrora.launch

interface TaskCallBack {
    fun call()
}
