/*
 * Shows a settings screen that helps the user place the app's home-screen widget. After the layout
 * is bound, it either shows a button that asks the launcher to pin the widget, or swaps that
 * button for manual instructions when pinning is unavailable. If a pin request is refused, it
 * switches to the manual instructions as well. A snackbar reports each outcome.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitcompat.SplitCompat

import taltelin.kegel.exercises.databinding.ActivitySettingsWidgetBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.WindgetKegel

class SettingsWidgetActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsWidgetBinding

    companion object {
        /**
         * Opens this screen from another activity and then calls MUtils2.overrideOpen on that
         * caller, after startActivity.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsWidgetActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * The short-circuit keeps isRequestPinAppWidgetSupported, which exists only from API 26, from
     * being read on older devices.
     */
    private fun canRequestPinnedWidget(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported

    private fun configureAddWidget() {
        MUtils2.applyInsetMargin(binding.aswAddWidget, MUtils2.InsetEdge.BOTTOM, extra = 24)
        binding.aswAddWidget.setOnClickListener { requestPinnedWidget() }

        // The two views are mutually exclusive: exactly one of the button or the instructions is
        // visible.
        if (canRequestPinnedWidget()) {
            binding.aswAddWidget.visibility = View.VISIBLE
            binding.aswManualInstruction.visibility = View.GONE
        } else {
            showManualInstructions()
        }
    }

    private fun requestPinnedWidget() {
        // The check is repeated at click time so a stale button never issues an unsupported
        // request.
        if (!canRequestPinnedWidget()) {
            showManualInstructions()
            showSnackbar(R.string.aswWidgetManualHint)
            return
        }

        // Always true once the check above has passed, but it satisfies the API-level check for
        // requestPinAppWidget.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widget = ComponentName(this, WindgetKegel::class.java)
            // There are no extras and no success callback, so true only means the launcher
            // accepted the request, not that the widget was placed.
            val requested = AppWidgetManager.getInstance(this).requestPinAppWidget(widget, null, null)
            if (requested) {
                showSnackbar(R.string.aswWidgetRequestSent)
            } else {
                showManualInstructions()
                showSnackbar(R.string.aswWidgetManualHint)
            }
        }
    }

    private fun showManualInstructions() {
        binding.aswAddWidget.visibility = View.GONE
        binding.aswManualInstruction.visibility = View.VISIBLE
    }

    private fun showSnackbar(messageRes: Int) {
        val snackbar = Snackbar.make(binding.root, messageRes, Snackbar.LENGTH_LONG)
        // The snackbar is anchored above the button only while the button is shown; otherwise it
        // uses the default position.
        if (binding.aswAddWidget.visibility == View.VISIBLE) snackbar.setAnchorView(binding.aswAddWidget)
        snackbar.show()
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper before the activity attaches it, so
        // resources load with that locale.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aswToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.activity_settings_widget_label)

        // This must run after the binding is inflated, because it reads and changes the bound
        // views.
        configureAddWidget()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
