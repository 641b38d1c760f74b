/*
 * Edits or creates one measurement, holding its date and time, two slider parameters and a weight.
 * The companion helpers start it with or without the MID extra, and that extra alone selects edit
 * mode: the stored values are loaded, the title changes and the delete button is shown. Picking a
 * date opens a time picker next, and both write into measure.mDate. Save copies the views into
 * measure before calling measure.save(). Save, delete, back and up all end in finish, which shows
 * the ad and plays the reverse slide.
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
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import taltelin.kegel.exercises.classes.measure.MMeasure
import taltelin.kegel.exercises.classes.rate.ReviewAction
import taltelin.kegel.exercises.databinding.ActivityNewMeasurementBinding
import taltelin.kegel.exercises.helpers.Converter
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.ads.Ads
import taltelin.kegel.exercises.helpers.money.FALogEvent

/**
 * Intent extra key for the measurement id; onCreate checks only whether it is present.
 */
private const val MEASURE_ID = "MID"

class NewMeasurement() : AppCompatActivity() {

    var ads: Ads? = null
    private lateinit var binding: ActivityNewMeasurementBinding
    private var measure:MMeasure? = null
    companion object{
        /**
         * Opens an empty form; the slide animation is set right after startActivity so it applies
         * to this launch.
         */
        fun NewMeasurement(activity: Activity){
            activity.startActivity(Intent(activity, NewMeasurement::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        fun NewMeasurement(activity: Activity, measureId:Int){
            val intent = Intent(activity, NewMeasurement::class.java)
            intent.putExtra(MEASURE_ID, measureId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMeasurementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.awnToolbar)
        if(supportActionBar!=null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if(intent.hasExtra(MEASURE_ID)){
            // Passes the stored id, or -1 if the intent carries no extras bundle.
            measure = MMeasure(this, if(intent.extras!=null) intent.extras!!.getInt(
                MEASURE_ID
            ) else -1)
            // Only edit mode fills the views; a new measurement keeps the layout's initial slider
            // and weight values.
            setValues()
            setTitle(getString(R.string.edit))
            binding.anmDelete.visibility = View.VISIBLE
        } else {
            measure = MMeasure(this)
            setTitle(getString(R.string.new_measurement))
            binding.anmDelete.visibility = View.GONE
        }
        setDate()
        binding.anmDate.setOnClickListener{
            val dpd = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    measure!!.mDate[year, month] = dayOfMonth
                    // The indexed assignment above calls Calendar.set(year, month, day) and leaves
                    // the hour and minute unchanged. The label is refreshed now, so the new day
                    // stays even if the time dialog is cancelled.
                    setDate()
                    // The time dialog opens on the stored hour and minute, with its 24-hour flag
                    // taken from DTFormatter.is24.
                    val tpd = TimePickerDialog(
                        this,
                        { _, hourOfDay, minute ->
                            measure!!.mDate[Calendar.HOUR_OF_DAY] = hourOfDay
                            measure!!.mDate[Calendar.MINUTE] = minute
                            setDate()
                        },
                        measure!!.mDate[Calendar.HOUR_OF_DAY],
                        measure!!.mDate[Calendar.MINUTE],
                        DTFormatter.is24(
                            this
                        )
                    )
                    tpd.show()
                },
                measure!!.mDate[Calendar.YEAR],
                measure!!.mDate[Calendar.MONTH],
                measure!!.mDate[Calendar.DAY_OF_MONTH]
            )
            // dates up to one day ahead can be picked
            val c = MUtils.getCalendarTime("")
            c.add(Calendar.DAY_OF_MONTH, 1)
            // The picker limit is in epoch milliseconds, so the shifted calendar is converted with
            // timeInMillis.
            dpd.datePicker.maxDate = c.timeInMillis
            dpd.show()
        }
        // Save runs before finish so the values are written before the activity closes.
        binding.anmSave.setOnClickListener { save();finish() }
        // Only reachable in edit mode, since the button is hidden for new measurements.
        binding.anmDelete.setOnClickListener { measure!!.delete();finish()  }

        // finish dereferences ads, so this assignment must stay in onCreate.
        ads = Ads(this)

        // Both help buttons open a dialog whose only button dismisses it.
        binding.anmP1Q.setOnClickListener{
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(getString(R.string.param1))
            builder.setMessage(R.string.param1Text)
            builder.setPositiveButton(
                getString(R.string.continueGo)
            ) { dialog, which -> dialog.cancel() }
            builder.show()
        }
        binding.anmP2Q.setOnClickListener{
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(getString(R.string.param2))
            builder.setMessage(R.string.param2Text)
            builder.setPositiveButton(getString(R.string.continueGo)) { dialog, which -> dialog.cancel() }
            builder.show()
        }
    }

    private fun setDate() {
        binding.anmDate.text = MUtils.getDateLine(measure!!.mDate, MUtils.DateType.SHOW_TIME)
    }

    private fun setValues() {
        // The sliders hold the stored parameter values directly as progress.
        binding.anmP1Value.progress = measure!!.param1
        binding.anmP2Value.progress = measure!!.param2
        // The stored weight is turned into display text here; save reverses this with
        // getWeightValueFromString.
        binding.anmWeightData.setText(Converter.getWeightFromDb(this, measure!!.weight, false))
    }

    private fun save(){
        // The event is logged first, then the view values are copied in, and only then is
        // measure.save() called.
        FALogEvent.logEventNewMeasurement(this)
        measure!!.param1 = binding.anmP1Value.progress
        measure!!.param2 = binding.anmP2Value.progress
        measure!!.weight = Converter.getWeightValueFromString(this, binding.anmWeightData.text.toString())
        measure!!.save()
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.NEW_MEASUREMENT)
    }
    override fun finish() {
        // Every exit path passes through here, so the ad call and the reverse slide run on each
        // one.
        ads!!.showBigBannerAlways(true)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override  fun onBackPressed() {
        finish()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu is inflated, so the toolbar offers only the up arrow handled below.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun attachBaseContext(base: Context) {
        // The base context is replaced by the one LocaleHelper.onAttach returns before the
        // activity uses it for resources.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
