/*
 * Decides whether to ask for the notification permission on Android 13 and later, and limits a
 * custom bottom-sheet prompt by a count and a cooldown kept in the "myprefs" shared preferences.
 * isNeedRequestNotifPermission runs its checks in order (notifications already enabled, prompt
 * count, cooldown), records the showing, then opens requestPermissionDialog. In that dialog, the
 * yes button runs requestMain or opens the settings screen, and any dismissal without it runs
 * onResolved. Take snapshotBeforeNotifRequest right before the system request, so that
 * isNotifPermanentlyBlocked can later compare the rationale state and the elapsed time.
 */
package taltelin.kegel.exercises.helpers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.TimeUnit
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogRequstNotifBinding

object MPermissions {

    interface RequestPermissionResultant {
        fun request()
    }

    interface RequestPermissionResultant2 {
        fun request()
    }

    /** Maximum number of times the notification prompt is shown. */
    private const val MAX_PROMPT_SHOWS = 5

    /**
     * Three days, which is 259,200,000 ms; a prompt due within this span of the last one is
     * skipped.
     */
    private val PROMPT_COOLDOWN_MS = TimeUnit.DAYS.toMillis(3)

    private const val KEY_PROMPT_LAST_SHOWN_MS = "notifPromptLastShownMs"

    private const val KEY_PROMPT_SHOWN_COUNT = "notifPromptShownCount"

    /**
     * A denial that comes back faster than this is taken to mean the system answered without
     * showing any dialog.
     */
    private const val INSTANT_DENY_MS = 400L

    /**
     * Taken before a system request, so the result can be compared with the state afterwards.
     */
    class NotifRequestSnapshot(
        internal val hadRationale: Boolean,
        internal val launchedAtMs: Long,
    )

    private fun hasNotifRationale(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS,
            )
    }

    fun snapshotBeforeNotifRequest(activity: Activity): NotifRequestSnapshot =
        NotifRequestSnapshot(
            hadRationale = hasNotifRationale(activity),
            launchedAtMs = SystemClock.elapsedRealtime(),
        )

    /**
     * Best-effort: after a runtime request returns, decide if notif permission looks
     * permanently denied (Android 13+). Uses OS + stability signals, not exact UI.
     *
     * Use with [snapshotBeforeNotifRequest] taken right before the request.
     */
    fun isNotifPermanentlyBlocked(activity: Activity, snapshot: NotifRequestSnapshot?): Boolean {
        // Before Android 13, notifications need no runtime permission, so they are never reported
        // as blocked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        if (snapshot == null) return false
        if (hasNotifRationale(activity)) return false
        // A rationale could be shown before the request but not after it, so the denial has
        // switched the system to not asking again.
        if (snapshot.hadRationale) return true
        val elapsed = SystemClock.elapsedRealtime() - snapshot.launchedAtMs
        // No rationale before or after the request. A result in, say, 150 ms means no dialog was
        // shown, so this returns true; a result in 900 ms suggests the user saw the dialog and
        // answered it.
        return elapsed < INSTANT_DENY_MS
    }

    fun isNeedRequestNotifPermission(activity: AppCompatActivity, requestMain: RequestPermissionResultant, onResolved: RequestPermissionResultant2? = null)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                onResolved?.request()
                return
            }

            val prefs = activity.getSharedPreferences("myprefs", Activity.MODE_PRIVATE)
            val shownCount = prefs.getInt(KEY_PROMPT_SHOWN_COUNT, 0)
            // Once five prompts have been recorded, the flow goes on without asking again.
            if (shownCount >= MAX_PROMPT_SHOWS) {
                onResolved?.request()
                return
            }

            val now = System.currentTimeMillis()
            val lastShownAt = prefs.getLong(KEY_PROMPT_LAST_SHOWN_MS, 0L)
            // A value of 0 means the prompt has never been shown. A prompt last shown two days ago
            // is still within the cooldown, so it is skipped.
            if (lastShownAt != 0L && now - lastShownAt < PROMPT_COOLDOWN_MS) {
                onResolved?.request()
                return
            }

            val hasRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS)

            // After two prompts without a rationale, Allow opens the app's notification settings.
            val likelyAndroidDontAskAgain = shownCount >= 2 && !hasRationale

            // Stored before the dialog appears, so a dismissed prompt also counts toward the limit
            // and the cooldown.
            prefs.edit {
                putLong(KEY_PROMPT_LAST_SHOWN_MS, now)
                putInt(KEY_PROMPT_SHOWN_COUNT, shownCount + 1)
            }
            requestPermissionDialog(
                activity,
                object : RequestPermissionResultant {
                    override fun request() {
                        if (likelyAndroidDontAskAgain) {
                            openAppNotificationSettings(activity)
                            // Settings were opened instead of the system prompt; continue the flow.
                            onResolved?.request()
                        } else {
                            requestMain.request()
                        }
                    }
                },
                onResolved,
            )
        } else {
            onResolved?.request()
        }
    }

    /**
     * Opens the app's notification settings, falling back to the app details screen.
     */
    fun openAppNotificationSettings(activity: Activity) {
        // If starting this screen fails, the app details screen is tried instead; if that also
        // fails, nothing happens.
        try {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(intent)
        } catch (_: Exception) {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }

    private fun requestPermissionDialog(activity: Activity, requestPermissionResultant: RequestPermissionResultant?,
                                        requestPermissionResultant2: RequestPermissionResultant2? = null)
    {
        val binding = DialogRequstNotifBinding.inflate(LayoutInflater.from(activity), null, false)
        val requestDialog = BottomSheetDialog(activity, R.style.BottomSheet)
        binding.drnText.text = MUtils2.getHtml(activity.getString(R.string.obNotifText))
        // Set only by the yes button, so the dismiss listener can tell that path apart from "no",
        // back, or an outside tap. Only those other paths run requestPermissionResultant2.
        var submit = false
        binding.drnYes.setOnClickListener {
            submit = true
            requestDialog.dismiss()
            requestPermissionResultant?.request()
        }
        binding.drnNo.setOnClickListener {
            requestDialog.dismiss()
        }
        requestDialog.setOnShowListener {
            // The sheet is expanded with skipCollapsed set, so it opens fully and a downward drag
            // hides it instead of collapsing it.
            val bottomSheet = requestDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val sheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            sheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehaviour.skipCollapsed = true
        }
        requestDialog.setOnDismissListener {
            if (!submit) {
                requestPermissionResultant2?.request()
            }
        }
        requestDialog.setContentView(binding.root)
        requestDialog.show()
    }
}
