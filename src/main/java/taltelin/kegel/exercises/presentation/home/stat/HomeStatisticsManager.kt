/*
 * Chooses which measurement parameter the home statistics chart shows and stores the user's choice
 * in the myprefs shared preferences. On construction it asks MeasParams which parameters have data
 * and keeps those in display order, leaving out NOTES. It then uses the saved choice if it is
 * still in that list, or else the first entry.
 */
package taltelin.kegel.exercises.presentation.home.stat

import android.content.Context
import android.content.Context.MODE_PRIVATE

import androidx.core.content.edit

import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes.NOTES
import taltelin.kegel.exercises.db.PDBHelper

class HomeStatisticsManager(val context: Context){
    val measParams = MeasParams(context)
    val availability = measParams.hasDataByParam(true)
    /**
     * A parameter is kept only when availability maps it to true. A missing entry counts as having
     * no data.
     */
    val chartableParams =measParams.getOrderedParamTypes().filter { param -> param != NOTES && availability[param] == true }
    /**
     * This must stay below chartableParams, because property initializers run in declaration order
     * and getFirstTrackableParam reads that list.
     */
    var chartParam = getFirstTrackableParam()
    private fun getFirstTrackableParam(): MeasParamsTypes {
        val saved = getSavedTrackableParam()
        if (saved != null && saved in chartableParams) {
            return saved
        }
        // If nothing is chartable, PARAM1 is returned even though it is not in chartableParams.
        return chartableParams.firstOrNull() ?: MeasParamsTypes.PARAM1
    }

    private fun getSavedTrackableParam(): MeasParamsTypes? {
        val sharedPref = context.getSharedPreferences("myprefs", MODE_PRIVATE)
        val value = sharedPref.getString(CHART_SELECTED_PARAM, null)
        // A missing or unknown stored key gives null, and the caller then falls back to the list.
        return MeasParamsTypes.entries.firstOrNull { it.key == value }
    }
    private fun setShowedUserChartSelection() {
        val sharedPref = context.getSharedPreferences("myprefs", MODE_PRIVATE)
        sharedPref.edit {
            putBoolean(KEY_CHART_SELECTION_SHOWED, true)
        }
    }
    fun hasDataParams(): Boolean {
        val dbHelper = PDBHelper(context)
        try {
            // Returns true when the history query returns at least one row. The use block closes
            // the cursor, and finally closes the helper even if the query throws.
            dbHelper.readableDatabase.rawQuery(measParams.getSQLForHistory(), null).use { c -> return c.count > 0 }
        } finally {
            dbHelper.close()
        }
    }
    fun hasTrackableParams() = measParams.hasTrackableParams()
    fun setTrackableParam(param: MeasParamsTypes){
        chartParam = param
        setShowedUserChartSelection()
        val sharedPref = context.getSharedPreferences("myprefs", MODE_PRIVATE)
        sharedPref.edit { putString(CHART_SELECTED_PARAM, chartParam.key) }
    }
    companion object{
        const val CHART_SELECTED_PARAM = "chartSelPar"
        const val KEY_CHART_SELECTION_SHOWED = "keyChartSelShowed"
    }
}
