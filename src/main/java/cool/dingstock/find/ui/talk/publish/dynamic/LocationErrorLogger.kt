/*
 * Writes location lookup failures to the debug log, using an empty string when no message exists.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object LocationErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.d("location", it.localizedMessage.orEmpty())
    }

}
