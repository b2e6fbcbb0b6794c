/*
 * Single callback that hands its implementer a Long id for a jump.
 */
package cool.dingstock.bp.ui.listener

interface JumpListener {
    fun onJump(id: Long)
}
