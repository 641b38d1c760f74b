package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.preference.PreferenceManager
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import java.util.Locale

/**
 * Helper class for managing the app's locale and Play Feature Delivery split language installs.
 * This handles the persistent storage of the user's selected language and ensures the 
 * application's context reflects the chosen locale.
 */
object LocaleHelper {

    // Request code for confirming language install (if Play shows a dialog)
    private const val CONFIRMATION_REQUEST_CODE = 4711

    /**
     * Holds the selection as a string value, not a language code; a missing entry reads as "1",
     * meaning follow the system.
     */
    private const val SELECTED_LANGUAGE = "prefLanguagesSplit"

    /**
     * Handle for a pending language installation; allows cancelling it or removing its listener.
     */
    class InstallHandle(
        private val manager: SplitInstallManager,
        private val listener: SplitInstallStateUpdatedListener,
        private val currentSessionId: () -> Int
    ) {
        var cancelRequested = false
            private set
        /**
         * Unregistering first means a CANCELED update is never delivered here, so onFailure is not
         * called for a cancel made through this handle.
         */
        fun cancel() {
            cancelRequested = true
            dispose()
            val id = currentSessionId()
            // The id stays 0 until startInstall reports success; the cancel is then applied once
            // the id arrives.
            if (id != 0) {
                runCatching { manager.cancelInstall(id) }
            }
        }

        fun dispose() {
            runCatching { manager.unregisterListener(listener) }
        }
    }

    /**
     * Attaches the locale to the given context based on the user's stored preference.
     *
     * @param context The original context.
     * @return The context updated with the selected locale.
     */
    fun onAttach(context: Context?): Context? {
        if (context == null) return null
        val lang = getLanguageCode(context)
        return updateBaseContextLocale(context, lang)
    }

    /**
     * Retrieves the raw language code value stored in shared preferences.
     *
     * @param context The application context.
     * @return The language code string (e.g., "1" for System, "2" for English, etc.).
     */
    fun getLanguageCodeValue(context: Context): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(SELECTED_LANGUAGE, "1") ?: "1"
    }

    /**
     * Maps a language selection value to an ISO 639-1 language code.
     *
     * @param value The language value from preferences.
     * @return ISO language code (e.g., "en", "ar") or the system default if value is "1".
     */
    fun getLanguageByValue(value: String): String {
        // "25" yields the tag "pt-BR" rather than a bare code; Locale.forLanguageTag accepts both.
        return when (value) {
            "1" -> Locale.getDefault().language // system default
            "2" -> "en" // English
            "3" -> "ru" // Russian
            "4" -> "de" // German
            "5" -> "it" // Italian
            "6" -> "fr" // French
            "7" -> "es" // Spanish
            "8" -> "pt" // Portuguese
            "9" -> "nl" // Dutch
            "10" -> "pl" // Polish
            "11" -> "tr" // Turkish
            "12" -> "sv" // Swedish
            "13" -> "no" // Norwegian
            "14" -> "da" // Danish
            "15" -> "ro" // Romanian
            "16" -> "hu" // Hungarian
            "17" -> "ar" // Arabic
            "18" -> "ja" // Japanese
            "19" -> "ko" // Korean
            "20" -> "vi" // Vietnamese
            "21" -> "cs" // Czech
            "22" -> "hi" // Hindi
            "23" -> "in" // Indonesian
            "24" -> "ur" // Urdu
            "25" -> "pt-BR" // Brazilian Portuguese
            else -> Locale.getDefault().language
        }
    }

    /**
     * Resolves the current language ISO code based on stored preferences.
     *
     * @param context The application context.
     * @return The ISO language code (e.g., "en").
     */
    fun getLanguageCode(context: Context): String {
        val langValue = getLanguageCodeValue(context)
        // System mode reads the system Resources configuration instead of Locale.getDefault(),
        // because updateBaseContextLocale replaces the process default with the last applied
        // locale.
        return if (langValue == "1") {
            // System locale, or the default locale if the system reports none
            val configuration = Resources.getSystem().configuration
            val availableLocales = configuration.locales
            if (availableLocales.isEmpty) {
                Locale.getDefault().language
            } else {
                availableLocales[0].language
            }
        } else {
            getLanguageByValue(langValue)
        }
    }

    /**
     * Updates the application context to use a specific locale.
     *
     * @param context The context to update.
     * @param language The ISO language code.
     * @return The updated context properly configured for the new locale settings.
     */
    private fun updateBaseContextLocale(context: Context, language: String): Context {
        val locale = Locale.forLanguageTag(language)
        // Changes the process-wide default, so later Locale.getDefault() calls, including the "1"
        // branch of getLanguageByValue, return this locale.
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * Passed to the failure callback when a language package installation is canceled.
     */
    class InstallCanceledException : Exception("Language install canceled")



    /**
     * Initiates a dynamic feature installation for a specific language resource bundle.
     *
     * @param activity The host activity.
     * @param languageCode The ISO language code to install (e.g., "es").
     * @param onSuccess Callback triggered when installation succeeds.
     * @param onFailure Callback triggered when installation fails or is canceled.
     * @return An [InstallHandle] for managing the session, or null if already installed.
     */
    fun installLanguage(
        activity: Activity,
        languageCode: String,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ): InstallHandle? {
        val manager = SplitInstallManagerFactory.create(activity)
        /**
         * Installed languages are compared by bare language, so "pt-BR" is checked as "pt".
         */
        val targetLang = Locale.forLanguageTag(languageCode).language

        /**
         * If the language is already present, onSuccess runs synchronously and no handle is
         * returned.
         */
        if (manager.installedLanguages.contains(targetLang)) {
            onSuccess()
            return null
        }

        val request = SplitInstallRequest.newBuilder()
            .addLanguage(Locale.forLanguageTag(languageCode))
            .build()

        var sessionId = 0
        var listener: SplitInstallStateUpdatedListener? = null

        /**
         * Until the task reports its id, sessionId is 0 and updates are matched by requested
         * language; afterwards only this session's updates count.
         */
        listener = SplitInstallStateUpdatedListener { state ->
            if (sessionId == 0) {
                val langs = state.languages()
                if (langs.isEmpty() || !langs.any { Locale.forLanguageTag(it).language == targetLang }) {
                    return@SplitInstallStateUpdatedListener
                }
            } else if (state.sessionId() != sessionId) {
                return@SplitInstallStateUpdatedListener
            }

            when (state.status()) {
                SplitInstallSessionStatus.INSTALLED -> {
                    // Each terminal state unregisters before its callback, so success or failure
                    // is reported once.
                    listener?.let { manager.unregisterListener(it) }
                    onSuccess()
                }
                SplitInstallSessionStatus.FAILED -> {
                    listener?.let { manager.unregisterListener(it) }
                    onFailure(Exception("Play Core Error: ${state.errorCode()}"))
                }
                SplitInstallSessionStatus.CANCELED -> {
                    listener?.let { manager.unregisterListener(it) }
                    onFailure(InstallCanceledException())
                }
                // The listener stays registered through the dialog so later states of the same
                // session still arrive. A dialog that cannot be started ends the flow as a
                // failure.
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    val started = runCatching {
                        manager.startConfirmationDialogForResult(state, activity, CONFIRMATION_REQUEST_CODE)
                    }.getOrDefault(false)
                    if (!started) {
                        listener?.let { manager.unregisterListener(it) }
                        onFailure(Exception("Play Core confirmation not shown"))
                    }
                }
            }
        }

        /**
         * Registered before startInstall so updates that arrive before the task result are not
         * missed.
         */
        manager.registerListener(listener)

        val handle = InstallHandle(manager, listener) { sessionId }
        val task = manager.startInstall(request)
        task.addOnSuccessListener { id ->
            sessionId = id
            if (handle.cancelRequested) {
                runCatching { manager.cancelInstall(id) }
            }
        }.addOnFailureListener { exception ->
            listener?.let { manager.unregisterListener(it) }
            onFailure(exception)
        }
        /**
         * The lambda reads sessionId when called, so cancel() sees an id set after this handle was
         * returned.
         */
        return handle
    }
}
