/*
 * Shows the user's saved reminders, loading them from the tnotif table off the main thread and
 * switching between a list and an empty-state view. The add buttons and list taps open DialogNotif
 * with the shared notifResult callback. After a change, resultant reloads the list and reschedules
 * all notifications, and onSaved asks for the notification permission when MPermissions says it is
 * needed. A banner shows whether the reminder channel can post notifications, and it is refreshed
 * on resume and after the permission prompt.
 */
package taltelin.kegel.exercises

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.notif.DialogNotif
import taltelin.kegel.exercises.classes.notif.NorificationsSetter
import taltelin.kegel.exercises.classes.notif.NotifHelper
import taltelin.kegel.exercises.classes.notif.NotifItem
import taltelin.kegel.exercises.classes.notif.NotificationsRecyclerAdapter
import taltelin.kegel.exercises.classes.notif.Reciever
import taltelin.kegel.exercises.databinding.ActivityNotifBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class NotifActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotifBinding

    /**
     * Lazy, so the adapter is built on first use in onCreate, after binding is assigned; the
     * footer handler needs binding for its Snackbar. An item click passes the row id to
     * DialogNotif for editing.
     */
    private val notifAdapter: NotificationsRecyclerAdapter by lazy {
        NotificationsRecyclerAdapter(
            this,
            onItemClick = { id ->
                DialogNotif.start(this, id, notifResult)
            },
            onFooterClick = {
                try {
                    // Opens the notif_link string in a Custom Tab. If no app can handle the
                    // intent, the ActivityNotFoundException is caught and a Snackbar is shown
                    // instead of crashing.
                    CustomTabsIntent.Builder().build().launchUrl(
                        this,
                        Uri.parse(getString(R.string.notif_link))
                    )
                } catch (ae: ActivityNotFoundException) {
                    Snackbar.make(binding.root, getString(R.string.browserIntentError), Snackbar.LENGTH_LONG).show()
                }
            }
        )
    }

    /**
     * One callback object shared by every DialogNotif launch: the FAB, the empty-state add button
     * and list item edits.
     */
    private val notifResult: DialogNotif.NotifResult = object: DialogNotif.NotifResult {
        override fun resultant() {
            setData()
            // Rescheduling runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it completes.
            lifecycleScope.launch { NorificationsSetter.updateAllNotifications(this@NotifActivity) }
        }

        override fun onDeleted(restore: () -> Unit) {
            // The Undo action only calls the restore lambda supplied by the dialog; this Snackbar
            // does not reload the list itself.
            Snackbar.make(binding.root, getString(R.string.notifDeleted), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.undo)) { restore() }
                .show()
        }

        /** Called after a reminder is saved; asks for the notification permission if needed. */
        override fun onSaved() {
            requestNotifPermissionIfNeeded()
        }
    }

    /** Requests POST_NOTIFICATIONS and refreshes the "notifications off" banner whatever the user answers. */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { updateNotifOffBanner() }

    private fun requestNotifPermissionIfNeeded() {
        // MPermissions decides whether a request is needed; request() is the hook it calls in that
        // case, and it launches the launcher registered above.
        MPermissions.isNeedRequestNotifPermission(this, object : MPermissions.RequestPermissionResultant {
            override fun request() {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
    }

    /** Shows the "notifications off" banner when notifications can't be shown. */
    private fun updateNotifOffBanner() {
        // isGone is true when notifications can be shown, so the banner appears only when
        // canShowNotifications returns false for the Reciever channel.
        binding.anNotifOff.isGone = NotifHelper.canShowNotifications(this, Reciever.NOTIFICATION_CHANNEL_ID)
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper before attaching, so resources resolve in
        // the chosen locale. SplitCompat is installed afterwards so the activity can use
        // split-module code and resources.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        // The close transition is applied after super.finish, so it runs for both the up button
        // and any other finish.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.anoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notif)
        MUtils2.applyInsetMargin(binding.anoAppBar, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetMargin(binding.anAdd, MUtils2.InsetEdge.BOTTOM, extra = 16)


        binding.anAdd.setOnClickListener {
            // An id of -1 opens the dialog to create a new reminder rather than edit one.
            DialogNotif.start(this, -1, notifResult)
        }
        binding.anNDAdd.setOnClickListener {
            DialogNotif.start(this, -1, notifResult)
        }
        // Banner tap → open this app's notification settings.
        binding.anNotifOff.setOnClickListener { MPermissions.openAppNotificationSettings(this) }
        binding.anList.addEmptySpacing(16)
        binding.anList.adapter = notifAdapter
        setData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Pick up a permission toggled in system settings and dismiss/show the banner accordingly. */
    override fun onResume() {
        super.onResume()
        updateNotifOffBanner()
    }

    /**
     * Reads all rows on Dispatchers.IO, sorted by SQLite time(mtime), which is the time of day, so
     * "08:30" comes before "21:00". Rows with a null or blank mtime are skipped. On any exception,
     * the rows collected so far are still returned, so a failure shows a partial or empty list.
     */
    fun setData() {
        lifecycleScope.launch {
            val notifications = withContext(Dispatchers.IO) {
                val out = ArrayList<NotifItem>()
                val helper = PDBHelper(this@NotifActivity)
                try {
                    val sql = "select * from tnotif order by time(mtime) asc"
                    helper.readableDatabase.rawQuery(sql, null).use { c ->
                        while (c.moveToNext()) {
                            val id = c.getInt(c.getColumnIndexOrThrow("_id"))
                            val mtime = c.getString(c.getColumnIndexOrThrow("mtime"))
                            if (mtime.isNullOrBlank()) continue
                            out += NotifItem(
                                id = id,
                                name = c.getString(c.getColumnIndexOrThrow("name")) ?: "",
                                time = mtime,
                                repeatType = c.getInt(c.getColumnIndexOrThrow("repeatType")),
                                dof = c.getString(c.getColumnIndexOrThrow("dof")) ?: ""
                            )
                        }
                    }
                } catch (e: Exception) {
                    // runCatching keeps a failure inside Crashlytics from escaping the IO block.
                    runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
                } finally {
                    // The helper is closed in finally on both success and failure; use already
                    // closes the cursor.
                    helper.close()
                }
                out
            }

            // The query can finish after the activity has started finishing; returning here avoids
            // touching the views of a dying activity.
            if (isFinishing || isDestroyed) return@launch          // bail before touching views/Glide
            if (notifications.isNotEmpty()) {
                notifAdapter.submitList(notifications)
                binding.anList.visibility = View.VISIBLE
                binding.anND.visibility = View.GONE
                binding.anAdd.show()
            } else {
                // Submitting an empty list clears stale rows from the previous load, for example
                // after the last reminder is deleted.
                notifAdapter.submitList(emptyList())
                binding.anND.visibility = View.VISIBLE
                if (!isFinishing && !isDestroyed) {
                    Glide.with(this@NotifActivity).load(R.drawable.notif_nd).into(binding.anNDIcon)
                }
                binding.anList.visibility = View.GONE
                // The FAB is hidden in the empty state, where anNDAdd offers the same add action.
                binding.anAdd.hide()
            }
        }
    }


    companion object {
        fun start(activity : Activity) {
            // overrideOpen runs on the calling activity right after startActivity to apply the
            // opening transition.
            activity.startActivity(Intent(activity, NotifActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
