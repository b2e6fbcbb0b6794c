/*
 * Declares a class that takes a View but keeps no reference to it.
 */
package cool.dalrora.core.activity

import android.view.View

class ViewHolder(view: View)
