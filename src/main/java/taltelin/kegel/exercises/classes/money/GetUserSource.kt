/*
 * Finds out how the app was installed and stores the result. It reads the Play install referrer,
 * sorts the user as organic, non-organic or unknown, picks a channel name from the referrer's utm
 * and gclid parameters, and saves both strings in the private "myprefs" SharedPreferences.
 * initNewUser is asynchronous and writes only from its listener callback, so reading just after
 * calling it can still give the defaults. Both getters return USER_UNKNOWN until a value has been
 * stored.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class GetUserSource(val context: Context) {
    companion object{
        private const val KEY_CHANEL = "keyChanel"
        private const val KEY_USER_TYPE = "keyUserType"
        const val USER_ORGANIC = "organic"
        const val USER_ADS = "non_organic"
        const val USER_UNKNOWN = "unknown"
    }

    fun getChanel():String{
        val prefs: SharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        return prefs.getString(KEY_CHANEL, USER_UNKNOWN)?:USER_UNKNOWN
    }
    fun getUserType():String{
        val prefs: SharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        return prefs.getString(KEY_USER_TYPE, USER_UNKNOWN)?:USER_UNKNOWN
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after this sees the new value.
     */
    fun setChannel(channel: String){
        val prefs: SharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(KEY_CHANEL, channel)
        editor.apply()
    }
    fun setUserType(usertype: String){
        val prefs: SharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putString(KEY_USER_TYPE, usertype)
        editor.apply()
    }

    fun initNewUser(){
        val referrerClient = InstallReferrerClient.newBuilder(context.applicationContext).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                try {
                    // Any response other than OK leaves the stored values as they were.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        val referrer = referrerClient.installReferrer
                        val referrerUrl = referrer.installReferrer ?: ""

                        // Prepending a URL prefix lets Uri parse the raw referrer as a query
                        // string, e.g. "utm_source=google&utm_medium=cpc" gives source "google"
                        // and medium "cpc".
                        val uri = Uri.parse("https://dummy?$referrerUrl")

                        val source = uri.getQueryParameter("utm_source")
                        val medium = uri.getQueryParameter("utm_medium")
                        val campaign = uri.getQueryParameter("utm_campaign")
                        val gclid = uri.getQueryParameter("gclid")

                        // The order decides ties: a gclid wins even when medium is "organic", and
                        // medium "organic" wins over other utm fields. A blank referrer gives
                        // unknown; a referrer with none of these keys gives organic.
                        val userType = when {
                            !gclid.isNullOrEmpty() -> USER_ADS
                            medium == "organic" -> USER_ORGANIC
                            !source.isNullOrEmpty() || !medium.isNullOrEmpty() || !campaign.isNullOrEmpty() -> USER_ADS
                            referrerUrl.isBlank() -> USER_UNKNOWN
                            else -> USER_ORGANIC
                        }

                        // Source comes first, so a referrer with both utm_source=fb and a gclid
                        // stores "fb".
                        val channel = when {
                            !source.isNullOrEmpty() -> source
                            !gclid.isNullOrEmpty() -> "google_ads"
                            else -> "unknown"
                        }

                        setChannel(channel)
                        setUserType(userType)
                    }
                } catch (_: Exception) { } finally {
                    // The connection is closed whether parsing succeeded or threw, and errors from
                    // closing it are ignored as well.
                    try {
                        referrerClient.endConnection()
                    } catch (_: Exception) {
                    }
                }
            }
            // A disconnect is ignored and nothing retries, so the stored values stay as they were.
            override fun onInstallReferrerServiceDisconnected() { }
        })
    }
}
