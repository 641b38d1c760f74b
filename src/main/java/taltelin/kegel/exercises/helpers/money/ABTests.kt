/*
 * Fetches a price test id from Firebase Remote Config and caches it in "myprefs", where
 * isPriceTest reads it, returning 0 if it was never set. init fetches only while
 * isWorkoutsOpenedShoudGet is still true. A successful fetch stores the id and clears that flag,
 * so later calls skip the network. A failed fetch leaves the flag set, so the next init tries
 * again.
 */
package taltelin.kegel.exercises.helpers.money

import android.app.Activity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class ABTests(val context: Activity) {

    fun isPriceTest(): Int =  context.getSharedPreferences("myprefs", 0).getInt("priceTestId", 0)
    fun setPriceTest(testId: Int) =  context.getSharedPreferences("myprefs", 0).edit().putInt("priceTestId", testId).apply()
    fun isNeedData() = context.getSharedPreferences("myprefs", 0).getBoolean("isWorkoutsOpenedShoudGet", true)
    fun setNoNeedData() = context.getSharedPreferences("myprefs", 0).edit().putBoolean("isWorkoutsOpenedShoudGet", false).apply()

    fun init(){
        if (isNeedData()){
            val remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                // Within this 3600-second (one hour) window, Remote Config serves cached values
                // instead of fetching again.
                minimumFetchIntervalInSeconds = 3600
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(context) { task ->
                    if (task.isSuccessful) {
                        val updated = remoteConfig.getString("price_test_id")
                        // An empty or non-numeric value, for example "abc", is stored as 0, the
                        // same as no test.
                        setPriceTest(updated.toIntOrNull() ?: 0)
                        setNoNeedData()
                    }
                }
        }

    }
}
