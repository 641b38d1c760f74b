/*
 * Reports the app's two-letter language code from the device configuration's primary locale,
 * passing through ten listed codes and mapping every other code to "en".
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.os.Build
import java.util.Locale

class AppLanguageProvider(val context: Context) {

    private fun normalize(language: String?): String {
        return when(language) {
            "ru", "es", "fr", "it", "de", "pt", "pl", "nl", "tr", "en" -> language!!
            else -> "en"
        }
    }

    fun get(): String {
        // API 24 and above expose a locale list, and index 0 is the primary one.
        val current: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]!!
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale!!
        }

        return normalize(current.language)
    }
}
