package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import java.util.UUID

/** A batch of events reported to the store, with the device, signed. */
data class PrivateReportReq(
    @SerializedName("record") val record: PrivateReportRecord,
    @SerializedName("exp") val exp: PrivateReportExp
) : BaseReq() {
    /** Makes it a new request (new id and time) and signs it again, for a retry. */
    fun resetData(sdkSecret: String, encryptionType: String) {
        setUuid(UUID.randomUUID().toString())
        setTimestamp(System.currentTimeMillis())
        generateSign(sdkSecret, encryptionType)
    }
}
