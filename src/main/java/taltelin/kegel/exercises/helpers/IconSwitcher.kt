/*
 * Keeps the launcher icon in line with the boolean preference "prefIcon" by toggling two
 * activity-alias components through PackageManager: true selects the Kegel alias and false the
 * default one. switch() rewrites both alias states at once. normalizeComponents() first makes sure
 * the main activity is not left disabled, then reads the alias states and rewrites them only when
 * they differ from the preference. Failures from PackageManager calls are caught and dropped
 * rather than thrown.
 */
package taltelin.kegel.exercises.helpers

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.preference.PreferenceManager

class IconSwitcher(val context: Context) {
    private val packageManager = context.packageManager
    private val mainActivity = ComponentName(context, "${context.packageName}.MainActivity")
    private val aliasDefault = ComponentName(context, "${context.packageName}$ALIAS_DEFAULT")
    private val aliasKegel = ComponentName(context, "${context.packageName}$ALIAS_KEGEL")

    private fun applyIcon(isKegel: Boolean) {
        val enabled = if (isKegel) aliasKegel else aliasDefault
        val disabled = if (isKegel) aliasDefault else aliasKegel

        // Enable the new alias before disabling the old one.
        setEnabled(enabled, true)
        setEnabled(disabled, false)
    }

    /**
     * Maps an explicit enabled or disabled state to true or false, and anything else, such as the
     * manifest default state, to `default`; yields null if the query throws.
     */
    private fun getEnabled(component: ComponentName, default: Boolean) = runCatching {
        packageManager.getComponentEnabledSetting(component).let {
            when(it) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false
                else -> default
            }
        }
    }.getOrNull()

    /**
     * null resets the component to its manifest default; DONT_KILL_APP avoids killing the app's
     * process, and any failure is ignored.
     */
    private fun setEnabled(component: ComponentName, value: Boolean?) {
        val flag = when(value) {
            true -> PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            false -> PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            null -> PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        }
        runCatching { packageManager.setComponentEnabledSetting(component, flag, PackageManager.DONT_KILL_APP) }
    }
    fun isSwitch() = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefIcon", false)
    fun normalizeComponents() {
        // Restore the main activity to its default state if it was disabled.
        if(getEnabled(mainActivity, true) == false) {
            setEnabled(mainActivity, null)
            // If the reset cannot be confirmed, return and leave the aliases untouched.
            if(getEnabled(mainActivity, true) != true) return
        }
        val isSwitch = runCatching {isSwitch()}.getOrNull() ?: return
        val enabled = if (isSwitch) aliasKegel else aliasDefault
        val disabled = if (isSwitch) aliasDefault else aliasKegel
        // Example: with prefIcon true, a Kegel alias still in its default state reads as false
        // here, so enableOk is false and both aliases are rewritten.
        val enableOk = getEnabled(enabled, enabled == aliasDefault) == true
        val disableOk = getEnabled(disabled, disabled == aliasDefault) == false
        if(!enableOk || !disableOk) applyIcon(isSwitch)

    }
    /**
     * Unlike normalizeComponents, this writes both aliases without checking their state, and an
     * exception from reading preferences is not caught.
     */
    fun switch() {
        applyIcon(isSwitch())
    }
    companion object {
        private const val ALIAS_DEFAULT = ".IconDefault"
        private const val ALIAS_KEGEL = ".IconKegel"
    }
}
