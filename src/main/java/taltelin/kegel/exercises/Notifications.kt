/*
 * Shows the user's saved reminders from the tnotif table as a list, with a footer link and an
 * empty-state view when there are none. The list is read through one SQLiteDatabase that is opened
 * in onCreate and closed in onDestroy. The add button and each row open DialogNotif with the
 * shared NotifResult callback. When that dialog reports a result, the callback re-runs the query
 * into a fresh adapter and then checks notification permission. Only one cursor is kept at a time,
 * so each query replaces and closes the previous one.
 */
package taltelin.kegel.exercises

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.classes.notif.DialogNotif
import taltelin.kegel.exercises.classes.notif.DialogNotif.NotifResult
import taltelin.kegel.exercises.classes.notif.NotificationsListAdapter
import taltelin.kegel.exercises.databinding.ActivityNotificationsBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MSetting

class Notifications : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    /**
     * Opened in onCreate and closed in onDestroy together with sqlDB.
     */
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    /**
     * Cursor behind the current adapter; setData replaces it and onDestroy closes the last one.
     */
    var cursor: Cursor? = null
    /**
     * Callback handed to every DialogNotif launch, so adding and editing both refresh the list the
     * same way.
     */
    var obj: NotifResult? = null
    /**
     * Holds the inflated footer row; setFooter clears it before adding, so calling it again never
     * stacks two footers.
     */
    var footer: LinearLayout? = null

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Notifications::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; the grant result is ignored.
     */
    val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.anoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notif)

        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        obj = object : NotifResult {
            override fun resultant() {
                setData()
                setAlarms()
            }
        }
        // -1 is passed here instead of a row's tag value.
        binding.anAdd.setOnClickListener { DialogNotif.start(this, -1, obj!!) }
        footer = LinearLayout(this)
        // The footer is attached before any adapter is set, which older ListView versions require.
        binding.anList.addFooterView(footer)
        setFooter()
        setData()
    }

    fun setData() {
        val oldCursor = cursor
        // time(mtime) sorts by time of day, so a reminder at 08:30 lists before one at 21:00
        // whatever the date part of mtime.
        cursor = sqlDB!!.rawQuery("select * from tnotif order by time(mtime) asc", null)
        if (cursor != null && cursor!!.getCount() > 0) {
            // A new adapter is built over the new cursor on every call, rather than swapping the
            // cursor into the existing one.
            binding.anList.adapter = NotificationsListAdapter(this, cursor)
            binding.anList.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
                    DialogNotif.start(
                        this,
                        view.findViewById<View>(R.id.lnName).tag as Int,
                        obj!!
                    )
                }
            binding.anList.visibility = View.VISIBLE
            binding.anND.visibility = View.GONE
        } else {
            binding.anND.visibility = View.VISIBLE
            Glide.with(this).load(MSetting.getNDIcon(this)).into(binding.anNDIcon)
            binding.anList.visibility = View.GONE
        }
        // Closed only after the adapter points at the new cursor, so the visible list never reads
        // from a closed cursor.
        oldCursor?.close()
    }

    /**
     * Schedules nothing itself; on Android 13 and later it asks for POST_NOTIFICATIONS, and only
     * when notifications are currently disabled for the app.
     */
    fun setAlarms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun setFooter() {
        if (footer != null) {
            footer!!.removeAllViews()
            val view = LayoutInflater.from(this).inflate(R.layout.list_notifications_footer, footer, false)
            val lnParent = view.findViewById<ConstraintLayout>(R.id.lnfParent)
            // Opens the URI from R.string.notif_link with ACTION_VIEW, leaving it to whatever app
            // handles that link.
            lnParent.setOnClickListener({ l: View? ->
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.notif_link))
                    )
                )
            })
            footer!!.addView(view)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Plays the reverse of the transition used in start.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each close runs in its own try, so a failure closing the cursor still lets the database
        // and helper be closed.
        try {
            cursor?.close()
        } catch (ignored: Exception) {
        }
        try {
            sqlDB!!.close()
            helper!!.close()
        } catch (ignored: Exception) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
