/*
 * Lists the NFC outcomes reported to the bridge. Each pairs the numeric errCode sent to the applet
 * with a string resource holding its message. toFailJson turns an entry into a response object:
 * the default builds a fail result and adds errCode. OK overrides it to build a success result
 * with errCode 0, because its msgRes of 0 names no string to load.
 */
package com.syvonix.lib.applet.api.nfc

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import org.json.JSONObject

/**
 * The codes are not in declaration order, so an entry must be found by its code value and not by
 * its ordinal.
 */
enum class NfcError(val code: Int, val msgRes: Int) {
    OK(0, 0) {
        override fun toFailJson(context: Context, event: String): JSONObject {
            return apiOk(event).put("errCode", 0)
        }
    },
    NOT_SUPPORTED(13000, R.string.fin_error_nfc_not_supported),
    IS_OFF(13001, R.string.fin_error_nfc_is_off),
    UNKNOWN_ERROR(13010, R.string.fin_error_nfc_unknown),
    USER_NOT_AUTHORIZED(13019, R.string.fin_error_user_not_authorized),
    INVALID_PARAMETER(13011, R.string.fin_error_invalid_parameter),
    PARSE_NDEF_MSG_FAILED(13012, R.string.fin_error_parse_ndef_msg_failed),
    DISCOVERY_ALREADY_STARTED(13021, R.string.fin_error_nfc_discovery_already_started),
    DISCOVERY_NOT_STARTED(13018, R.string.fin_error_nfc_discovery_not_started),
    TECH_ALREADY_CONNECTED(13022, R.string.fin_error_tech_already_connected),
    TECH_NOT_CONNECTED(13023, R.string.fin_error_tech_not_connected),
    TAG_NOT_DISCOVERED(13013, R.string.fin_error_nfc_tag_not_discovered),
    INVALID_TECH(13014, R.string.fin_error_invalid_tech),
    UNAVAILABLE_TECH(13015, R.string.fin_error_unavailable_tech),
    FUNCTION_NOT_SUPPORT(13024, R.string.fin_error_function_not_support),
    SYSTEM_INTERNAL_ERROR(13017, R.string.fin_error_system_internal_error),
    CONNECT_FAIL(13016, R.string.fin_error_connect_fail)
    ;

    open fun toFailJson(context: Context, event: String): JSONObject {
        // The message is a colon followed by the localized text. For example, IS_OFF gives a fail
        // result with ":" plus its string and errCode 13001.
        return apiFail(event, ":${context.getString(msgRes)}").put("errCode", code)
    }
}
