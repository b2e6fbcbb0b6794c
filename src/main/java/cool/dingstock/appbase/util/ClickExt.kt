/*
 * A tap listener in the short form the bp screens use (view.click { ... }): the same shake-proof
 * tap as setOnShakeProofClickListener.
 */
package cool.dingstock.appbase.util

import android.view.View

fun View.click(onClick: (View) -> Unit) = setOnShakeProofClickListener { onClick(it) }
