/*
 * The pull-to-refresh header of the lab screens: the SmartRefresh classic header (arrow, state
 * text and time).
 */
package cool.dingstock.appbase.refresh

import android.content.Context
import com.scwang.smart.refresh.header.ClassicsHeader

class DcRefreshHeader(context: Context) : ClassicsHeader(context)
