// Stand-in for the Appodeal consent SDK: no consent is required, so ads may be shown; revoke forgets the answer.
package com.appodeal.consent

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object ConsentManager {
    private var updated = false

    @JvmStatic fun requestConsentInfoUpdate(params: ConsentUpdateRequestParameters, callback: ConsentInfoUpdateCallback) {
        Handler(Looper.getMainLooper()).post { updated = true; callback.onUpdated() }
    }

    @JvmStatic fun canShowAds(): Boolean = updated

    @JvmStatic fun revoke(context: Context) { updated = false }
}

class ConsentUpdateRequestParameters(
    val activity: Activity,
    val appKey: String,
    val tagForUnderAgeOfConsent: Boolean,
    val sdk: String,
    val sdkVersion: String,
)

class ConsentManagerError(message: String) : Exception(message)

interface ConsentInfoUpdateCallback {
    fun onUpdated()
    fun onFailed(error: ConsentManagerError)
}
