/*
 * Tracks whether the user has accepted the privacy policy and shows the policy dialog. The flag is
 * read from ConfigStore once, cached in memory, and written back to the store on every change.
 * showPrivacyDialog wires the dialog to the caller's listener through an adapter, which turns each
 * link tap into onUrlClick with a fixed URL. An analytics event is logged when the dialog is
 * shown.
 */
package cool.dalrora.appbase.helper.config

import analytics.AnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.appbase.dialog.PrivacyPolicyDialog
import app.storage.DcConfigStore as ConfigStore

object PrivacyManager {
    const val USER_AGREEMENT_URL =
        "https://app.shop.example/browser/external?url=https%3A%2F%2Fh5.shop.example%2Faccount%2FuserAgreement"
    const val PRIVACY_URL = "https://app.shop.example/browser/external?url=https%3A%2F%2Fh5.shop.example%2FprivacyUrl"
    const val PERSONAL_INFORMATION_URL = "https://app.shop.example/browser/external?url=https%3A%2F%2Fh5.shop.example%2FpersonalInformationUrl"
    const val EXTERNAL_INFORMATION_URL = "https://app.shop.example/browser/external?url=https%3A%2F%2Fh5.shop.example%2FexternalInformationUrl"
    const val KEY_USER_AGREE_POLICY = "userAgreePolicy"

    /**
     * Null means not yet loaded. The first isPolicyAgreed call fills it from ConfigStore, and
     * later calls reuse it.
     */
    private var policyAgreed: Boolean? = null

    fun isPolicyAgreed(): Boolean {
        if (policyAgreed == null) {
            policyAgreed =
                ConfigStore.getInstance().getBoolean(KEY_USER_AGREE_POLICY)
        }
        // Comparing with true turns the nullable value into a plain Boolean, so a missing stored
        // value reads as false.
        return policyAgreed == true
    }

    /**
     * Updates the cache and the store together, so later isPolicyAgreed calls see the new value
     * without reading the store.
     */
    fun setPolicyAgreed(agreed: Boolean) {
        policyAgreed = agreed
        ConfigStore.getInstance().putBoolean(KEY_USER_AGREE_POLICY, agreed)
    }

    fun showPrivacyDialog(
        activity: AppCompatActivity,
        onPrivacyListener: OnPrivacyListener
    ) {
        // Each call builds a new dialog, and the activity is passed as both constructor arguments.
        val privacyDialog =
            PrivacyPolicyDialog(activity, activity)
        privacyDialog.setPrivacyListener(PrivacyListenerAdapter(onPrivacyListener))
        if (!privacyDialog.isShowing) {
            privacyDialog.show()
            AnalyticsTracker.trackEvent(
                "Login_privacyprotocolPopup", "曝光"
            )
        }
    }

    interface OnPrivacyListener {
        fun onAgree()
        fun onReject()
        fun onUrlClick(url: String)
    }

    /**
     * Maps the dialog's six callbacks onto the listener's three: the four link callbacks each send
     * their own URL constant to onUrlClick.
     */
    private class PrivacyListenerAdapter(private val listener: OnPrivacyListener?) :
        PrivacyPolicyDialog.PrivacyListener {
        override fun onAgree() {
            listener!!.onAgree()
        }

        override fun onUserAgreementClick() {
            listener!!.onUrlClick(USER_AGREEMENT_URL)
        }

        override fun onPrivacyClick() {
            listener!!.onUrlClick(PRIVACY_URL)
        }

        /**
         * Only onReject allows a null listener; the other callbacks use !! and throw if it is
         * null.
         */
        override fun onReject() {
            listener?.onReject()
        }

        override fun onPersonalInformationClick() {
            listener!!.onUrlClick(PERSONAL_INFORMATION_URL)
        }

        override fun onExternalInformationClick() {
            listener!!.onUrlClick(EXTERNAL_INFORMATION_URL)
        }
    }
}
