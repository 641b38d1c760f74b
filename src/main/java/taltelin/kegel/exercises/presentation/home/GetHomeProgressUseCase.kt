/*
 * Builds the home screen's weekly progress from the tdcomplex table. It produces session counts
 * for each of the current week's seven days, the sum of ldoing over that week, today's index
 * within the week and the current streak of consecutive active days. execute opens one readable
 * database and runs the week query. It then hands the same connection to calcCurrentStreak and
 * closes it in finally. Dates are compared as the first ten characters of mdate.
 */
package taltelin.kegel.exercises.presentation.home

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GetHomeProgressUseCase(val context: Context) {

    /**
     * Возвращает текущий streak: число подряд идущих дней с хотя бы одной сессией,
     * считая от сегодняшнего (или от вчера, если сегодня сессии ещё не было).
     * Берёт до [STREAK_QUERY_DAYS] дней назад — запрос по диапазону, без полного скана таблицы.
     */
    private fun calcCurrentStreak(sqlDB: SQLiteDatabase, today: Calendar): Int {
        val todayDate = MUtils.getDateLine(today, MUtils.DateType.DB_DATEONLY)
        // The start is today minus 399 days. With the exclusive end at tomorrow, the window covers
        // 400 calendar days including today.
        val startCal = (today.clone() as Calendar).apply {
            MUtils.clearTime(this)
            add(Calendar.DAY_OF_MONTH, -(STREAK_QUERY_DAYS - 1))
        }
        val startDate = MUtils.getDateLine(startCal, MUtils.DateType.DB_DATEONLY)

        // Диапазон [startDate, tomorrow).
        // Граница как строка 'YYYY-MM-DD' — SQLite сравнивает лексикографически.
        val endCal = (today.clone() as Calendar).apply {
            MUtils.clearTime(this)
            add(Calendar.DAY_OF_MONTH, 1)
        }
        val endDate = MUtils.getDateLine(endCal, MUtils.DateType.DB_DATEONLY)

        val activeDates = mutableSetOf<String>()
        // mdate >= startDate takes in the whole start day and mdate < endDate excludes tomorrow.
        // Grouping by the date prefix gives one row per active day, at most 400.
        val cursor = sqlDB.rawQuery(
            """
            SELECT substr(mdate, 1, 10) as m_date
            FROM tdcomplex
            WHERE mdate >= '$startDate' AND mdate < '$endDate'
            GROUP BY m_date
            ORDER BY m_date DESC
            LIMIT $STREAK_QUERY_DAYS
        """.trimIndent(), null
        )
        cursor.use {
            val col = it.getColumnIndexOrThrow("m_date")
            while (it.moveToNext()) activeDates.add(it.getString(col))
        }
        // No session in the window gives a streak of 0 without scanning.
        if (activeDates.isEmpty()) return 0

        var streak = 0
        val scanCal = (today.clone() as Calendar).apply {
            MUtils.clearTime(this)
            // если сегодня нет сессии — streak начинается со вчера
            val todayInSet = activeDates.contains(todayDate)
            if (!todayInSet) add(Calendar.DAY_OF_MONTH, -1)
        }
        // Example: sessions yesterday and the day before, but none today, give 2. Sessions today,
        // yesterday and three days ago also give 2, because the empty day two days ago stops the
        // count. The count can never exceed 400.
        repeat(STREAK_QUERY_DAYS) {
            val d = MUtils.getDateLine(scanCal, MUtils.DateType.DB_DATEONLY)
            if (activeDates.contains(d)) {
                streak++
                scanCal.add(Calendar.DAY_OF_MONTH, -1)
            } else return streak
        }
        return streak
    }

    fun execute(): HomeProgressResult {
        val today = MUtils.getCalendarTime("")
        // Steps back to the calendar's firstDayOfWeek, so mondayEnd ends on the first day of the
        // current week.
        val mondayEnd = MUtils.getCalendarTime("").apply {
            MUtils.clearTime(this)
            while (get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) add(Calendar.DAY_OF_MONTH, -1)
        }
        // The clone is taken before the loop below advances mondayEnd, so mondayStart stays fixed
        // six days later, on the week's last day.
        val mondayStart = (mondayEnd.clone() as java.util.Calendar).apply {
            add(Calendar.DAY_OF_MONTH, 6)
        }
        val workoutsComplexList = ArrayList<HomeProgressUseCaseDataReady>()
        val map: MutableMap<String, Int> = mutableMapOf()
        val startWeekDate = MUtils.getDateLine(mondayEnd, MUtils.DateType.DB_DATEONLY)
        val endWeekDate = MUtils.getDateLine(mondayStart, MUtils.DateType.DB_DATEONLY)
        val dbHelper = PDBHelper(context)
        var todayWeekIndex = 0
        var totalMin = 0
        var currentStreak = 0
        try {
            val sqlDB = dbHelper.readableDatabase

            // Число сессий и суммарное время по дням текущей недели
            val cursorQuery = """
                SELECT
                    substr(mdate, 1, 10) as m_date,
                    count(*) as cn,
                    sum(ldoing) as sm
                FROM tdcomplex
                WHERE substr(mdate, 1, 10) BETWEEN '$startWeekDate' AND '$endWeekDate'
                GROUP BY m_date
                ORDER BY m_date
            """.trimIndent()
            // Only days with sessions produce rows. Days with none are absent from map and read as
            // 0 below.
            sqlDB.rawQuery(cursorQuery, null).use { cursor ->
                while (cursor.moveToNext()) {
                    map[cursor.getString(cursor.getColumnIndexOrThrow("m_date"))] = cursor.getInt(cursor.getColumnIndexOrThrow("cn"))
                    // totalMin accumulates ldoing over every session of the week.
                    totalMin += cursor.getInt(cursor.getColumnIndexOrThrow("sm"))
                }
            }
            currentStreak = calcCurrentStreak(sqlDB, today)
        } finally {
            // The finally block closes the helper even when a query throws; the exception still
            // reaches the caller.
            dbHelper.close()
        }

        val todayDate = MUtils.getDateLine(today, MUtils.DateType.DB_DATEONLY)
        val sdf = SimpleDateFormat("EE", Locale.getDefault())
        // Produces exactly seven entries in week order, each pairing the locale's short weekday
        // name, capitalised, with that day's session count. If no day matches today,
        // todayWeekIndex stays 0.
        for (i in 0..6) {
            val dayDate = MUtils.getDateLine(mondayEnd, MUtils.DateType.DB_DATEONLY)
            val value = map[dayDate] ?: 0
            if (dayDate == todayDate) todayWeekIndex = i
            workoutsComplexList.add(
                HomeProgressUseCaseDataReady(
                    sdf.format(mondayEnd.time).replaceFirstChar { it.titlecase() },
                    value
                )
            )
            // mondayEnd is advanced in place here, which is why mondayStart had to be cloned
            // earlier.
            mondayEnd.add(Calendar.DAY_OF_MONTH, 1)
        }
        return HomeProgressResult(workoutsComplexList, todayWeekIndex, totalMin, currentStreak)
    }

    companion object {
        /** Сколько дней назад проверяем при расчёте стрика. */
        private const val STREAK_QUERY_DAYS = 400
    }
}
