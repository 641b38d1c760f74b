/*
 * Builds and shows a one-day list of workouts and measurements in a RecyclerView. buildData runs
 * two SQLite queries for the given date: one for measurement rows, one for training sessions. It
 * turns each recorded parameter and each session into a row, then groups the rows under headers,
 * or returns a single empty-day row when nothing was found. buildData only returns the list; the
 * caller passes it to submitData, which diffs it against the shared data list and replaces that
 * list. getItemViewType, onCreateViewHolder and onBindViewHolder all switch on the same row codes:
 * 0 workout, 1 measurement, 2 empty day, 3 header.
 */
package taltelin.kegel.exercises.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlin.math.abs
import taltelin.kegel.exercises.NewMeasActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingStarterActivity
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.measure.MGetParamData
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.MORNING_EREC
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.NOTES
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM1
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM11
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM12
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM13
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM2
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM3
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM4
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM5
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM6
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM7
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM8
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.PARAM9
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.WEIGHT
import taltelin.kegel.exercises.databinding.ListCalendarMeasureBinding
import taltelin.kegel.exercises.helpers.Converter.getWeightFromDb
import taltelin.kegel.exercises.helpers.MUtils.DateType
import taltelin.kegel.exercises.helpers.MUtils.getCalendarTime

/**
 * The context supplies strings, layout inflation and activity launches. today is compared with the
 * built date to choose which controls the empty-day row shows.
 */
class MCalendarListAdapter(private val context: Activity, val sqlDB: SQLiteDatabase, private val today: Calendar) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called when the go-to-today link on a non-today empty-day row is tapped; while it is null
     * the tap does nothing.
     */
    var onGoToToday: (() -> Unit)? = null

    /**
     * The rows currently displayed; only submitData replaces its contents, and every getter and
     * bind reads from it.
     */
    private val data = mutableListOf<MCalendarListAdapterData>()
    private val measParams = MeasParams(context)


    /**
     * Counts items in a space-separated id string as the number of spaces plus one, e.g. "3 7 12"
     * has length 6, stripped length 4, so 2 spaces give 3; an empty string gives 0.
     */
    private fun getExercisesCnt(actIds: String): Int {
        if (actIds.isNotEmpty()) {
            val replace = actIds.replace(" ", "")
            val times = actIds.length - replace.length
            return times + 1
        }
        return 0
    }

    /**
     * Cursor getters that return a default instead of throwing when the
     * column doesn't exist (getColumnIndex returns -1 for a missing column).
     */
    private fun Cursor.stringOrEmpty(column: String): String {
        val idx = getColumnIndex(column)
        // A column that exists but holds SQL NULL also yields "" through the elvis fallback.
        return if (idx == -1) "" else getString(idx) ?: ""
    }

    private fun Cursor.intOrZero(column: String): Int {
        val idx = getColumnIndex(column)
        return if (idx == -1) 0 else getInt(idx)
    }

    private fun Cursor.floatOrZero(column: String): Float {
        val idx = getColumnIndex(column)
        return if (idx == -1) 0f else getFloat(idx)
    }

    /**
     * Returns rows for one date, which is formatted once as a database date-only string and used
     * by both queries. Each query sits in its own try block, so an exception in the measurement
     * part does not stop the training part from running, and the reverse.
     */
    fun buildData(mdate: Calendar): List<MCalendarListAdapterData> {
        val dbCurrentDateOnly = MUtils.getDateLine(mdate, DateType.DB_DATEONLY)
        val newData = mutableListOf<MCalendarListAdapterData>()

        //Measures
        val getParamData = MGetParamData(context)

        try {
            // The SQL for the day's measurement history is produced by MeasParams from the date
            // string.
            val sqlMeasures = MeasParams(context).getSQLForHistory(dbCurrentDateOnly)

            // use closes the cursor when the block ends, including when an exception escapes to
            // the catch below.
            sqlDB.rawQuery(sqlMeasures, null).use { curMeasures ->
                if (curMeasures.count > 0) {
                    curMeasures.moveToFirst()
                    while (!curMeasures.isAfterLast) {
                        // The time is formatted once per database row and shared by every list
                        // entry made from that row.
                        val time = MUtils.getDateLine(getCalendarTime(curMeasures.stringOrEmpty("mdate")), DateType.TIME)
                        // Each parameter column above zero becomes its own list row, and all of
                        // them carry the same record _id, so tapping any of them opens that one
                        // record. A value of 0, or a column absent from the query, is treated as
                        // not recorded.
                        if (curMeasures.intOrZero(PARAM1.key) > 0) {
                            val param1 = getParamData.getParam(PARAM1, curMeasures.intOrZero(PARAM1.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM1, param1.icon, getParamData.getParamName(PARAM1), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM2.key) > 0) {
                            val param1 = getParamData.getParam(PARAM2, curMeasures.intOrZero(PARAM2.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM2, param1.icon, getParamData.getParamName(PARAM2), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM3.key) > 0) {
                            val param1 = getParamData.getParam(PARAM3, curMeasures.intOrZero(PARAM3.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM3, param1.icon, getParamData.getParamName(PARAM3), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM4.key) > 0) {
                            val param1 = getParamData.getParam(PARAM4, curMeasures.intOrZero(PARAM4.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM4, param1.icon, getParamData.getParamName(PARAM4), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM5.key) > 0) {
                            val param1 = getParamData.getParam(PARAM5, curMeasures.intOrZero(PARAM5.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM5, param1.icon, getParamData.getParamName(PARAM5), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM6.key) > 0) {
                            val param1 = getParamData.getParam(PARAM6, curMeasures.intOrZero(PARAM6.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM6, param1.icon, getParamData.getParamName(PARAM6), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM7.key) > 0) {
                            val param1 = getParamData.getParam(PARAM7, curMeasures.intOrZero(PARAM7.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM7, param1.icon, getParamData.getParamName(PARAM7), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM8.key) > 0) {
                            val param1 = getParamData.getParam(PARAM8, curMeasures.intOrZero(PARAM8.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM8, param1.icon, getParamData.getParamName(PARAM8), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM9.key) > 0) {
                            val param1 = getParamData.getParam(PARAM9, curMeasures.intOrZero(PARAM9.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM9, param1.icon, getParamData.getParamName(PARAM9), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM11.key) > 0) {
                            val param1 = getParamData.getParam(PARAM11, curMeasures.intOrZero(PARAM11.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM11, param1.icon, getParamData.getParamName(PARAM11), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM12.key) > 0) {
                            val param1 = getParamData.getParam(PARAM12, curMeasures.intOrZero(PARAM12.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM12, param1.icon, getParamData.getParamName(PARAM12), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(PARAM13.key) > 0) {
                            val param1 = getParamData.getParam(PARAM13, curMeasures.intOrZero(PARAM13.key))
                            val mdata = MCalendarListAdapterDataMeasure(PARAM13, param1.icon, getParamData.getParamName(PARAM13), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        if (curMeasures.intOrZero(MORNING_EREC.key) > 0) {
                            val param1 = getParamData.getParam(MORNING_EREC, curMeasures.intOrZero(MORNING_EREC.key))
                            val mdata = MCalendarListAdapterDataMeasure(MORNING_EREC, param1.icon, getParamData.getParamName(MORNING_EREC), param1.name)
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        // Weight is a float column, so it is tested with floatOrZero. getParam is
                        // called with a fixed value of 1 only to obtain the icon, and the shown
                        // value comes from getWeightFromDb.
                        if (curMeasures.floatOrZero(WEIGHT.key) > 0) {
                            val param1 = getParamData.getParam(WEIGHT, 1)
                            val mdata = MCalendarListAdapterDataMeasure(WEIGHT, param1.icon, getParamData.getParamName(WEIGHT), getWeightFromDb(context,curMeasures.floatOrZero("weight"), true))
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }
                        // Notes that are empty or only whitespace are skipped, but the row shows
                        // the stored text untrimmed.
                        if (curMeasures.stringOrEmpty(NOTES.key).trim() != "") {
                            val param1 = getParamData.getParam(NOTES, 1)
                            val mdata = MCalendarListAdapterDataMeasure(NOTES, param1.icon, getParamData.getParamName(NOTES), curMeasures.stringOrEmpty(NOTES.key))
                            newData.add(MCalendarListAdapterData(1, curMeasures.intOrZero("_id"), time, null, mdata,))
                        }


                        // Advancing the cursor ends the loop once isAfterLast is reached; without
                        // it the loop would never finish.
                        curMeasures.moveToNext()
                    }
                }
            }
        }catch (_:Exception){}

        // Trainings
        try {
            // The left join keeps sessions with no matching tcomplex row, and the CASE expressions
            // give them week and day -1. The date part of mdate is compared with the target date,
            // and the newest sessions come first.
            val getTdayTrainings =
                "select " +
                        "    tdcomplex._id as _id, " +
                        "    tdcomplex.ctid as ctid, " +
                        "    tdcomplex.mdate, " +
                        "    tdcomplex.ldoing, " +
                        "    tdcomplex.actids, " +
                        "    case when tcomplex.week IS NULL then -1 else tcomplex.week end as week, " +
                        "    case when tcomplex.day IS NULL then -1 else tcomplex.day end as day " +
                        "from tdcomplex " +
                        "left join tcomplex on tdcomplex.ctid = tcomplex._id " +
                        "  where  strftime('%Y-%m-%d', tdcomplex.mdate) = '$dbCurrentDateOnly' " +
                        " order by tdcomplex.mdate desc"
            // This cursor is closed by the use block that follows.
            val curTrainings = sqlDB.rawQuery(getTdayTrainings, null)

            curTrainings.use { curTrainings ->
                if (curTrainings.count > 0) {
                    curTrainings.moveToFirst()
                    while (!curTrainings.isAfterLast) {
                        val time = MUtils.getDateLine(getCalendarTime(curTrainings.stringOrEmpty("mdate")), DateType.TIME)
                        val ldoing = curTrainings.intOrZero("ldoing")
                        val ctid = curTrainings.intOrZero("ctid")
                        var trainName = ""
                        var actsCount = 0
                        // A ctid of zero or less marks a custom workout whose id is abs(ctid), and
                        // AddingWorkout supplies its name and exercise count. A positive ctid is a
                        // program workout, whose name is built from week and day and whose count
                        // comes from actids.
                        if (ctid <= 0) {
                            val addingWorkout = AddingWorkout(context, abs(ctid))
                            trainName = addingWorkout.workoutName
                            actsCount = addingWorkout.exercises.size
                        } else {
                            val week = curTrainings.intOrZero("week")
                            // A week of zero or less, including the -1 fallback from the join, is
                            // labelled as the personal program. Week 2, day 3 gives the week
                            // label, " 2, ", the day label and " 3".
                            trainName = if (week <= 0)
                                context.getString(R.string.personalProgram)
                            else "${context.getString(R.string.week)} ${week}, ${context.getString(R.string.day)} ${curTrainings.intOrZero("day")}"
                            actsCount = getExercisesCnt(curTrainings.stringOrEmpty("actids"))
                        }
                        val mdata = MCalendarListAdapterDataTrain(actsCount, ldoing, trainName)

                        // Training rows use ctid as their id, and the diff callback compares that
                        // id.
                        newData.add(MCalendarListAdapterData(0, ctid, time, mdata))
                        curTrainings.moveToNext()
                    }
                }
            }
        }catch (_:Exception){}

        // Splitting by type puts all trainings before all measurements in the final list, whatever
        // order the queries produced.
        val trainData = newData.filter { it.type == 0 }
        val measureData = newData.filter { it.type == 1 }

        val result = mutableListOf<MCalendarListAdapterData>()
        // With no rows at all, one type-2 row is added. isTodayEmpty is true only when mdate falls
        // on the same calendar date as today.
        if (trainData.isEmpty() && measureData.isEmpty())
            result.add(MCalendarListAdapterData(2, -1, "", isTodayEmpty = MUtils.getDateLine(mdate, DateType.DB_DATEONLY) == MUtils.getDateLine(today, DateType.DB_DATEONLY)))
        else {
            if (trainData.isNotEmpty()) {
                // Each non-empty group gets a type-3 header row with id -1 and a localized title.
                result.add(MCalendarListAdapterData(3, -1, "", headerTitle = context.getString(R.string.statStat1)))
                result.addAll(trainData)
            }
            if (measureData.isNotEmpty()) {
                result.add(MCalendarListAdapterData(3, -1, "", headerTitle = context.getString(R.string.statStat6)))
                result.addAll(measureData)
            }
        }

        return result
    }

    /**
     * One list row. type is the row code; id is the measurement record _id for type 1, the ctid
     * for type 0 and -1 for headers and the empty-day row. buildData sets only the payload that
     * matches the type.
     */
    class MCalendarListAdapterData(val type: Int, val id: Int, val time: String,
                                   val trainData: MCalendarListAdapterDataTrain? = null,
                                   val measureData: MCalendarListAdapterDataMeasure? = null,
                                   val headerTitle: String? = null,
                                   val isTodayEmpty: Boolean = false)

    /**
     * length holds the session's ldoing value, which is formatted by DTFormatter.getLength when
     * bound.
     */
    inner class MCalendarListAdapterDataTrain(val exerCount: Int, val length: Int, val name: String)
    /**
     * name is the parameter label, and name2 is the value that is shown: an option name, a
     * formatted weight or the note text.
     */
    inner class MCalendarListAdapterDataMeasure(val type: MeasParamsTypes = PARAM1, val icon: Int = 0, val name: String = "", val name2: String = "")

    inner class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.lchTitle)
    }

    inner class WorkoutVH(view: View) : RecyclerView.ViewHolder(view) {
        var lhwCard: View = view.findViewById(R.id.lhwCard)
        var lhwName: TextView = view.findViewById(R.id.lhwName)
        var lhwDate: TextView = view.findViewById(R.id.lhwDate)
        var lhwExer: TextView = view.findViewById(R.id.lhwExer)
        var lhwTime: TextView = view.findViewById(R.id.lhwTime)
    }

    inner class MeasureVH(val binding: ListCalendarMeasureBinding): RecyclerView.ViewHolder(binding.root){}

    inner class NdVH(view: View) : RecyclerView.ViewHolder(view) {
        val startWorkout: Button = view.findViewById(R.id.lhndStartWorkout)
        val logMeasure: TextView = view.findViewById(R.id.lhndLogMeasure)
        val goToday: TextView = view.findViewById(R.id.lhndGoToday)
    }

    /**
     * The row's own type code is used as the view type, so the create and bind switches must use
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    val inflater = LayoutInflater.from(context)
    /**
     * The else branch inflates the empty-day layout for type 2 and for any other unknown code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> WorkoutVH(LayoutInflater.from(context).inflate(R.layout.list_history_workouts, parent, false))
            1 -> MeasureVH(ListCalendarMeasureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> HeaderVH(LayoutInflater.from(context).inflate(R.layout.list_calendar_header, parent, false))
            else -> NdVH(LayoutInflater.from(context).inflate(R.layout.list_history_nd, parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on onCreateViewHolder having built the matching holder class for the
        // same code.
        when (getItemViewType(position)) {
            2 -> {
                holder as NdVH
                val isTodayEmpty = data[position].isTodayEmpty
                // For today the row offers to start a workout or log a measurement; for any other
                // date it shows only the link back to today.
                if (isTodayEmpty) {
                    holder.startWorkout.visibility = View.VISIBLE
                    holder.logMeasure.visibility = View.VISIBLE
                    holder.goToday.visibility = View.GONE
                    holder.startWorkout.setOnClickListener { TrainingStarterActivity.start(context)
                    }
                    // If no parameters are set up for tracking, the user is sent to the parameter
                    // settings screen with the HOME source instead of the new-measurement screen.
                    holder.logMeasure.setOnClickListener { if (measParams.hasTrackableParams()) NewMeasActivity.newMeas(context) else MeasParamsActivity.start(context, MeasParamsActivity.Companion.Source.HOME) }
                } else {
                    holder.startWorkout.visibility = View.GONE
                    holder.logMeasure.visibility = View.GONE
                    holder.goToday.visibility = View.VISIBLE
                    holder.goToday.setOnClickListener { onGoToToday?.invoke() }
                }
            }
            3 -> {
                holder as HeaderVH
                holder.title.text = data[position].headerTitle ?: ""
            }
            1 -> {
                holder as MeasureVH
                val binding = holder.binding
                val adapterData = data[position]
                val measureData = adapterData.measureData

                // buildData always sets measureData on type-1 rows, so this check only matters for
                // lists built elsewhere.
                if (measureData != null) {
                    binding.lcmListDate.text = adapterData.time
                    // Weight and notes are shown as styled text, and every other parameter is
                    // shown as a chip holding the chosen option's name. Both views have their
                    // visibility set on every bind because holders are recycled.
                    when (measureData.type) {
                        WEIGHT -> {
                            binding.lcmListValue.visibility = View.VISIBLE
                            binding.lcmListValueChip.visibility = View.GONE
                            binding.lcmListValue.text = MUtils2.setSpan(context, measureData.name2, R.style.SubTitle)
                        }
                        NOTES -> {
                            binding.lcmListValue.visibility = View.VISIBLE
                            binding.lcmListValueChip.visibility = View.GONE
                            binding.lcmListValue.text = MUtils2.setSpan(context, measureData.name2, R.style.Body2)
                        }
                        else -> {
                            binding.lcmListValue.visibility = View.GONE
                            binding.lcmListValueChip.visibility = View.VISIBLE
                            binding.lcmListValueChip.text = measureData.name2
                        }
                    }

                    // The label shown comes from measParams.getNameByType, not from the name
                    // stored in the row.
                    binding.lcmListName.text = measParams.getNameByType(measureData.type)

                    binding.lcmListIcon.setImageResource(measureData.icon)

                    // Opens the measurement screen for the record _id shared by all rows built
                    // from that record.
                    binding.root.setOnClickListener { NewMeasActivity.newMeas(context, adapterData.id) }
                }
            }
            0 -> {
                holder as WorkoutVH

                val adapterData = data[position]
                holder.lhwDate.text = adapterData.time
                holder.lhwName.text = adapterData.trainData?.name ?: ""
                holder.lhwExer.text = (adapterData.trainData?.exerCount ?: 0).toString()
                holder.lhwTime.text = DTFormatter.getLength(context, adapterData.trainData?.length ?: 0, true)
                // The card's foreground and background are reset on every bind, so a recycled
                // holder does not keep its earlier look.
                holder.lhwCard.foreground = null
                holder.lhwCard.setBackgroundResource(R.drawable.card_bg)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * data itself is passed as the old list, so the diff must be calculated before data is
     * cleared. calculateDiff runs synchronously, so its result already holds the comparison when
     * the list is replaced and the updates are dispatched.
     */
    fun submitData(newData: List<MCalendarListAdapterData>) {
        val diffCallback = MCalendarDiff(data, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Compares the old and new row lists so that RecyclerView moves, inserts, removes or rebinds
     * rows instead of redrawing everything.
     */
    private class MCalendarDiff(private val old: List<MCalendarListAdapterData>, private val new: List<MCalendarListAdapterData>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size
        /**
         * Several measurements from one record share id and time, so the measurement type is
         * included to tell them apart. Header rows are told apart by their titles.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val first = old[oldItemPosition]
            val second = new[newItemPosition]
            return first.type == second.type &&
                    first.id == second.id &&
                    first.time == second.time &&
                    first.measureData?.type == second.measureData?.type &&
                    first.headerTitle == second.headerTitle
        }
        /**
         * This adds the fields that are shown. For example, a changed weight value or a change of
         * isTodayEmpty on the empty-day row causes that row to be rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val first = old[oldItemPosition]
            val second = new[newItemPosition]
            return first.type == second.type &&
                    first.id == second.id &&
                    first.time == second.time &&
                    first.trainData?.name == second.trainData?.name &&
                    first.trainData?.exerCount == second.trainData?.exerCount &&
                    first.trainData?.length == second.trainData?.length &&
                    first.measureData?.type == second.measureData?.type &&
                    first.measureData?.name2 == second.measureData?.name2 &&
                    first.measureData?.icon == second.measureData?.icon &&
                    first.headerTitle == second.headerTitle &&
                    first.isTodayEmpty == second.isTodayEmpty
        }
    }
}
