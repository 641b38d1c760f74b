/*
 * Shows the user's strength test history as a bar chart, with the latest change, best result, tier
 * and a reminder switch for the next test. onCreate sets up the switch disabled, then
 * loadDataAndBuildChart reads the saved results off the main thread and fills the views. It also
 * stores lastTestDate, which computeNextCheck needs, and only then enables the switch.
 * suppressSwitchListener lets code set the switch without its listener acting on that change.
 * onResume and the permission callback rely on the switch's enabled state and on this flag.
 */
package taltelin.kegel.exercises.presentation.strength

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.notif.StrengthReminder
import taltelin.kegel.exercises.classes.strength.StrengthInfoActivity
import taltelin.kegel.exercises.classes.strength.StrengthLevel
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.databinding.ActivityStrengthStatBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.ChartsHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class StrengthStat : AppCompatActivity() {

    private lateinit var binding: ActivityStrengthStatBinding

    /**
     * Captured just before the notification permission request and read by its result callback to
     * judge whether the permission is permanently blocked; the callback then clears it.
     */
    private var notifRequestSnapshot: MPermissions.NotifRequestSnapshot? = null

    private fun setNextCheckText() {
        binding.aStrStatNextCheck.text = getString(R.string.strengthTestNext) + " " + MUtils.getDateLine(computeNextCheck(), MUtils.DateType.SHOW)
    }

    /**
     * Runs in lifecycleScope, so the work stops with the activity; everything after withContext
     * runs back on the main thread and may touch views.
     */
    private fun loadDataAndBuildChart() {
        ChartsHelper.prepareChart(this, binding.aStrStatChart)

        lifecycleScope.launch {
            var lastIncrease = 0
            var lastResult = 0
            var isFirstResult = false
            var i: Int

            var lastDate = ""
            var bestResult = 0

            val chartData = arrayListOf<BarEntry>()
            val chartDataDays = arrayListOf<String>()
            i = 0

            // The manager and database reads run on the IO dispatcher; their results are copied
            // into the coroutine's locals for the UI code below.
            withContext(Dispatchers.IO) {
                val sm = StrengthManager(this@StrengthStat)
                sm.getHomeData().run {
                    lastIncrease = this.lastIncrease
                    lastResult = this.lastResult
                    isFirstResult = this.isFirstResult
                    lastDate = this.lastDate
                }
                bestResult = sm.getBestResult()

                try {
                    PDBHelper(this@StrengthStat).use { pdbHelper ->
                        val db = pdbHelper.readableDatabase
                        // Ordering by date, then _id, gives bars in time order; row n becomes a
                        // bar at x = n, and its date label goes to the same index in chartDataDays
                        // so the x-axis formatter can find it.
                        db.rawQuery("select mtime, mdate from tstrength order by mdate asc, _id asc", null).use { c ->
                            val countData = c.count
                            if (countData > 0) {
                                val mTimeID = c.getColumnIndex("mtime")
                                val mDateID = c.getColumnIndex("mdate")
                                while (c.moveToNext()) {
                                    val thisMTime = c.getInt(mTimeID)
                                    val dateS = c.getString(mDateID)
                                    chartData.add(BarEntry(i.toFloat(), thisMTime.toFloat()))
                                    chartDataDays.add(MUtils.getDateLine(MUtils.getCalendarTime(dateS), MUtils.DateType.SHOW))
                                    i++
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any read failure drops the rows already collected, so the chart shows
                    // nothing rather than a partial series; i is reset to stay equal to the bar
                    // count.
                    chartData.clear()
                    chartDataDays.clear()
                    i = 0
                }
            }

            // Must be set before setNextCheckText and any schedule call, because computeNextCheck
            // reads it.
            lastTestDate = lastDate
            // A first result shows the baseline label and zero shows a dash; otherwise the sign is
            // spelled out, e.g. lastIncrease -3 shows "- 3" and the seconds unit.
            if (isFirstResult) {
                binding.aStrStatIncrease.text = getString(R.string.strengthBaselineLabel)
            } else if (lastIncrease == 0) {
                binding.aStrStatIncrease.text = "—"
            } else if (lastIncrease > 0) {
                binding.aStrStatIncrease.text = "+ $lastIncrease ${getString(R.string.sec)}"
            } else {
                binding.aStrStatIncrease.text = "- ${abs(lastIncrease)} ${getString(R.string.sec)}"
            }

            binding.aStrStatDipNormal.visibility =
                if (!isFirstResult && lastIncrease < 0) View.VISIBLE else View.GONE

            binding.aStrStatBest.text = "$bestResult ${getString(R.string.sec)}"
            // Best of every bar except the last one; e.g. bars 10, 15, 18 give priorBest 15, so a
            // lastResult of 18 shows the new-best badge. With no bars it is 0.
            val priorBest = chartData.dropLast(1).maxOfOrNull { it.y.toInt() } ?: 0
            val isNewBest = !isFirstResult && lastResult > priorBest
            binding.aStrStatNewBest.visibility = if (isNewBest) View.VISIBLE else View.GONE

            // Show the next check date and re-arm the reminder if it is on.
            setNextCheckText()
            // An enabled switch marks that loading has finished and lastTestDate is set; onResume
            // checks this before scheduling anything.
            binding.aStrStatRemindSwitch.isEnabled = true
            StrengthReminder(this@StrengthStat).run {
                // The reminder is re-armed only when it is saved as on and no runtime permission
                // is missing.
                if (isEnabled && !needsNotificationPermission()) {
                    schedule(computeNextCheck())
                }
            }

            // Tier name (primary) + intimacy framing (secondary).
            if (lastResult > 0) {
                // Tier views are only shown for a positive result; with 0 both are hidden.
                val tier = StrengthLevel.of(lastResult)
                binding.aStrStatLevelChip.text = "${getString(R.string.strengthLevelChipPrefix)}: ${tier.displayName(this@StrengthStat)}"
                binding.aStrStatLevelEstimate.text = tier.intimacyEstimate(this@StrengthStat)
                binding.aStrStatLevelChip.visibility = View.VISIBLE
                binding.aStrStatLevelEstimate.visibility = View.VISIBLE
            } else {
                binding.aStrStatLevelChip.visibility = View.GONE
                binding.aStrStatLevelEstimate.visibility = View.GONE
            }

            val strengthSeries = BarDataSet(chartData, "")
            val chartDataSet = ChartsHelper.prepareDataSet2(
                this@StrengthStat,
                strengthSeries, R.color.colorAccent
            )
            val barData = BarData(chartDataSet)

            if (bestResult > 0) {
                val regColor = ContextCompat.getColor(this@StrengthStat, R.color.colorAccent)
                val goalColor = ContextCompat.getColor(this@StrengthStat, R.color.chartGrade1)
                // The last bar equal to the best result gets the highlight colour; if none
                // matches, indexOfLast gives -1 and every bar keeps the regular colour.
                val bestIdx = chartData.indexOfLast { it.y.toInt() == bestResult }
                val colors = chartData.indices.map { idx ->
                    if (idx == bestIdx) goalColor else regColor
                }
                strengthSeries.colors = colors
            }

            barData.barWidth = .3f
            strengthSeries.setDrawValues(true)

            barData.setValueFormatter(object :
                ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Zero values get no label above the bar.
                    return if (value == 0f) "" else "${value.toInt()} ${getString(R.string.secShort)}"
                }
            })
            binding.aStrStatChart.axisRight.setValueFormatter(object :
                ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value <= 0f) "" else "${value.toInt()} ${getString(R.string.secShort)}"
                }
            })
            binding.aStrStatChart.xAxis.setValueFormatter(object :
                ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    // The axis value is a bar index into chartDataDays; an index out of range gets
                    // an empty label.
                    return chartDataDays.getOrElse(value.toInt()) { "" }
                }
            })

            // First tier in entry order whose minimum is above the best; e.g. best 12 and that
            // tier at 20 give an axis top of max(17, 25) = 25. Without such a tier the top is best
            // + 5.
            val nextTier = StrengthLevel.entries.firstOrNull { it.minSeconds > bestResult }
            val rawMax = nextTier?.let { maxOf(bestResult + 5f, it.minSeconds.toFloat() + 5f) } ?: (bestResult + 5f)
            binding.aStrStatChart.axisLeft.axisMaximum = rawMax
            binding.aStrStatChart.axisRight.axisMaximum = rawMax
            // Cleared first so a repeated build does not stack goal lines.
            binding.aStrStatChart.axisRight.removeAllLimitLines()
            if (nextTier != null) {
                binding.aStrStatChart.axisRight.addLimitLine(
                    ChartsHelper.getTierGoalLine(this@StrengthStat, nextTier.minSeconds, nextTier.displayName(this@StrengthStat))
                )
            }

            binding.aStrStatChart.data = barData
            // Minimum and maximum of 7 force an initial window of seven bars before scrolling to
            // the latest bar.
            binding.aStrStatChart.setVisibleXRangeMinimum(7f)
            binding.aStrStatChart.setVisibleXRangeMaximum(7f)
            val lastPointX = chartData.lastOrNull()?.x ?: 0f
            binding.aStrStatChart.moveViewToX(ChartsHelper.calculateMoveToX(lastPointX, i, i))

            binding.aStrStatChart.invalidate()
            // Set only after the first draw, so the user can then zoom out to 28 bars.
            binding.aStrStatChart.setVisibleXRangeMaximum(28f)
        }
    }

    /**
     * True only on API 33 and later when POST_NOTIFICATIONS is not granted; older versions need no
     * runtime grant for notifications.
     */
    @Suppress("BooleanMethodIsAlwaysInverted")
    private fun needsNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED

    /**
     * Three days after the last test, with the hour moved into the 9:00–22:00 range: a test at
     * 7:30 gives 9:00 and one at 23:15 gives 22:00 three days later. A time not after now becomes
     * tomorrow at 9:00:00.
     */
    private fun computeNextCheck(): java.util.Calendar {
        val cal = MUtils.getCalendarTime(lastTestDate)
        cal.add(Calendar.DAY_OF_MONTH, 3)
        when {
            cal[Calendar.HOUR_OF_DAY] < 9 -> {
                cal[Calendar.HOUR_OF_DAY] = 9
                cal[Calendar.MINUTE] = 0
            }
            cal[Calendar.HOUR_OF_DAY] > 22 -> {
                cal[Calendar.HOUR_OF_DAY] = 22
                cal[Calendar.MINUTE] = 0
            }
        }
        //if the date has passed - set it to +1day and 9am
        if (cal.timeInMillis <= System.currentTimeMillis()) {
            cal.timeInMillis = System.currentTimeMillis()
            cal.add(Calendar.DAY_OF_MONTH, 1)
            cal[Calendar.HOUR_OF_DAY] = 9
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
        }
        return cal
    }

    private var lastTestDate = ""

    /**
     * Registered as a property initializer so it exists before the activity starts. A grant
     * enables and schedules the reminder; a denial turns the switch off without running its
     * listener and saves the reminder as off.
     */
    private val notifPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val reminder = StrengthReminder(this)
        if (granted) {
            reminder.isEnabled = true
            reminder.schedule(computeNextCheck())
        } else {
            suppressSwitchListener = true
            binding.aStrStatRemindSwitch.isChecked = false
            suppressSwitchListener = false
            reminder.isEnabled = false
            // The blocked dialog is only shown when the snapshot shows that the system will no
            // longer ask.
            if (MPermissions.isNotifPermanentlyBlocked(this, notifRequestSnapshot)) {
                showNotifBlockedDialog()
            }
        }
        notifRequestSnapshot = null
    }

    /**
     * Set while the reminder switch is changed from code, so its listener ignores the change.
     */
    private var suppressSwitchListener = false

    /**
     * The switch first mirrors the saved state and stays disabled until loading finishes. Turning
     * it on either asks for the permission or schedules directly; turning it off saves it as off
     * and cancels.
     */
    private fun setupReminderToggle() {
        syncReminderSwitch()
        binding.aStrStatRemindSwitch.isEnabled = false
        binding.aStrStatRemindSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchListener) return@setOnCheckedChangeListener
            val reminder = StrengthReminder(this)
            when {
                isChecked && needsNotificationPermission() -> {
                    // The snapshot must be taken before launch so the callback can compare against
                    // it.
                    notifRequestSnapshot = MPermissions.snapshotBeforeNotifRequest(this)
                    notifPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                isChecked -> {
                    reminder.isEnabled = true
                    reminder.schedule(computeNextCheck())
                }
                else -> {
                    reminder.isEnabled = false
                    reminder.cancel()
                }
            }
        }
    }

    private fun showNotifBlockedDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.strengthNotifBlockedTitle)
            .setMessage(R.string.strengthNotifBlockedMessage)
            .setPositiveButton(R.string.settings) { _, _ ->
                StrengthReminder(this).isEnabled = true
                MPermissions.openAppNotificationSettings(this)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Sets the switch from the saved reminder state without triggering its listener. */
    private fun syncReminderSwitch() {
        val reminder = StrengthReminder(this)
        // The switch shows on only when the reminder is saved as on and can actually post; the
        // saved flag itself is not changed here.
        val effectiveOn = reminder.isEnabled && !needsNotificationPermission()
        suppressSwitchListener = true
        binding.aStrStatRemindSwitch.isChecked = effectiveOn
        suppressSwitchListener = false
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped for the app's locale, and SplitCompat is installed so this
        // activity can use split install code and resources.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this@StrengthStat)
    }

    override fun finish() {
        // Every close path, including up and test again, goes through this, so the closing
        // transition is always applied.
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStrengthStatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aStrStatToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MUtils2.applyInsetMargin(binding.aStrStatToolbarL, MUtils2.InsetEdge.TOP)
        title = getString(R.string.strengthStatTitle)

        binding.aStrStatTestAgain.setOnClickListener {
            // This screen is closed after starting the test.
            StrengthTest.start(this)
            finish()
        }

        // Set up before loading, so the switch is disabled while data loads.
        setupReminderToggle()

        loadDataAndBuildChart()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_strength_stat, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.menu_strength_stat_info -> {
            StrengthInfoActivity.start(this)
            true
        }
        item.itemId == android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs after returning from settings or another screen, where the permission may have
        // changed.
        syncReminderSwitch()
        // Before loading finishes lastTestDate is unknown, so no scheduling is done.
        if (!binding.aStrStatRemindSwitch.isEnabled) return
        if (binding.aStrStatRemindSwitch.isChecked) {
            StrengthReminder(this).schedule(computeNextCheck())
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StrengthStat::class.java))
            // Opening transition applied by the caller's activity right after the launch.
            MUtils2.overrideOpen(activity)
        }
    }
}
