/*
 * Stand-in for the operator one-key-login SDK (com.cmic.gen.sdk), which no registry serves.
 * A sign-in service is not rebuilt here: this plain stand-in behaves as on a device with no
 * operator SIM, so the phone-number pre-fetch and the login both fail with the SDK's
 * "no SIM" result code and the app falls back to its own SMS login.
 */
package com.cmic.gen.sdk.auth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class GenAuthnHelper private constructor(private val context: Context) {

    /** Pre-fetches the masked phone number of the SIM in use. */
    fun getPhoneInfo(appId: String, appKey: String, listener: GenTokenListener, requestCode: Int) {
        // appId, appKey and the SIM are never checked: every call answers no-SIM, posted to the
        // main looper.
        answerNoSim(listener, requestCode)
    }

    /** Shows the operator's authorisation page and returns a one-time login token. */
    fun loginAuth(appId: String, appKey: String, listener: GenTokenListener, requestCode: Int) {
        answerNoSim(listener, requestCode)
    }

    private fun answerNoSim(listener: GenTokenListener, requestCode: Int) {
        val json = JSONObject()
            .put("resultCode", RESULT_NO_SIM)
            .put("desc", "未检测到可用的运营商SIM卡")
        Handler(Looper.getMainLooper()).post { listener.onGetTokenComplete(requestCode, json) }
    }

    companion object {
        const val RESULT_SUCCESS = "103000"
        const val RESULT_NO_SIM = "200010"

        @Volatile
        private var instance: GenAuthnHelper? = null

        @JvmStatic
        fun getInstance(context: Context): GenAuthnHelper =
            instance ?: synchronized(this) {
                instance ?: GenAuthnHelper(context.applicationContext).also { instance = it }
            }
    }
}
