/*
 * Holds the context the app's event tracking runs with; the start-up task hands it over once.
 * No tracking service is wired in this build, so nothing is sent anywhere.
 */
package app.userkeys

import android.content.Context

class TrackerHolder private constructor() {

    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        private val instance = TrackerHolder()

        @JvmStatic
        fun getInstance(): TrackerHolder = instance
    }
}
