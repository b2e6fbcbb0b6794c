/*
 * When invoked, calls the fragment's startPicker, as a no-argument callback.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

internal class StartPickerAction5(private val fragment: CircleDynamicEditFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.startPicker()
    }
}
