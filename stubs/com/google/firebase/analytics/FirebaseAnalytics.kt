// Stand-in for Firebase Analytics: keeps what is logged in memory (no server).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
    enum class ConsentStatus { GRANTED, DENIED }

    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()
    val consent = mutableMapOf<ConsentType, ConsentStatus>()
    var collectionEnabled = true
        private set

    fun logEvent(name: String, params: Bundle?) { if (collectionEnabled) events += name to params }
    fun setUserProperty(name: String, value: String?) { userProperties[name] = value }
    fun setAnalyticsCollectionEnabled(enabled: Boolean) { collectionEnabled = enabled }
    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) { consent.putAll(consentSettings) }

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
