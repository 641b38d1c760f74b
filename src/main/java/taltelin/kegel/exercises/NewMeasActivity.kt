/*
 * Shows a screen for creating a measurement, or for editing one when the launch intent carries the
 * MEASURE_ID extra. onCreate loads the MMeasure and stores a snapshot of its editable fields. Each
 * change from the date picker, time picker or list adapter re-runs updateSaveButton, which
 * compares the current snapshot with the stored one and checks whether any tracked field holds a
 * value. onStart re-reads the trackable map and rebuilds the list, so settings changed on the
 * params screen show up on return. Saving returns the saved id as the activity result, and back,
 * Up and delete each go through a confirmation dialog.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Calendar
import taltelin.kegel.exercises.classes.measure.MMeasure
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.MeasthInfoActivity
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.rate.NativeReviewManager
import taltelin.kegel.exercises.classes.rate.ReviewAction
import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.databinding.ActivityNewMeasBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.MeasAddAdapter
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class NewMeasActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNewMeasBinding
    /**
     * Set once the time picker is confirmed and never cleared, so after that, picking a date in
     * create mode keeps the chosen time instead of applying a default one.
     */
    private var userPickedTime = false
    /**
     * Compares only year, month and day with the calendar from MUtils.getCalendarTime. On the same
     * day it copies that calendar's hour and minute; on any other day it uses 12:00. For example,
     * picking yesterday gives 12:00:00.000. Seconds and milliseconds are always zeroed.
     */
    private fun applyDefaultTimeFor(date: Calendar) {
        val now = MUtils.getCalendarTime("")
        val isToday = date.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && date.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && date.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)
        if (isToday) {
            date.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY))
            date.set(Calendar.MINUTE, now.get(Calendar.MINUTE))
        } else {
            date.set(Calendar.HOUR_OF_DAY, 12)
            date.set(Calendar.MINUTE, 0)
        }
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
    }
    /**
     * The date picker's maxDate only stops future days, so this catches a later time on the
     * current day. It assigns the reference Calendar object itself to mDate rather than setting
     * its fields.
     */
    private fun clampToNow() {
        val now = MUtils.getCalendarTime("")
        if (measure.mDate.timeInMillis > now.timeInMillis) {
            measure.mDate = now
        }
    }
    /**
     * Maps each param type to a tracked flag. A missing key counts as untracked, because
     * `trackable[type] == true` is false for null.
     */
    private var trackable: Map<MeasParamsTypes, Boolean> = emptyMap()
    private lateinit var measure: MMeasure

    /**
     * Copies the editable fields so that data-class equality can drive isDirty. The date is stored
     * as millis because mDate is changed in place with set(), and keeping the Calendar would make
     * both sides share one object.
     */
    private data class MeasureSnapshot(
        val p1: Int, val p2: Int, val p3: Int, val p4: Int, val p5: Int,
        val p6: Int, val p7: Int, val p8: Int, val p9: Int,
        val p11: Int, val p12: Int, val p13: Int, val p14: Int,
        val weight: Float, val notes: String, val dateMs: Long,
    ) {
        companion object {
            /**
             * A placeholder until initData replaces it, which happens before the back callback or
             * the save button can compare against it.
             */
            val EMPTY = MeasureSnapshot(
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                -1f, "", 0L,
            )
            fun of(m: MMeasure): MeasureSnapshot = MeasureSnapshot(
                m.param1, m.param2, m.param3, m.param4, m.param5,
                m.param6, m.param7, m.param8, m.param9,
                m.param11, m.param12, m.param13, m.param14,
                m.weight, m.notes, m.mDate.timeInMillis,
            )
        }
    }

    /**
     * Taken right after loading, so a newly opened measure, in either create or edit mode, starts
     * out as not dirty.
     */
    private var initialSnapshot = MeasureSnapshot.EMPTY

    /**
     * Wraps the base context with LocaleHelper before super, then calls
     * SplitCompat.installActivity so code and resources from installed feature splits can be
     * reached from this activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Every exit path, including back, discard, delete and save, goes through finish, so the close
     * transition from MUtils2 is applied each time.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No trackable params → send the user to set them up first.
        if (!intent.hasExtra(MEASURE_ID) && !MeasParams(this).hasTrackableParams()) {
            MUtils.toast(this, getString(R.string.measSetupParamsFirst))
            MeasParamsActivity.start(this, MeasParamsActivity.Companion.Source.HOME)
            finish()
            return
        }

        binding = ActivityNewMeasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.awnToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.anmSave.backgroundTintList = ContextCompat.getColorStateList(this, R.color.save_button_tint)

        PDBHelper.update(this)

        // initData must run first because setDate reads measure, and updateSaveButton inside
        // initData needs binding to be inflated already.
        initData()
        setDate()
        initClickers()

        MoneyShower(this).conditionToShowCompleted()
        MoneyShower(this).setConditionHapenned(MoneyShower.ConditionHapenned.MEASURE)
        NativeReviewManager(this).conditionToShowCompletedMeas()
        doService()

        // Always enabled, so hardware back also goes through the dirty check.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmDiscardOrFinish()
            }
        })
    }

    private fun doService() {
        with(MUtils2) {
            binding.awnToolbarL.applyInsetMargin(MUtils2.InsetEdge.TOP)

            binding.anmSave.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }
        // Sets the bottom padding to the top and bottom bar insets plus 104dp. For example, with
        // bars of 24 px and 48 px and 104dp converting to 208 px, the padding is 280 px.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.anmScrollParent)) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val space = MUtils2.dpToPx(104)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom + bars.top + space)
            insets
        }
    }

    /**
     * In edit mode the id comes from the extras, falling back to -1 if the bundle is missing. The
     * headline is hidden only in edit mode, while the set-params button is visible in both modes.
     */
    private fun initData() {
        trackable = MeasParams(this).getTrackableParams()
        if (intent.hasExtra(MEASURE_ID)) {
            measure = MMeasure(this, intent.extras?.getInt(MEASURE_ID) ?: -1)
            setTitle(getString(R.string.edit))
            binding.anmHeadline.visibility = View.GONE
            binding.anmSetParams.visibility = View.VISIBLE
        } else {
            measure = MMeasure(this)
            setTitle("")
            binding.anmHeadline.visibility = View.VISIBLE
            binding.anmSetParams.visibility = View.VISIBLE
        }
        initialSnapshot = MeasureSnapshot.of(measure)
        updateSaveButton()
    }

    private fun isEditMode(): Boolean = intent.hasExtra(MEASURE_ID)

    private fun isDirty(): Boolean =
        MeasureSnapshot.of(measure) != initialSnapshot

    /**
     * Returns true when no tracked field has a value; zero or negative numbers and empty notes
     * count as no value, and values in untracked fields are ignored. For example, with only WEIGHT
     * tracked, param1 = 3 and weight = 0f, it returns true.
     */
    private fun isEmpty(): Boolean =
        listOf(
            MeasParamsTypes.PARAM1 to (measure.param1 > 0),
            MeasParamsTypes.PARAM2 to (measure.param2 > 0),
            MeasParamsTypes.PARAM3 to (measure.param3 > 0),
            MeasParamsTypes.PARAM4 to (measure.param4 > 0),
            MeasParamsTypes.PARAM5 to (measure.param5 > 0),
            MeasParamsTypes.PARAM6 to (measure.param6 > 0),
            MeasParamsTypes.PARAM7 to (measure.param7 > 0),
            MeasParamsTypes.PARAM8 to (measure.param8 > 0),
            MeasParamsTypes.PARAM9 to (measure.param9 > 0),
            MeasParamsTypes.PARAM11 to (measure.param11 > 0),
            MeasParamsTypes.PARAM12 to (measure.param12 > 0),
            MeasParamsTypes.PARAM13 to (measure.param13 > 0),
            MeasParamsTypes.MORNING_EREC to (measure.param14 > 0),
            MeasParamsTypes.WEIGHT to (measure.weight > 0f),
            MeasParamsTypes.NOTES to measure.notes.isNotEmpty(),
        ).none { (type, hasValue) ->
            hasValue && trackable[type] == true
        }

    private fun setDate() {
        binding.anmDate.text = MUtils.getDateLine(measure.mDate, MUtils.DateType.SHOW)
        binding.anmTime.text = MUtils.getDateLine(measure.mDate, MUtils.DateType.TIME)
    }

    /**
     * Builds a new adapter on each call, and the adapter's callback refreshes the save button
     * after every edit inside the list.
     */
    private fun setList() {
        binding.anmAdapter.setAdapter(
            MeasAddAdapter(this, measure) { updateSaveButton() },
        )
    }

    private fun initClickers() {
        binding.anmDate.setOnClickListener { showDatePicker() }
        binding.anmTimeL.setOnClickListener { showTimePicker() }
        binding.anmSave.setOnClickListener {
            // Read before save(), which in create mode runs the achievement check. This way the
            // value reflects the state from before this measurement.
            val needShowAds = !isEditMode() && !AchData(this, ACH_FIRST_MEASURE).isCompleted
            save()
            // save() always sets the ad flag to true, so for the first measurement saved in create
            // mode this line turns it back off.
            if (needShowAds) MainActivity.setNeedShowAdOnReturn(false)
            finish()
        }
        binding.anmSetParams.setOnClickListener {
            MeasParamsActivity.start(this, MeasParamsActivity.Companion.Source.MEAS)
        }
    }

    /**
     * Only year, month and day are replaced. In edit mode the existing time is always kept, and in
     * create mode it is kept only after the user has picked a time.
     */
    private fun showDatePicker() {
        val theme = R.style.AppTheme_DatePickerDialog
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            measure.mDate.set(year, month, dayOfMonth)
            if (!isEditMode() && !userPickedTime) applyDefaultTimeFor(measure.mDate)
            clampToNow()
            setDate()
            updateSaveButton()
        }
        val picker = DatePickerDialog(
            this, theme, listener,
            measure.mDate.get(Calendar.YEAR), measure.mDate.get(Calendar.MONTH),
            measure.mDate.get(Calendar.DAY_OF_MONTH),
        )
        // Stops future days from being picked; a future time on the current day is handled by
        // clampToNow.
        picker.datePicker.maxDate = MUtils.getCalendarTime("").timeInMillis
        picker.show()
    }

    private fun showTimePicker() {
        val theme = R.style.AppTheme_DatePickerDialog
        // Updates only hour and minute, leaving the seconds as they were.
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            userPickedTime = true
            measure.mDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
            measure.mDate.set(Calendar.MINUTE, minute)
            clampToNow()
            setDate()
            updateSaveButton()
        }
        val is24 = DTFormatter.is24(this)
        TimePickerDialog(
            this, theme, listener,
            measure.mDate.get(Calendar.HOUR_OF_DAY), measure.mDate.get(Calendar.MINUTE),
            is24,
        ).show()
    }
    /**
     * measure.save() provides the id sent back under RESULT_MEASURE_ID. Logging, review tracking
     * and the achievement check run only when creating, while the ad flag and the home block
     * change mark are set in both modes.
     */
    private fun save() {
        val savedId = measure.save()
        if (!isEditMode()) {
            FALogEvent.logEventMeasurementAdded(this)
            ReviewAction.activityHappenned(this, ReviewAction.ActivityType.NEW_MEASUREMENT)
            AchManager(this).initAchMeasCheck()
        }
        MainActivity.setNeedShowAdOnReturn(true)
        PendingBlockUpdatesPrefs(this).markChanged(BlockKey.MEAS)
        setResult(RESULT_OK, Intent().putExtra(RESULT_MEASURE_ID, savedId))
    }

    /**
     * Handles three cases. An unchanged edit hides the button, and so does having no tracked
     * params at all. If some param is tracked, the button is visible, and it is disabled with the
     * pickAValue label while isEmpty() is true.
     */
    private fun updateSaveButton() {
        if (isEditMode() && !isDirty()) {
            binding.anmSave.visibility = View.GONE
            return
        }
        val hasAnyTrackable = trackable.any { it.value }
        if (hasAnyTrackable) {
            binding.anmSave.visibility = View.VISIBLE
            val empty = isEmpty()
            binding.anmSave.isEnabled = !empty
            binding.anmSave.text = getString(if (empty) R.string.pickAValue else R.string.save)
            return
        }
        binding.anmSave.visibility = View.GONE
    }

    /**
     * Also runs right after onCreate, so the list is first built here rather than in onCreate.
     */
    override fun onStart() {
        super.onStart()
        // Re-read trackable params and rebuild the block list so newly-toggled
        // metrics show up.
        trackable = MeasParams(this).getTrackableParams()
        setList()
        updateSaveButton()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_meas, menu)
        // Delete is shown only in edit mode.
        menu.findItem(R.id.menu_new_meas_delete)?.isVisible = isEditMode()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_new_meas_info -> {
                MeasthInfoActivity.start(this)
                true
            }
            R.id.menu_new_meas_delete -> {
                confirmDelete()
                true
            }
            android.R.id.home -> {
                // Up arrow in the toolbar: honour unsaved changes the same
                // way hardware back does.
                confirmDiscardOrFinish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Exits at once when nothing has changed; otherwise the user must confirm discarding the
     * changes.
     */
    private fun confirmDiscardOrFinish() {
        if (!isDirty()) {
            finish()
            return
        }
        showDiscardDialog()
    }

    /**
     * The positive button only closes the dialog and keeps the user on the screen, while the
     * negative button discards the changes and finishes.
     */
    private fun showDiscardDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.discardChangesTitle)
            .setMessage(R.string.discardChangesMessage)
            .setPositiveButton(R.string.continueGo) { d, _ -> d.cancel() }
            .setNegativeButton(R.string.discardChangesAction) { d, _ ->
                d.dismiss()
                finish()
            }
            .setCancelable(true)
            .show()
        // getButton is called after show() because the dialog's buttons exist only once it is
        // shown.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(this, R.color.red))
    }

    /**
     * Deleting does not call setResult, so a caller waiting for a result gets RESULT_CANCELED,
     * just as it would if the user left without saving.
     */
    private fun confirmDelete() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.deleteMeasurementTitle)
            .setMessage(R.string.deleteMeasurementMessage)
            .setPositiveButton(R.string.cancel) { d, _ -> d.cancel() }
            .setNegativeButton(R.string.delete) { d, _ ->
                d.dismiss()
                measure.delete()
                PendingBlockUpdatesPrefs(this).markChanged(BlockKey.MEAS)
                MainActivity.setNeedShowAdOnReturn(true)
                finish()
            }
            .setCancelable(true)
            .show()
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(this, R.color.red))
    }

    companion object {
        /**
         * Edit mode depends only on whether this key is present in the intent; intentForEdit and
         * the two-argument newMeas add it.
         */
        private const val MEASURE_ID = "MID"

        // Extra key with the saved measurement id, returned via
        // setResult(RESULT_OK) on save.
        const val RESULT_MEASURE_ID = "resultMeasureId"
        /**
         * An achievement id passed to AchData when deciding the ad flag after saving.
         */
        private const val ACH_FIRST_MEASURE = 11

        // Intents for opening NewMeasActivity outside a `startActivity`
        // call (e.g. via ActivityResultLauncher).
        fun intentForCreate(context: Context): Intent =
            Intent(context, NewMeasActivity::class.java)

        /**
         * Unlike newMeas, this only builds the intent and does not apply the open transition.
         */
        fun intentForEdit(context: Context, measureId: Int): Intent =
            Intent(context, NewMeasActivity::class.java).putExtra(MEASURE_ID, measureId)

        // Opens the screen in create mode.
        fun newMeas(activity: Activity) {
            // No extra is added, so the screen opens in create mode.
            activity.startActivity(Intent(activity, NewMeasActivity::class.java))
            MUtils2.overrideOpen(activity)
        }

        // Opens the screen in edit mode for the given measurement id.
        fun newMeas(activity: Activity, measureId: Int) {
            // Adds the id under MEASURE_ID, which makes onCreate load that measure and skip the
            // setup check for trackable params.
            val intent = Intent(activity, NewMeasActivity::class.java)
            intent.putExtra(MEASURE_ID, measureId)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

}
