/*
 * Base activity whose onCreate always calls decodeIntent right after the framework's own onCreate.
 */
package cool.dalrora.lib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class DcBaseActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass onCreate code placed after its super call sees state set in decodeIntent.
        decodeIntent()
    }
    open fun decodeIntent() {}
    abstract fun setupViewAndEvent()
}
