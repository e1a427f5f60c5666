/*
 * Stand-in for the operator one-key-login SDK's result callback (see GenAuthnHelper).
 */
package com.cmic.gen.sdk.auth

import org.json.JSONObject

fun interface GenTokenListener {
    fun onGetTokenComplete(requestCode: Int, json: JSONObject)
}
