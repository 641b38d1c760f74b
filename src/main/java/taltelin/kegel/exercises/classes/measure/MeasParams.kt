/*
 * Manages the measurement parameter types: which ones are tracked, the order they are shown in,
 * and whether the measurements table holds values for them. Tracking flags are stored in the
 * private "myprefs" preferences as a space-separated string of 0/1 tokens in a fixed type order.
 * getTrackableParams reads that string, and saveTrackableParams or turnOfAllParams rewrite it. The
 * display order comes from the stored onboarding goal id, and any type missing from that goal's
 * list is appended from DEFAULT_PARAM_ORDER. The query methods combine order and flags to build
 * SQL over tmeasures, and hasDataByParam also updates firstSelection as a side effect.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context
import android.database.sqlite.SQLiteException
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.*
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.Converter
import taltelin.kegel.exercises.helpers.MUtils

class MeasParams(val context: Context) {
    /**
     * One home-screen row per tracked type, holding the latest value for that type. data1 is the
     * display value (weight text, note text or the level name), and data2 is a unit suffix, which
     * only WEIGHT fills.
     */
    class HomeMainMeasAdapterData(val measureDbId: Int, val id: MeasParamsTypes, val typeData: MParamData, val date: String, val data1: String, val data2: String, val isOnboardingBaseline: Boolean = false)

    /**
     * Starts as PARAM1 and changes only inside hasDataByParam, so it is meaningful only after that
     * method (or getMeasParamsForCharts) has run.
     */
    var firstSelection: MeasParamsTypes = MeasParamsTypes.PARAM1

    /**
     * Returns every type in goal order, each with its tracking flag, so untracked types are listed
     * too.
     */
    fun getMeasParamsForAdapter(): List<MeasParamsAdapterItem> {
        val trackableMap = getTrackableParams()
        return getOrderedParamTypes().map { item -> getParamById(item, trackableMap[item] ?: false) }
    }

    /**
     * The when covers all 15 enum entries. WEIGHT and NOTES use resource numbers 10 and 14,
     * matching getParamById, so both mappings must be changed together.
     */
    fun getNameByType(item: MeasParamsTypes): String {
        return when (item) {
            MeasParamsTypes.PARAM1 -> context.getString(R.string.measurementName1v2)
            MeasParamsTypes.PARAM2 -> context.getString(R.string.measurementName2v2)
            MeasParamsTypes.PARAM3 -> context.getString(R.string.measurementName3v2)
            MeasParamsTypes.PARAM4 -> context.getString(R.string.measurementName4v2)
            MeasParamsTypes.PARAM5 -> context.getString(R.string.measurementName5v2)
            MeasParamsTypes.PARAM6 -> context.getString(R.string.measurementName6v2)
            MeasParamsTypes.PARAM7 -> context.getString(R.string.measurementName7v2)
            MeasParamsTypes.PARAM8 -> context.getString(R.string.measurementName8v2)
            MeasParamsTypes.PARAM9 -> context.getString(R.string.measurementName9v2)
            MeasParamsTypes.WEIGHT -> context.getString(R.string.measurementName10v2)
            MeasParamsTypes.NOTES -> context.getString(R.string.measurementName14v2)
            MeasParamsTypes.PARAM11 -> context.getString(R.string.measurementName11v2)
            MeasParamsTypes.PARAM12 -> context.getString(R.string.measurementName12v2)
            MeasParamsTypes.PARAM13 -> context.getString(R.string.measurementName13v2)
            MeasParamsTypes.MORNING_EREC -> context.getString(R.string.measurementNameMorningErec)
        }
    }

    /**
     * Each goal order lists all 15 types exactly once. withMissingParams still appends anything a
     * list omits, so a shortened list cannot drop a type from the screen.
     */
    private val onboardingDefaultOrder: List<MeasParamsTypes> = listOf(
        MeasParamsTypes.PARAM7,
        MeasParamsTypes.MORNING_EREC,
        MeasParamsTypes.PARAM11,
        MeasParamsTypes.PARAM8,
        MeasParamsTypes.PARAM6,
        MeasParamsTypes.PARAM9,
        MeasParamsTypes.PARAM5,
        MeasParamsTypes.PARAM13,
        MeasParamsTypes.PARAM4,
        MeasParamsTypes.PARAM3,
        MeasParamsTypes.PARAM12,
        MeasParamsTypes.PARAM1,
        MeasParamsTypes.PARAM2,
        MeasParamsTypes.WEIGHT,
        MeasParamsTypes.NOTES
    )

    private val onboardingFirmGoalOrder: List<MeasParamsTypes> = listOf(
        MeasParamsTypes.PARAM8,
        MeasParamsTypes.PARAM7,
        MeasParamsTypes.MORNING_EREC,
        MeasParamsTypes.PARAM6,
        MeasParamsTypes.PARAM9,
        MeasParamsTypes.PARAM11,
        MeasParamsTypes.PARAM5,
        MeasParamsTypes.PARAM13,
        MeasParamsTypes.PARAM4,
        MeasParamsTypes.PARAM3,
        MeasParamsTypes.PARAM1,
        MeasParamsTypes.PARAM2,
        MeasParamsTypes.PARAM12,
        MeasParamsTypes.WEIGHT,
        MeasParamsTypes.NOTES
    )

    private val onboardingFlexibilityGoalOrder: List<MeasParamsTypes> = listOf(
        MeasParamsTypes.PARAM11,
        MeasParamsTypes.MORNING_EREC,
        MeasParamsTypes.PARAM7,
        MeasParamsTypes.PARAM13,
        MeasParamsTypes.PARAM6,
        MeasParamsTypes.PARAM9,
        MeasParamsTypes.PARAM8,
        MeasParamsTypes.PARAM5,
        MeasParamsTypes.WEIGHT,
        MeasParamsTypes.PARAM4,
        MeasParamsTypes.PARAM3,
        MeasParamsTypes.PARAM1,
        MeasParamsTypes.PARAM2,
        MeasParamsTypes.PARAM12,
        MeasParamsTypes.NOTES
    )

    private val onboardingEndurancePerformanceGoalOrder: List<MeasParamsTypes> = listOf(
        MeasParamsTypes.PARAM9,
        MeasParamsTypes.PARAM6,
        MeasParamsTypes.PARAM7,
        MeasParamsTypes.MORNING_EREC,
        MeasParamsTypes.PARAM11,
        MeasParamsTypes.PARAM8,
        MeasParamsTypes.PARAM5,
        MeasParamsTypes.PARAM13,
        MeasParamsTypes.PARAM1,
        MeasParamsTypes.PARAM2,
        MeasParamsTypes.PARAM4,
        MeasParamsTypes.PARAM3,
        MeasParamsTypes.PARAM12,
        MeasParamsTypes.WEIGHT,
        MeasParamsTypes.NOTES
    )

    private val onboardingBuildStrengthGoalOrder: List<MeasParamsTypes> = listOf(
        MeasParamsTypes.PARAM5,
        MeasParamsTypes.PARAM1,
        MeasParamsTypes.PARAM2,
        MeasParamsTypes.PARAM3,
        MeasParamsTypes.PARAM4,
        MeasParamsTypes.PARAM12,
        MeasParamsTypes.PARAM13,
        MeasParamsTypes.PARAM7,
        MeasParamsTypes.MORNING_EREC,
        MeasParamsTypes.PARAM8,
        MeasParamsTypes.PARAM6,
        MeasParamsTypes.PARAM9,
        MeasParamsTypes.PARAM11,
        MeasParamsTypes.WEIGHT,
        MeasParamsTypes.NOTES
    )

    private val onboardingPelvicFloorBasicsGoalOrder: List<MeasParamsTypes> = listOf(
        MeasParamsTypes.PARAM7,
        MeasParamsTypes.MORNING_EREC,
        MeasParamsTypes.PARAM8,
        MeasParamsTypes.PARAM11,
        MeasParamsTypes.PARAM9,
        MeasParamsTypes.PARAM6,
        MeasParamsTypes.PARAM13,
        MeasParamsTypes.PARAM5,
        MeasParamsTypes.PARAM4,
        MeasParamsTypes.PARAM3,
        MeasParamsTypes.PARAM12,
        MeasParamsTypes.PARAM1,
        MeasParamsTypes.PARAM2,
        MeasParamsTypes.WEIGHT,
        MeasParamsTypes.NOTES
    )


    fun getOrderedParamTypes(): List<MeasParamsTypes> {
        val selectedGoalId = getGoalSelection()
        // Goal 1, and any stored id outside 1..6 (which getGoalSelection maps to 1), falls to the
        // default order.
        val ordered = when (selectedGoalId) {
            2 -> onboardingFirmGoalOrder
            3 -> onboardingFlexibilityGoalOrder
            4 -> onboardingEndurancePerformanceGoalOrder
            5 -> onboardingBuildStrengthGoalOrder
            6 -> onboardingPelvicFloorBasicsGoalOrder
            else -> onboardingDefaultOrder
        }
        // The result always holds each type once, whatever list was chosen.
        return withMissingParams(ordered)
    }

    private fun getGoalSelection(): Int {
        val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val goalId = sp.getInt(KEY_OB_GOALS_SELECTION, DEFAULT_GOAL_ID)
        // An unknown value, such as 0 or 9, is treated as the default goal rather than being
        // passed on.
        return if (goalId in 1..6) goalId else DEFAULT_GOAL_ID
    }

    private fun withMissingParams(preferredOrder: List<MeasParamsTypes>): List<MeasParamsTypes> {
        val deduplicated = preferredOrder.distinct()
        // For example, a preferred list [PARAM8, PARAM8, PARAM7] becomes [PARAM8, PARAM7] followed
        // by the other 13 types in default order.
        val missingDefaults = DEFAULT_PARAM_ORDER.filterNot { it in deduplicated }
        return deduplicated + missingDefaults
    }

    fun turnOfAllParams() {
        val editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
        // Writes 16 zero tokens. getTrackableParams reads only the first 15, so every type ends up
        // untracked.
        editor.putString(KEY_PARAMS, "0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0")
        editor.apply()
    }



    fun getMeasParamsForCharts(): List<MeasParamsAdapterItem> {
        // This call also resets firstSelection to the first type in goal order that has tracked
        // data. NOTES is then dropped because it has no chartable value.
        val map = hasDataByParam(true)
        return getOrderedParamTypes()
            .filterNot { it == MeasParamsTypes.NOTES }
            .filter { map[it] == true }
            .map { item -> getParamById(item, true) }
    }
    fun hasAnyMeasurements(): Boolean{
        // getLastMeasurementDate returns "" only when tmeasures has no rows.
        return getLastMeasurementDate()!=""
    }
    /**
     * Re-reads preferences on every access. No value is cached.
     */
    val trackableParamsCount: Int get() = getTrackableParams().values.count { it }
    fun hasTrackableParams(): Boolean {
        return getTrackableParams().values.count { it }>0
    }
    fun getLastMeasurementDate(): String{
        var res = ""
        // The helper and cursor are closed by use even if the query throws. A thrown error is not
        // caught here.
        PDBHelper(context).use { dbHelper ->
            dbHelper.readableDatabase.rawQuery("select mdate from tmeasures order by mdate desc limit 1", null).use { c ->
                if (c.count>0) {
                    c.moveToFirst()
                    res = c.getString(c.getColumnIndex("mdate"))
                }
            }
        }
        return res
    }
    /**
     * Runs a single aggregate query with one column per enum entry. A type maps to true only when
     * some row holds a value for it and, if isTrackableToo is set, the type is also tracked. If
     * the query fails, the map may be empty.
     */
    fun hasDataByParam(isTrackableToo: Boolean = false):  MutableMap<MeasParamsTypes, Boolean>{
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val hasData = mutableMapOf<MeasParamsTypes, Boolean>()
        val trackable = getTrackableParams()
        // The position of each entry in this list is also its column index in the SELECT, so the
        // list and the cursor reads below must use the same order.
        val orderedTypes = MeasParamsTypes.entries

        try {
            // This produces, for example, "MAX(k1 > 0), MAX(k2 > 0), ..." with one term per type,
            // built by hasDataByParamLabel.
            val selectList = orderedTypes.joinToString(", ") { item ->
                hasDataByParamLabel(item)
            }
            val sql = "select $selectList from tmeasures"
            db.rawQuery(sql, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    orderedTypes.forEachIndexed { index, item ->
                        val maxValue = cursor.getInt(index)
                        // When isTrackableToo is false, tracking is ignored and only the data
                        // check counts.
                        val hasTrackableData = !isTrackableToo ||
                            (trackable[item] == true)
                        hasData[item] = maxValue > 0 && hasTrackableData
                    }
                }
            }
        } catch (e: Exception){
            // a failed query leaves every parameter without data; the measures table is updated
            // so that later reads can succeed
            PDBHelper.forceUpdateMeasures(context)
        }
        db.close()
        dbHelper.close()
        // Falls back to PARAM1 when no type has data, for example after a failed query or on an
        // empty table.
        firstSelection = getOrderedParamTypes().firstOrNull { hasData[it] == true } ?: MeasParamsTypes.PARAM1
        return hasData
    }

    private fun hasDataByParamLabel(type: MeasParamsTypes): String {
        // Notes are text, so the check is for non-empty text. A NULL note makes the comparison
        // NULL, which MAX skips. All other columns are numeric and count only when greater than 0.
        return if (type == MeasParamsTypes.NOTES) {
            "MAX(${type.key} != '')"
        } else {
            "MAX(${type.key} > 0)"
        }
    }

    /**
     * Builds the history query. It keeps rows where at least one tracked type has a value and,
     * when a date is given, only rows whose mdate falls on that calendar day.
     */
    fun getSQLForHistory(dateWhere: String = ""): String {
        val trackableWhere = getTrackableDataWhere()
        var notZero = if (trackableWhere=="") "" else " WHERE $trackableWhere "
        // quotes are doubled so the date stays inside its SQL literal
        val safeDate = dateWhere.replace("'", "''")
        if (dateWhere!="")
            if (notZero!="") {
                // The leading "AND" is joined after the parenthesised OR group from
                // getTrackableDataWhere, so the date narrows the whole group.
                notZero += "AND strftime('%Y-%m-%d', mdate) = '$safeDate' "
            }
            else {
                notZero = " WHERE strftime('%Y-%m-%d', mdate) = '$safeDate' "
            }
        // With nothing tracked and no date, the result is "select * from tmeasures  order by mdate
        // desc" and every row is returned.
        return "select * from tmeasures $notZero order by mdate desc"
    }

    /**
     * Joins one condition per tracked type with OR, in enum order, and returns "" when nothing is
     * tracked. For example, tracking PARAM1 and WEIGHT gives "(k1 > 0  OR kw > 0 )", using the
     * types' keys.
     */
    fun getTrackableDataWhere(): String{
        val tracked = getTrackableParams()
            .filterValues { it }
        var sRes = ""
        for (item in tracked.keys){
            if (sRes!="") sRes += " OR "
            val sRess = if (item == MeasParamsTypes.NOTES) {
                "(${item.key} IS NOT NULL AND TRIM(${item.key}) != '') "
            } else {
                "${item.key} > 0 "
            }
            sRes += sRess
        }
        if (sRes !="")
            // The parentheses keep the OR terms together when getSQLForHistory appends "AND" after
            // them.
            sRes = "($sRes)"
        return sRes
    }

    /**
     * Flag positions 0..14 map to PARAM1..PARAM9, WEIGHT, PARAM11, PARAM12, PARAM13, NOTES and
     * MORNING_EREC. A missing position reads as false.
     */
    fun getTrackableParams(): MutableMap<MeasParamsTypes, Boolean> {
        var prms = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getString(KEY_PARAMS, "0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0") ?: "0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0"
        // A stored empty string would otherwise parse as a single false token, so it is replaced
        // with the all-zero default.
        if (prms == "") prms = "0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0"
        // For example, "1 0 1 " splits into ["1","0","1",""], which tracks PARAM1 and PARAM3 only.
        // The trailing empty token becomes false.
        val flags = prms.parseFlags()
        return mutableMapOf(
            PARAM1 to (flags.getOrNull(0)==true),
            PARAM2 to (flags.getOrNull(1)==true),
            PARAM3 to (flags.getOrNull(2)==true),
            PARAM4 to (flags.getOrNull(3)==true),
            PARAM5 to (flags.getOrNull(4)==true),
            PARAM6 to (flags.getOrNull(5)==true),
            PARAM7 to (flags.getOrNull(6)==true),
            PARAM8 to (flags.getOrNull(7)==true),
            PARAM9 to (flags.getOrNull(8)==true),
            WEIGHT to (flags.getOrNull(9)==true),
            PARAM11 to (flags.getOrNull(10)?:false),
            PARAM12 to (flags.getOrNull(11)?:false),
            PARAM13 to (flags.getOrNull(12)?:false),
            NOTES to (flags.getOrNull(13)?:false),
            MORNING_EREC to (flags.getOrNull(14) ?:false),
        )
    }
    /**
     * Builds the adapter item from the same name resources as getNameByType, plus a matching
     * description resource.
     */
    private fun getParamById(id: MeasParamsTypes, isTrackable: Boolean): MeasParamsAdapterItem = when (id) {
        PARAM1 -> MeasParamsAdapterItem(PARAM1, context.getString(R.string.measurementName1v2), context.getString(R.string.measurementDescr1v2), isTrackable)
        PARAM2 -> MeasParamsAdapterItem(PARAM2, context.getString(R.string.measurementName2v2), context.getString(R.string.measurementDescr2v2), isTrackable)
        PARAM3 -> MeasParamsAdapterItem(PARAM3, context.getString(R.string.measurementName3v2), context.getString(R.string.measurementDescr3v2), isTrackable)
        PARAM4 -> MeasParamsAdapterItem(PARAM4, context.getString(R.string.measurementName4v2), context.getString(R.string.measurementDescr4v2), isTrackable)
        PARAM5 -> MeasParamsAdapterItem(PARAM5, context.getString(R.string.measurementName5v2), context.getString(R.string.measurementDescr5v2), isTrackable)
        PARAM6 -> MeasParamsAdapterItem(PARAM6, context.getString(R.string.measurementName6v2), context.getString(R.string.measurementDescr6v2), isTrackable)
        PARAM7 -> MeasParamsAdapterItem(PARAM7, context.getString(R.string.measurementName7v2), context.getString(R.string.measurementDescr7v2), isTrackable)
        PARAM8 -> MeasParamsAdapterItem(PARAM8, context.getString(R.string.measurementName8v2), context.getString(R.string.measurementDescr8v2), isTrackable)
        PARAM9 -> MeasParamsAdapterItem(PARAM9, context.getString(R.string.measurementName9v2), context.getString(R.string.measurementDescr9v2), isTrackable)
        WEIGHT -> MeasParamsAdapterItem(WEIGHT, context.getString(R.string.measurementName10v2), context.getString(R.string.measurementDescr10v2), isTrackable)
        PARAM11 -> MeasParamsAdapterItem(PARAM11, context.getString(R.string.measurementName11v2), context.getString(R.string.measurementDescr11v2), isTrackable)
        PARAM12 -> MeasParamsAdapterItem(PARAM12, context.getString(R.string.measurementName12v2), context.getString(R.string.measurementDescr12v2), isTrackable)
        PARAM13 -> MeasParamsAdapterItem(PARAM13, context.getString(R.string.measurementName13v2), context.getString(R.string.measurementDescr13v2), isTrackable)
        NOTES -> MeasParamsAdapterItem(NOTES, context.getString(R.string.measurementName14v2), context.getString(R.string.measurementDescr14v2), isTrackable)
        MORNING_EREC -> MeasParamsAdapterItem(MORNING_EREC, context.getString(R.string.measurementNameMorningErec), context.getString(R.string.measurementDescrMorningErec), isTrackable)
    }
    fun saveTrackableParams(paramsNotAll: Map<MeasParamsTypes, Boolean>){
        val current = getTrackableParams().toMutableMap()

        for (item in MeasParamsTypes.entries) {
            // A value supplied by the caller wins, then the stored flag, then false. A partial map
            // therefore changes only the types it names.
            current[item] = paramsNotAll[item] ?: current[item] ?: false
        }

        // This order must match the flag positions read in getTrackableParams, or saved flags will
        // land on the wrong types.
        val allParamsMap = listOf(
            PARAM1, PARAM2, PARAM3, PARAM4, PARAM5, PARAM6, PARAM7, PARAM8, PARAM9, WEIGHT,
            PARAM11, PARAM12, PARAM13, NOTES, MORNING_EREC
        )
        // Every token is followed by a space. For example, only PARAM1 tracked gives "1 0 0 0 0 0
        // 0 0 0 0 0 0 0 0 0 ", which parseFlags reads back with a trailing false.
        val saveStr = allParamsMap.fold("") { str, it ->
            val value = if (current[it] == true) "1" else "0"
            "$str$value "
        }

        // Persist into SharedPreferences
        val mShared = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor = mShared.edit()
        // Same key as KEY_PARAMS, so getTrackableParams reads back what is written here.
        editor.putString("keyParams002", saveStr)  // updated full Params
        editor.apply()
    }

    /**
     * For each tracked type in goal order, finds the newest row holding a value for that type and
     * turns it into a home row. A type with no such row is left out.
     */
    fun getDataForHome(): List<HomeMainMeasAdapterData>{
        val trackable = getTrackableParams()
        val visibleParams = getOrderedParamTypes().filter { trackable[it] == true }
        // Returns early so that no database is opened when nothing is tracked.
        if (visibleParams.isEmpty()) return emptyList()

        val res = mutableListOf<HomeMainMeasAdapterData>()
        val md = MGetParamData(context)
        val dbHelper = PDBHelper(context)
        try{
            val db = dbHelper.readableDatabase
            for (p in visibleParams) {
                // read the latest non-empty row per visible parameter
                val sql = if (p.key == "notes") {
                    "SELECT _id, mdate, notes FROM tmeasures WHERE notes IS NOT NULL AND TRIM(notes) != '' ORDER BY mdate DESC LIMIT 1"
                } else {
                    "SELECT _id, mdate, ${p.key} FROM tmeasures WHERE ${p.key} > 0 ORDER BY mdate DESC LIMIT 1"
                }
                // ORDER BY mdate DESC LIMIT 1 picks the newest qualifying row. An empty cursor
                // adds nothing for this type.
                db.rawQuery(sql, null).use { c ->
                    if (c.moveToFirst()) {
                        val rowId = c.getInt(c.getColumnIndexOrThrow("_id"))
                        val mdate = c.getString(c.getColumnIndexOrThrow("mdate"))
                        // The row id lets the home row show whether that exact measurement was
                        // recorded as the onboarding baseline.
                        val isOnboardingBaseline = OnboardingBaselineMeasurePrefs.isBaseline(context, rowId)
                        when (p) {
                            MeasParamsTypes.WEIGHT -> {
                                // Weight is read as a float and passed to Converter for display.
                                // The unit suffix goes into data2 instead of being joined to the
                                // value.
                                val weightKg = c.getFloat(c.getColumnIndexOrThrow(MeasParamsTypes.WEIGHT.key))
                                val weightDisplay = Converter.getWeightFromDb(context, weightKg, false)
                                val paramData = md.getParam(MeasParamsTypes.WEIGHT, 1)
                                val suffix = " ${Converter.getWeightSuffix(context)}"
                                res.add(HomeMainMeasAdapterData(rowId, p, paramData, mdate!!, weightDisplay, suffix, isOnboardingBaseline))
                            }
                            MeasParamsTypes.NOTES -> {
                                val notes = c.getString(c.getColumnIndexOrThrow("notes"))
                                val paramData = md.getParam(MeasParamsTypes.NOTES, 1)
                                res.add(HomeMainMeasAdapterData(rowId, p, paramData, mdate!!, notes!!, "", isOnboardingBaseline))
                            }
                            else -> {
                                // For the other types the stored integer selects the parameter
                                // level from MGetParamData, and the level's name is shown as the
                                // value.
                                val gain = c.getInt(c.getColumnIndexOrThrow(p.key))
                                val paramData = md.getParam(p, gain)
                                res.add(HomeMainMeasAdapterData(rowId, p, paramData, mdate!!, paramData.name, "", isOnboardingBaseline))
                            }
                        }
                    }
                }
            }
        }
        catch (e: SQLiteException){
            // Rows collected before the failure are still returned.
            PDBHelper.forceUpdateMeasures(context)
        }
        finally {
            // Closes the helper on both success and failure.
            dbHelper.close()
        }
        return res
    }

    /**
     * Returns false when there are no measurements. Otherwise it returns true once MUtils reports
     * at least MEASUREMENT_REMINDER_DAYS (1) between the last mdate and the value it uses for an
     * empty second argument.
     */
    fun shouldShowMeasurementReminder(): Boolean {
        val lastDate = getLastMeasurementDate()
        if (lastDate == "") return false
        val daysAgo = MUtils.daysBetweenDates(lastDate, "")

        return daysAgo >= MEASUREMENT_REMINDER_DAYS
    }

    fun deleteAllMeasurements() {
        // Deletes every row of tmeasures. Both the database and the helper are closed by use.
        PDBHelper(context).use { dbHelper ->
            dbHelper.readableDatabase.use { db ->
                db.delete("tmeasures", null, null)
            }
        }
    }

    fun wasMeasuredToday(): Boolean {
        val lastDate = getLastMeasurementDate()
        // Stored dates shorter than 10 characters, including "" for no measurements, count as not
        // measured.
        if (lastDate.length < 10) return false
        // The first 10 characters of mdate are compared with the date string MUtils formats for
        // DB_DATEONLY, so both must use the same layout.
        return lastDate.substring(0, 10) == MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB_DATEONLY)
    }

    companion object {
        private const val MEASUREMENT_REMINDER_DAYS = 1
        /**
         * Preference key for the tracking flags. saveTrackableParams writes the same key as a
         * literal.
         */
        private const val KEY_PARAMS = "keyParams002"
        private const val KEY_OB_GOALS_SELECTION = "obGoalsSelection"
        private const val DEFAULT_GOAL_ID = 1
        /**
         * Fallback order used by withMissingParams to append types missing from a goal list. It
         * matches onboardingDefaultOrder.
         */
        private val DEFAULT_PARAM_ORDER: List<MeasParamsTypes> = listOf(
            PARAM7,
            MORNING_EREC,
            PARAM11,
            PARAM8,
            PARAM6,
            PARAM9,
            PARAM5,
            PARAM13,
            PARAM4,
            PARAM3,
            PARAM12,
            PARAM1,
            PARAM2,
            WEIGHT,
            NOTES
        )
    }

    /**
     * Any token that is not exactly the number 1, including an empty or non-numeric token, becomes
     * false.
     */
    private fun String.parseFlags(): List<Boolean> = split(" ").map { (it.toIntOrNull() ?: 0) == 1 }
}
