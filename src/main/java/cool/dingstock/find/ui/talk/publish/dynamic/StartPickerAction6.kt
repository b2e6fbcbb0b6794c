/*
 * Wraps the fragment's startPicker as a no-argument callback run on invoke.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

internal class StartPickerAction6(private val fragment: CircleDynamicEditFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.startPicker()
    }
}
