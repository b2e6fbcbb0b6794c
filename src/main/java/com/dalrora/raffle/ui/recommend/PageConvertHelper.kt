/*
 * What the recommend page's "all" click (PageAllClickListener) takes from its page: the context it
 * asks for a login with.
 */
package com.dalrora.raffle.ui.recommend

import android.content.Context

class PageConvertHelper(val context: Context)
