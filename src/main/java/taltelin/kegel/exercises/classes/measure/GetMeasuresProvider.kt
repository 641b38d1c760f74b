/*
 * Reads the history of one measurement column from the tmeasures table, oldest date first. It
 * keeps only the rows where that column holds a value and wraps each one in MeasuresData.
 */
package taltelin.kegel.exercises.classes.measure

import android.database.sqlite.SQLiteDatabase

class GetMeasuresProvider(private val sqlDB: SQLiteDatabase, private val measParamsTypes: MeasParamsTypes) {
    fun get(): List<MeasuresData> {
        val res: MutableList<MeasuresData> = ArrayList<MeasuresData>()
        // Notes count as filled when they are non-empty. Numeric columns count when above zero, so
        // zero and negative values are left out.
        val q = when (measParamsTypes) {
            MeasParamsTypes.NOTES -> "${measParamsTypes.key} !=''"
            else -> "${measParamsTypes.key} > 0"
        }
        // The chosen column is aliased to "value" so that every type is read by the same name.
        val measQuery = "select mdate, ${measParamsTypes.key} as value from tmeasures where $q order by mdate asc"
        val cursor = sqlDB.rawQuery(measQuery, null)
        // An empty result gives an empty list, and the cursor is still closed.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val date = cursor.getString(cursor.getColumnIndex("mdate"))
                when (measParamsTypes) {
                    // Weight is fractional and goes into data2. Notes keep only the date. Every
                    // other type goes into data1 as an integer.
                    MeasParamsTypes.WEIGHT -> res.add(MeasuresData(date, data2 = cursor.getFloat(cursor.getColumnIndex("value"))))
                    MeasParamsTypes.NOTES -> res.add(MeasuresData(date))
                    else -> res.add(MeasuresData(date, cursor.getInt(cursor.getColumnIndex("value"))))
                }
                cursor.moveToNext()
            }
        }
        cursor.close()
        return res
    }

    inner class MeasuresData(
        val date: String,
        val data1: Int = 0,
        val data2: Float = 0F
    )
}
