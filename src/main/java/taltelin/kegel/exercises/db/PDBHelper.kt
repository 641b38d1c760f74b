/*
 * Creates the app's SQLite schema, seeds fixed rows into two of its tables, and applies one-time
 * migrations to databases that already exist. SQLiteOpenHelper drives the instance side: on a
 * first open, onCreate builds nine tables with CREATE TABLE IF NOT EXISTS and then calls
 * insertValues to fill tcomplex and tbreathtrain. The companion side is called directly with a
 * Context. update runs each pending migration step inside one transaction and records completion
 * as boolean flags in the "myprefs" shared preferences; needsUpdate reads the same flags, and
 * forceUpdateMeasures reruns updateAllOld once under a flag of its own. The steps can run again on
 * a database that already holds their change, because they use IF NOT EXISTS, swallow
 * duplicate-column errors, or clear and refill their table.
 */
package taltelin.kegel.exercises.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * SQLiteOpenHelper for the database file named by the second argument, at schema version 1. The
 * null factory selects the default cursor factory. The helper opens lazily, so no table exists
 * until writableDatabase or readableDatabase is first read.
 */
class PDBHelper(context: Context) : SQLiteOpenHelper(context, "mybutt", null, 1) {
    /**
     * Seeds tcomplex and tbreathtrain with literal SQL, one execSQL per row, and is called only
     * from onCreate after the tables exist. tcomplex gets 140 rows, one for each day 1 to 7 of
     * weeks 1 to 20. In those rows hard is 1, 2 or 3 and is_active is 0 in every row. payed is 0
     * for all of weeks 1 to 3 and for day 1 of weeks 4 to 12, and 1 elsewhere. tbreathtrain gets
     * six rows identical to the six that updateBreathing inserts, so an edit to one set needs the
     * same edit to the other, or new and migrated installs will differ.
     */
    private fun insertValues(sqlDB: SQLiteDatabase) {
        // Local helper whose result is concatenated between single quotes into every tcomplex
        // mdate value. It is not escaped or bound as a parameter, so whatever it returns must not
        // contain a single quote or the statement breaks.
        fun getDate():String{
            return ""
        }
        // Values follow the explicit column list (week, day, hard, payed, is_active, actids,
        // mdate), not the table's declaration order. _id comes from AUTOINCREMENT, so on a fresh
        // database this first row gets _id 1 and the last tcomplex row gets _id 140. The actids
        // text is stored exactly as written.
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 1, 1, 0, 0,  '4=3:3:3 1=6 4=3:3:3 1=6 4=3:3:3', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 2, 1, 0, 0,  '5=3:3:3 2=8 4=3:3:3 1=7 5=3:3:3', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 3, 2, 0, 0,  '4=3:3:4 3=8 5=3:3:3 2=8 4=3:3:3', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 4, 1, 0, 0,  '4=4:3:4 1=9 9=3:3:4 2=8 5=3:3:3', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 5, 2, 0, 0,  '5=4:4:4 2=9 10=4:3:4 3=8 4=3:3:3', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 6, 1, 0, 0,  '6=4:4:4 3=9 7=10 2=9 5=3:3:3', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(1, 7, 2, 0, 0,  '4=4:4:4 2=10 8=10 1=10 4=3:3:4', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 1, 2, 0, 0,  '5=4:4:5 2=9 7=5 1=10 4=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 2, 1, 0, 0,  '6=4:4:5 7=6 9=4:4:4 2=10 4=4:3:4', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 3, 1, 0, 0,  '4=5:3:5 8=6 10=4:4:4 1=10 4=4:3:4', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 4, 2, 0, 0,  '5=4:4:5 2=10 4=4:4:4 3=11 6=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 5, 2, 0, 0,  '6=4:3:6 7=7 5=4:3:5 8=4 9=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 6, 1, 0, 0,  '5=4:3:6 2=9 7=7 9=4:3:4 5=4:4:6', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(2, 7, 2, 0, 0,  '10=4:4:4 3=10 7=7 9=4:4:5 5=4:4:6', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 1, 2, 0, 0,  '6=4:4:6 7=8 4=4:4:4 1=12 5=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 2, 1, 0, 0,  '5=4:4:6 1=11 2=11 4=4:4:6 9=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 3, 2, 0, 0,  '9=4:4:5 7=9 3=12 5=4:4:6 6=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 4, 2, 0, 0,  '6=5:4:6 8=9 2=12 5=4:4:7 2=12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 5, 1, 0, 0,  '4=5:4:6 2=12 3=12 5=4:4:7 9=4:4:5', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 6, 2, 0, 0,  '5=5:5:6 1=12 4=4:4:6 2=12 6=4:4:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(3, 7, 3, 0, 0,  '6=5:5:7 2=12 3=12 9=4:4:6 5=4:4:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 1, 1, 0, 0,  '5=5:5:7 1=13 4=4:4:6 1=14 6=4:4:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 2, 2, 1, 0,  '5=5:5:8 2=14 3=14 1=14 6=4:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 3, 3, 1, 0,  '4=5:4:7 3=13 9=4:4:6 8=8 5=4:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 4, 1, 1, 0,  '5=5:4:7 2=14 7=10 9=4:4:5 6=4:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 5, 2, 1, 0,  '6=5:5:7 3=14 5=4:4:6 10=4:4:5 4=4:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 6, 3, 1, 0,  '5=5:5:7 1=15 6=5:4:6 2=15 6=5:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(4, 7, 2, 1, 0,  '4=6:5:7 2=14 10=4:4:6 8=10 5=5:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 1, 2, 0, 0,  '6=6:5:7 1=15 4=5:4:7 1=15 5=5:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 2, 1, 1, 0,  '5=6:4:7 2=15 4=5:4:8 3=15 6=5:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 3, 2, 1, 0,  '4=6:5:7 1=15 5=5:5:8 2=15 5=5:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 4, 3, 1, 0,  '5=6:5:7 2=14 7=11 9=5:4:5 4=6:5:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 5, 3, 1, 0,  '6=7:5:7 3=16 2=16 5=7:5:8 8=8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 6, 2, 1, 0,  '4=7:5:8 2=12 5=6:4:7 3=12 6=7:4:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(5, 7, 3, 1, 0,  '5=6:6:8 3=15 6=6:4:7 2=15 5=7:4:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 1, 1, 0, 0,  '5=7:5:8 2=16 4=6:4:7 3=16 6=6:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 2, 2, 1, 0,  '6=7:4:8 1=17 7=10 9=5:4:8 5=6:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 3, 2, 1, 0,  '4=7:5:8 2=17 3=17 6=7:4:8 5=6:4:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 4, 3, 1, 0,  '5=8:5:8 3=17 4=6:4:7 2=17 9=6:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 5, 3, 1, 0,  '6=9:5:8 2=17 3=17 8=12 10=7:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 6, 2, 1, 0,  '5=9:5:8 7=11 9=4:4:6 2=17 5=6:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(6, 7, 3, 1, 0,  '4=9:4:8 2=18 3=18 10=6:4:8 5=7:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 1, 1, 0, 0,  '6=9:5:9 1=18 4=7:4:8 1=17 5=5:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 2, 2, 1, 0,  '5=9:5:9 2=19 3=19 1=19 6=9:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 3, 2, 1, 0,  '6=9:6:9 2=20 3=20 6=7:4:8 5=7:4:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 4, 3, 1, 0,  '5=9:5:9 3=20 4=6:4:9 2=20 6=8:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 5, 3, 1, 0,  '6=9:6:10 2=20 5=7:4:9 1=19 10=6:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 6, 2, 1, 0,  '5=10:5:10 1=20 4=9:4:10 7=14 9=8:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(7, 7, 3, 1, 0,  '6=8:4:10 3=20 10=7:5:8 7=12 9=9:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 1, 2, 0, 0,  '5=10:4:10 1=20 6=8:4:10 2=20 5=7:4:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 2, 3, 1, 0,  '4=9:4:10 2=20 5=9:4:10 8=12 10=8:4:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 3, 3, 1, 0,  '6=10:4:10 3=20 7=14 9=6:4:10 5=10:4:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 4, 3, 1, 0,  '5=10:5:11 2=20 3=20 4=8:5:10 6=8:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 5, 2, 1, 0,  '6=9:5:11 3=21 4=9:5:10 5=10:5:10 3=15', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 6, 3, 1, 0,  '4=10:5:11 2=25 9=6:4:8 1=25 6=10:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(8, 7, 3, 1, 0,  '6=9:5:11 3=25 7=14 10=7:5:8 5=9:5:13', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 1, 2, 0, 0,  '1=22 4=9:5:10 5=10:5:11 2=25 9=10:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 2, 3, 1, 0,  '2=22 5=10:5:10 4=11:5:11 1=23 10=9:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 3, 2, 1, 0,  '3=23 6=10:5:10 4=11:5:10 1=24 8=25', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 4, 2, 1, 0,  '1=24 4=11:6:10 6=11:5:11 2=25 7=20', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 5, 3, 1, 0,  '2=24 4=10:5:11 5=11:5:11 3=26 9=8:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 6, 3, 1, 0,  '3=24 5=11:5:11 4=10:5:11 2=27 10=9:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(9, 7, 3, 1, 0,  '1=25 6=12:6:11 5=10:4:11 3=27 9=8:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 1, 2, 0, 0,  '5=10:5:10 1=22 4=10:5:10 2=25 9=11:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 2, 3, 1, 0,  '4=10:5:11 2=22 5=12:5:11 1=25 7=25', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 3, 3, 1, 0,  '6=10:5:11 3=23 6=10:5:10 2=26 10=9:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 4, 3, 1, 0,  '5=10:5:11 2=23 4=12:5:10 3=26 8=25', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 5, 2, 1, 0,  '6=10:5:10 3=24 4=11:5:11 2=26 9=8:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 6, 3, 1, 0,  '4=10:5:11 2=24 5=11:5:11 1=26 7=25', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(10, 7, 3, 1, 0,  '6=11:5:11 3=24 6=12:5:11 2=27 10=8:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 1, 3, 0, 0,  '1=26 5=10:5:12 2=27 6=12:5:10 8=25', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 2, 3, 1, 0,  '2=26 4=10:5:12 3=27 5=12:5:11 9=7:5:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 3, 2, 1, 0,  '3=27 6=10:5:12 1=28 4=12:5:11 7=23', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 4, 2, 1, 0,  '1=27 5=10:5:12 2=28 4=12:5:11 10=9:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 5, 3, 1, 0,  '2=27 6=10:5:13 3=28 5=12:5:11 8=24', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 6, 3, 1, 0,  '3=28 4=10:5:13 1=29 5=13:5:11 9=8:5:7', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(11, 7, 3, 1, 0,  '1=28 6=11:5:13 2=29 4=13:5:11 7=20', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 1, 3, 0, 0,  '4=10:5:11 2=29 6=12:5:12 3=30 10=9:5:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 2, 2, 1, 0,  '5=10:5:11 3=29 4=12:5:12 1=30 9=9:5:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 3, 2, 1, 0,  '6=11:5:11 1=30 4=12:5:13 2=31 8=24', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 4, 3, 1, 0,  '4=11:5:11 2=30 5=13:5:12 3=31 7=28', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 5, 3, 1, 0,  '5=11:5:12 3=31 6=13:5:13 2=32 10=8:5:8', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 6, 3, 1, 0,  '5=11:5:12 1=31 4=13:5:13 3=32 7=28', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(12, 7, 3, 1, 0,  '6=11:5:12 3=31 4=13:5:13 2=32 8=30', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 1, 3, 1, 0,  '5=10:5:12 1=28 5=10:5:12 2=29 5=10:4:11', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 2, 3, 1, 0,  '4=10:5:12 2=29 4=10:5:12 3=29 6=10:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 3, 2, 1, 0,  '6=10:5:13 3=29 6=10:5:12 1=30 5=10:4:11', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 4, 3, 1, 0,  '5=11:5:13 2=30 5=10:5:12 2=30 6=10:4:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 5, 2, 1, 0,  '6=11:5:13 3=30 6=10:5:13 3=31 10=10:4:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 6, 3, 1, 0,  '4=10:5:14 2=30 4=10:5:13 1=31 9=10:4:11', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(13, 7, 3, 1, 0,  '6=11:5:13 3=31 6=11:5:13 3=31 9=10:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 1, 3, 1, 0,  '2=31 5=10:5:14 2=30 6=12:5:14 8=25', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 2, 3, 1, 0,  '3=32 4=10:5:13 3=31 5=12:5:11 9=7:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 3, 2, 1, 0,  '1=32 6=10:5:14 1=31 4=12:5:14 7=23', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 4, 3, 1, 0,  '2=33 5=10:5:14 2=32 4=12:5:11 10=9:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 5, 3, 1, 0,  '3=32 6=10:5:13 3=32 5=12:5:14 8=24', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 6, 3, 1, 0,  '1=33 4=10:5:15 1=32 5=13:5:11 9=8:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(14, 7, 3, 1, 0,  '3=33 6=11:5:15 3=33 4=13:5:14 7=20', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 1, 3, 1, 0,  '5=10:5:10 1=34 5=10:5:15 2=32 5=10:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 2, 3, 1, 0,  '4=10:5:11 2=34 4=10:5:14 3=33 4=10:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 3, 2, 1, 0,  '6=10:5:11 3=33 6=10:5:14 1=34 6=10:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 4, 3, 1, 0,  '5=10:5:11 2=33 5=10:5:15 2=34 5=11:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 5, 3, 1, 0,  '6=10:5:10 3=34 6=10:5:15 3=35 6=11:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 6, 3, 1, 0,  '4=10:5:11 2=34 4=10:5:15 1=35 4=10:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(15, 7, 3, 1, 0,  '6=11:5:11 3=35 6=11:5:15 3=35 6=11:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 1, 3, 1, 0,  '2=35 5=13:5:15 1=35 5=13:5:15 1=38', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 2, 3, 1, 0,  '3=35 4=12:5:16 2=36 4=14:5:15 2=30', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 3, 3, 1, 0,  '1=36 6=13:5:15 3=35 6=14:5:15 2=31', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 4, 3, 1, 0,  '2=36 5=12:5:16 2=36 5=13:5:15 3=37', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 5, 2, 1, 0,  '3=37 6=13:5:15 3=36 6=15:5:15 2=36', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 6, 3, 1, 0,  '1=37 4=12:5:16 2=37 4=15:5:15 1=37', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(16, 7, 3, 1, 0,  '3=38 6=13:5:15 3=38 6=16:5:15 3=38', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 1, 2, 1, 0,  '5=13:5:12 1=38 5=12:5:12 2=38 5=13:4:11', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 2, 2, 1, 0,  '4=13:5:12 2=39 4=13:5:12 3=40 6=12:5:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 3, 3, 1, 0,  '6=14:5:12 3=37 6=12:5:12 1=38 5=13:4:11', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 4, 3, 1, 0,  '5=14:5:13 2=39 5=14:5:11 2=39 6=14:4:9', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 5, 2, 1, 0,  '6=14:5:12 3=40 6=13:5:13 3=40 10=13:4:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 6, 2, 1, 0,  '4=14:5:12 2=39 4=13:5:13 1=40 9=14:4:10', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 7, 3, 1, 0,  '6=14:5:13 3=39 6=13:5:11 3=41 9=13:5:11', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 1, 3, 1, 0,  '2=33 5=13:6:14 2=30 6=13:6:15 8=30', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 2, 3, 1, 0,  '3=33 4=13:5:14 3=30 5=13:5:13 9=8:5:15', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 3, 2, 1, 0,  '1=34 6=14:5:16 1=31 4=13:5:16 7=23', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 4, 3, 1, 0,  '2=34 5=14:5:14 2=32 4=14:6:12 10=10:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 5, 3, 1, 0,  '3=35 6=13:5:15 3=32 5=14:6:15 8=30', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 6, 3, 1, 0,  '1=35 4=13:6:15 1=32 5=14:6:13 9=8:5:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 7, 3, 1, 0,  '3=36 6=14:6:16 3=33 4=14:6:15 7=21', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 1, 3, 1, 0,  '5=14:5:10 1=30 5=13:5:15 2=30 5=13:6:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 2, 3, 1, 0,  '4=13:6:11 2=32 4=13:6:14 3=32 4=13:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 3, 2, 1, 0,  '6=13:6:12 3=31 6=14:6:13 1=30 6=13:5:14', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 4, 3, 1, 0,  '5=14:5:13 2=30 5=14:6:12 2=32 5=14:6:13', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 5, 3, 1, 0,  '6=14:6:12 3=31 6=14:6:13 3=32 6=15:6:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 6, 3, 1, 0,  '4=14:6:13 2=33 4=15:7:12 1=33 4=13:6:12', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 7, 3, 1, 0,  '6=15:6:12 3=31 6=14:6:13 3=31 6=14:6:13', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 1, 3, 1, 0,  '2=34 5=14:7:16 1=34 5=15:7:16 1=33', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 2, 3, 1, 0,  '3=35 4=16:7:16 2=36 4=15:7:15 2=30', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 3, 3, 1, 0,  '1=37 6=15:7:16 3=35 6=16:7:15 2=32', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 4, 3, 1, 0,  '2=35 5=16:7:16 2=34 5=16:7:15 3=30', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 5, 2, 1, 0,  '3=37 6=16:7:15 3=36 6=16:8:15 2=34', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 6, 3, 1, 0,  '1=37 4=16:7:16 2=37 4=16:7:15 1=33', '"+getDate()+"');")
        sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 7, 3, 1, 0,  '3=38 6=16:8:16 3=35 6=16:7:15 3=30', '"+getDate()+"');")
        // The six tbreathtrain inserts omit meditationData and bgId, so those columns are NULL.
        // Every row sets name to '', length to 180, difficulty to 0, isEditable to 0, deleted to
        // 0, mode to 0 and imageId to -1. The values follow the insert's column list, in which
        // mode and imageId come last although the table declares them elsewhere. On a fresh
        // database these rows get _id 1 to 6 in statement order, the same ids updateBreathing
        // gives them after resetting the sequence.
        sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0:0:0.1:0.1 0:0:0:0.2:0.2 0:0:0:0.3:0.3 0:0:0:0.4:0.4 0:0:0:0.5:0.5 0:0:0:0.6:0.6 0:0:0:0.7:0.7 0:0:0:0.8:0.8 0:0:0:0.9:0.9 0:0:0:1:1 0:0:0:1.1:1.1 0:0:0:1.2:1.2 0:0:0:1.3:1.3 0:0:0:1.4:1.4 0:0:0:1.5:1.5 0:0:0:1.6:1.6 0:0:0:1.7:1.7 0:0:0:1.8:1.8 0:0:0:2:2',3,0,'0:0','','','1:0:2:2','',0, 0, 0, -1)")
        sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0:0.2:0:0.1 0:0:0.5:0:0.2 0:0:0.7:0:0.3 0:0:0.8:0:0.4 0:0:0.9:0:0.5 0:0:1:0:0.6 0:0:1.1:0:0.7 0:0:1.2:0:0.8 0:0:1.3:0:0.9 0:0:1.4:0:1 0:0:1.5:0:1.1 0:0:1.6:0:1.2 0:0:1.7:0:1.3 0:0:1.8:0:1.4 0:0:1.9:0:1.5 0:0:2:0:1.6 0:0:2.2:0:1.7 0:0:2.3:0:1.8 0:0:2.5:0:2 0:0:2.7:0:2.2 0:0:2.9:0:2.4 0:0:3.1:0:2.6 0:0:3.3:0:2.8 0:0:3.5:0:3',3,0,'1:2','','','1:0:2.5:0','',0, 0, 0, -1)")
        sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0.1:0:0:0.1 0:0.2:0:0:0.2 0:0.3:0:0:0.3 0:0.4:0:0:0.4 0:0.5:0:0:0.5 0:0.6:0:0:0.6 0:0.7:0:0:0.7 0:0.8:0:0:0.8 0:0.9:0:0:0.9 0:1:0:0:1 0:1.1:0:0:1.1 0:1.2:0:0:1.2 0:1.3:0:0:1.3 0:1.4:0:0:1.4 0:1.5:0:0:1.5 0:1.6:0:0:1.6 0:1.7:0:0:1.7 0:1.8:0:0:1.8 0:1.9:0:0:1.9 0:2:0:0:2 0:2.2:0:0:2.2 0:2.4:0:0:2.4 0:2.6:0:0:2.6 0:3:0:0:3',3,0,'1:2','','','1:2:2:0','',0, 0, 0, -1  )")
        sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0.1:0:0.1:0.1 0:0.2:0:0.2:0.2 0:0.3:0:0.3:0.3 0:0.4:0:0.4:0.4 0:0.5:0:0.5:0.5 0:0.6:0:0.6:0.6 0:0.7:0:0.7:0.7 0:0.8:0:0.8:0.8 0:0.9:0:0.9:0.9 0:1:0:1:1 0:1.1:0:1.1:1.1 0:1.2:0:1.2:1.2 0:1.3:0:1.3:1.3 0:1.5:0:1.5:1.5',3,0,'1:0','','','1:2:1:2','',0, 0, 0, -1  )")
        sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0.1:0:0.3:0:0.2 0.2:0:0.7:0:0.3 0.3:0:1:0:0.4 0.4:0:1.3:0:0.5 0.5:0:1.7:0:0.6 0.6:0:2:0:0.7 0.7:0:2.3:0:0.8 0.8:0:2.6:0:0.9 0.9:0:3:0:1.1 1:0:3.3:0:1.2 1.1:0:3.6:0:1.3 1.2:0:4:0:1.4 1.3:0:4.5:0:1.5 1.5:0:5:0:1.6 1.5:0:5.5:0:1.8 1.5:0:6:0:2 1.5:0:6.5:0:2.3 1.5:0:7:0:2.6 1.5:0:8:0:3',1,0,'1:2','','','1:0:5:0','',0, 0, 0, -1  )")
        sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'1.05:0:1.05:0:0.05:1 1.1:0:1.1:0:0.1:1 1.15:0:1.15:0:0.15:1 1.2:0:1.2:0:0.2:1 1.25:0:1.25:0:0.25:1 1.3:0:1.3:0:0.3:1 1.35:0:1.35:0:0.35:1 1.4:0:1.4:0:0.4:1 1.45:0:1.45:0:0.45:1 1.5:0:1.5:0:0.5:1 1.55:0:1.55:1.1:0.55:1 1.6:0:1.6:1.2:0.6:1 1.65:0:1.65:1.3:0.65:1 1.7:0:1.7:1.4:0.7:1 1.75:0:1.75:1.5:0.75:1 1.8:0:1.8:1.6:0.8:1 1.85:0:1.85:1.7:0.85:1 1.9:0:1.9:1.8:0.9:1 2:0:2:2:1:1',1,0,'3:4','','','5:0:5:0:w3-4 6:0:6:0:w4-3 7:0:7:0:w3-4 8:0:8:0:w4-3','',0, 0, 0, -1  )")
    }

    /**
     * SQLiteOpenHelper calls this on the first open of a database that has no stored version,
     * inside a transaction it manages itself. If any statement throws, that transaction rolls
     * back, the version stays unset and onCreate runs again on the next open. The schema here
     * already contains every column the companion migrations add, so when update later runs on
     * such a database, their ALTER TABLE statements fail and are ignored.
     */
    override fun onCreate(sqlDB: SQLiteDatabase) {
        // A new install gets only the columns named here. Any column that updateAllOld adds to
        // older installs must also be listed here, or new and upgraded databases will have
        // different tmeasures layouts.
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tmeasures (_id INTEGER PRIMARY KEY AUTOINCREMENT, weight REAL, mdate DATETIME, c1 TEXT, c2 TEXT, c3 TEXT, notes TEXT, param1 INTEGER, param2 INTEGER, param3 INTEGER, param4 INTEGER, param5 INTEGER, param6 INTEGER, param7 INTEGER, param8 INTEGER, param9 INTEGER, param11 INTEGER, param12 INTEGER, param13 INTEGER, param14 INTEGER)")
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tdcomplex (_id INTEGER PRIMARY KEY AUTOINCREMENT, ldoing INTEGER, mdate DATETIME, actids TEXT, ctid INTEGER)")
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tstrength (_id INTEGER PRIMARY KEY AUTOINCREMENT, mtime INTEGER, mdate DATETIME)")
        // All 140 tcomplex seed rows target this table. Its mdate is declared DATETIME, which
        // SQLite maps to NUMERIC affinity, so text values that do not look like numbers are kept
        // as text.
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tcomplex (_id INTEGER PRIMARY KEY AUTOINCREMENT, week INTEGER, day INTEGER, hard INTEGER, payed INTEGER, is_active INTEGER, mdate DATETIME, actids TEXT)")
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tnotif (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, descr TEXT, mtime DATETIME, dof TEXT, repeatType INTEGER); ")
        // user_habits and habit_checkins use an id column instead of _id and carry NOT NULL and
        // DEFAULT constraints. updateHabits repeats these two statements word for word, so a
        // change here belongs there too. When an insert omits created_at, SQLite fills it from
        // CURRENT_TIMESTAMP as UTC text in YYYY-MM-DD HH:MM:SS form.
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS user_habits (id INTEGER PRIMARY KEY AUTOINCREMENT, habit_id INTEGER NOT NULL, is_active INTEGER NOT NULL DEFAULT 0, start_date TEXT NOT NULL)")
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS habit_checkins (id INTEGER PRIMARY KEY AUTOINCREMENT, habit_id INTEGER NOT NULL, check_date TEXT NOT NULL, is_done INTEGER NOT NULL DEFAULT 0, note TEXT, created_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tbreathtraindone (_id INTEGER PRIMARY KEY AUTOINCREMENT, trainId INTEGER, length INTEGER, mdate DATETIME, cycles INTEGER, mode INTEGER, meditationData TEXT, time1 INTEGER, time2 INTEGER, time3 INTEGER, time4 INTEGER, comments TEXT, mood INTEGER)")
        // Same tbreathtrain definition as in updateBreathing. The seed inserts name 15 of its 18
        // columns, leaving out _id, meditationData and bgId.
        sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tbreathtrain (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, length INTEGER, difficulty INTEGER, mode INTEGER, difficultySettings TEXT, timeInProportionDefault REAL, breatheTypeDefault INTEGER, breatheWayDefault TEXT, soundsSettings TEXT, meditationData TEXT, mantras TEXT, cycles TEXT, comments TEXT, isEditable INTEGER, bgId INTEGER, imageId INTEGER, deleted INTEGER)")
        // Must stay after every CREATE statement above. An insert into a missing table throws, and
        // that would roll back the whole onCreate.
        insertValues(sqlDB)
    }

    /**
     * Ignores both version numbers and reruns onCreate. The IF NOT EXISTS tables are left as they
     * are, with no columns added to existing ones. insertValues then runs again against them,
     * adding its rows to any already present. Column changes on existing installs come from the
     * companion migrations instead.
     */
    override fun onUpgrade(sqlDB: SQLiteDatabase, p1: Int, p2: Int) {
        onCreate(sqlDB)
    }

    /**
     * Companion methods that take a Context open their own PDBHelper and close it before
     * returning, so callers need no instance. updateAllOld, updateBreathing, updateHabits and
     * updateMeasuresNewParams take an already open database and leave transaction control to their
     * caller.
     */
    companion object {
        /**
         * Preference key in the "myprefs" file marking that update has run updateAllOld. Every key
         * reads false when absent, so renaming one makes every install run its step again.
         */
        private const val KEY_UPDATE_ALL = "updateStrength02"
        /**
         * Key marking that updateBreathing has run. While it is false, each update call clears and
         * refills tbreathtrain.
         */
        private const val KEY_UPDATE_BR = "updateBreathing01"
        /**
         * Key marking that updateHabits has run.
         */
        private const val KEY_UPDATE_HABITS = "updateHabits01"
        /**
         * Key marking that updateMeasuresNewParams has run. update sets it after a committed run
         * or after giving up.
         */
        private const val KEY_UPDATE_NEW_PARAMS = "updateNewParams01"
        /**
         * Count of consecutive failed update runs. It is reset to 0 on success and compared with
         * MAX_UPDATE_ATTEMPTS after each failure.
         */
        private const val KEY_UPDATE_FAIL_COUNT = "dbUpdateFailCount01"
        /**
         * Number of failed update runs after which the pending flags are set anyway, which stops
         * further attempts.
         */
        private const val MAX_UPDATE_ATTEMPTS = 3
        /**
         * One-shot flag for forceUpdateMeasures, kept apart from KEY_UPDATE_ALL. This way the
         * measures columns are rechecked even on installs where update already marked updateAllOld
         * done.
         */
        private const val KEY_FORCE_UPDATE_MEASURES_01 = "forceUpdateMeasures01"

        /**
         * Runs updateAllOld once to add possibly missing columns to the measures table.
         */
        fun forceUpdateMeasures(context: Context) {
            // Unlike update, this keeps no failure counter. A failed run only logs and leaves the
            // flag false, so it is retried on every later call with no limit.
            val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            if (sp.getBoolean(KEY_FORCE_UPDATE_MEASURES_01, false)) {
                return
            }
            val pdbHelper = PDBHelper(context)
            try {
                // Opening can itself run onCreate on a fresh install. The ALTER statements of
                // updateAllOld then all fail on the existing columns and are ignored, and the flag
                // is still set.
                val sqlDB = pdbHelper.writableDatabase
                // The CREATE and eleven ALTER statements of updateAllOld commit together.
                // endTransaction in the finally block commits only when setTransactionSuccessful
                // was reached and otherwise rolls back.
                sqlDB.beginTransaction()
                try {
                    updateAllOld(sqlDB)
                    sqlDB.setTransactionSuccessful()
                } finally {
                    sqlDB.endTransaction()
                }
                // The flag is written only after the transaction has ended without throwing. An
                // exception from opening or ending the transaction jumps to the catch and leaves
                // the flag false.
                val editor = sp.edit()
                editor.putBoolean(KEY_FORCE_UPDATE_MEASURES_01, true)
                // commit writes synchronously and its Boolean result is not checked. If the write
                // fails, the flag stays false and the next call repeats updateAllOld, whose
                // statements are each guarded against duplicate columns.
                editor.commit()
            } catch (e: Exception) {
                // Catches Exception only, logs under the "sosdb" tag used throughout the file, and
                // does not rethrow, so the caller cannot tell whether the columns were added.
                Log.e("sosdb", "forceUpdateMeasures failed", e)
            } finally {
                // Closes the helper on every path, including after a failed open.
                pdbHelper.close()
            }
        }

        /**
         * Reports whether update still has work: true while any of the four step flags is unset.
         * It does not read the failure counter or the forceUpdateMeasures flag. Once update gives
         * up, all four flags are set and this returns false from then on. Example: preferences in
         * which only KEY_UPDATE_HABITS is true give true, because the breathing flag is still
         * false.
         */
        fun needsUpdate(context: Context): Boolean {
            val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return !sp.getBoolean(KEY_UPDATE_BR, false) ||
                   !sp.getBoolean(KEY_UPDATE_ALL, false) ||
                   !sp.getBoolean(KEY_UPDATE_HABITS, false) ||
                   !sp.getBoolean(KEY_UPDATE_NEW_PARAMS, false)
        }

        /**
         * Runs every migration step whose flag is unset, in one transaction, then records the
         * outcome in the preferences. Success sets the flags of the steps that ran and resets the
         * failure counter. Failure increments the counter and, once it reaches
         * MAX_UPDATE_ATTEMPTS, sets the flags anyway. The four flags are read once, and that
         * snapshot decides both which steps run and which flags are written afterwards.
         */
        fun update(context: Context) {
            val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val strengthDone = sp.getBoolean(KEY_UPDATE_ALL, false)
            val breathingDone = sp.getBoolean(KEY_UPDATE_BR, false)
            val habitsDone = sp.getBoolean(KEY_UPDATE_HABITS, false)
            val newParamsDone = sp.getBoolean(KEY_UPDATE_NEW_PARAMS, false)
            // When every step is done, this returns before building a helper, so an up-to-date
            // install opens no database here.
            if (strengthDone && breathingDone && habitsDone && newParamsDone) return
            val pdbHelper = PDBHelper(context)
            // Opening happens before the try, so an exception while opening, including one from
            // onCreate on a fresh install, leaves update at once. It reaches the caller without
            // touching the failure counter.
            val sqlDB = pdbHelper.writableDatabase
            var success = false
            var error: Exception? = null
            // One transaction covers all pending steps, so they commit or roll back together. For
            // example, if updateHabits throws, the tbreathtrain refill done earlier in the same
            // run is undone as well, and no flag is set.
            sqlDB.beginTransaction()
            try {
                // Order matters here. updateAllOld runs before updateMeasuresNewParams, so on an
                // older tmeasures the param7 and param14 columns used by that step's UPDATE
                // statements already exist. Without them, those statements would fail, the failure
                // would only be logged, and the step would still be marked done.
                if (!strengthDone) updateAllOld(sqlDB)
                if (!breathingDone) updateBreathing(sqlDB)
                if (!habitsDone) updateHabits(sqlDB)
                if (!newParamsDone) updateMeasuresNewParams(sqlDB)
                // Reached only if no step threw. updateAllOld and updateMeasuresNewParams catch
                // their own exceptions, so in this code only updateBreathing, updateHabits and the
                // transaction calls can make a run fail.
                sqlDB.setTransactionSuccessful()
                success = true
            } catch (e: Exception) {
                Log.e("sosdb", "Update failed", e)
                error = e
            } finally {
                // Without setTransactionSuccessful, endTransaction rolls back. If endTransaction
                // itself throws, the run counts as failed even when every step succeeded, and its
                // exception replaces any earlier one as the one reported later.
                try { sqlDB.endTransaction() } catch (e: Exception) { Log.e("sosdb", "endTransaction failed", e); success = false; error = e }
                // Both closes run on every path once the transaction has ended, so the database is
                // closed before the preferences are written.
                sqlDB.close()
                pdbHelper.close()
            }
            // Only the flags of steps that actually ran are written; those already true are left
            // untouched. The counter goes back to 0, so a later failure starts counting from 1
            // again.
            if (success) {
                val editor = sp.edit()
                if (!strengthDone) editor.putBoolean(KEY_UPDATE_ALL, true)
                if (!breathingDone) editor.putBoolean(KEY_UPDATE_BR, true)
                if (!habitsDone) editor.putBoolean(KEY_UPDATE_HABITS, true)
                if (!newParamsDone) editor.putBoolean(KEY_UPDATE_NEW_PARAMS, true)
                editor.putInt(KEY_UPDATE_FAIL_COUNT, 0)
                editor.commit()
            } else {
                // Worked example: with the counter stored as 0, the first failure gives failCount
                // 1 and giveUp false. The third consecutive failure gives 3, which reaches
                // MAX_UPDATE_ATTEMPTS, so giveUp is true. Only a successful run resets the
                // counter.
                val failCount = sp.getInt(KEY_UPDATE_FAIL_COUNT, 0) + 1
                val giveUp = failCount >= MAX_UPDATE_ATTEMPTS
                val editor = sp.edit()
                editor.putInt(KEY_UPDATE_FAIL_COUNT, failCount)
                // Giving up marks the pending steps done even though their changes were rolled
                // back. From then on update returns early, and those steps are not attempted again
                // unless the keys are cleared.
                if (giveUp) {
                    if (!strengthDone) editor.putBoolean(KEY_UPDATE_ALL, true)
                    if (!breathingDone) editor.putBoolean(KEY_UPDATE_BR, true)
                    if (!habitsDone) editor.putBoolean(KEY_UPDATE_HABITS, true)
                    if (!newParamsDone) editor.putBoolean(KEY_UPDATE_NEW_PARAMS, true)
                }
                // The incremented counter is committed on every failure, not only when giving up,
                // so the count survives process restarts between attempts.
                editor.commit()
                if (giveUp) {
                    Log.e("sosdb", "Update gave up after $failCount attempts")
                    // Records the last caught exception with Crashlytics. The Throwable catch
                    // keeps any failure of the reporting call itself from escaping update.
                    try { FirebaseCrashlytics.getInstance().recordException(error ?: IllegalStateException("DB migration failed $failCount times")) } catch (e: Throwable) {}
                }
            }
        }

        /**
         * Each statement here sits in its own try, so this never throws an Exception, and a column
         * that already exists is left untouched. It runs from both update and forceUpdateMeasures.
         * On a database created by the current onCreate, all its ALTERs fail and are ignored. If
         * tnotif or tmeasures is missing, the ALTERs against it fail the same way, and the table
         * is not created.
         */
        fun updateAllOld(sqlDB: SQLiteDatabase) {
            // Create the table in case it doesn't exist
            try {
                // Same tstrength definition as in onCreate. IF NOT EXISTS leaves an existing table
                // and its rows as they are.
                sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tstrength (_id INTEGER PRIMARY KEY AUTOINCREMENT, mtime INTEGER, mdate DATETIME)")
            } catch (e: Exception) {}
            // Adding an existing column throws; such errors are ignored
            try { sqlDB.execSQL("ALTER TABLE tnotif add column descr TEXT") } catch (e: Exception) {}
            // SQLite's ADD COLUMN appends the column at the end of the table, and with no DEFAULT
            // given, existing rows read NULL in it. Each statement adds one column, so one failure
            // does not stop the others.
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param5 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param6 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param7 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param8 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param9 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param11 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param12 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param13 INTEGER") } catch (e: Exception) {}
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column notes TEXT") } catch (e: Exception) {}
            // param14 is also added by updateMeasuresNewParams. Whichever runs first creates it,
            // and the other's duplicate-column error is ignored.
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param14 INTEGER") } catch (e: Exception) {}
        }

        /**
         * Not guarded, so any failure propagates to update and rolls back the whole run. The
         * delete below removes every tbreathtrain row, whatever its isEditable or deleted value,
         * while rows in tbreathtraindone are kept.
         */
        fun updateBreathing(sqlDB: SQLiteDatabase) {
            // Create tables if they don't exist, then refill the default trainings
            sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tbreathtraindone (_id INTEGER PRIMARY KEY AUTOINCREMENT, trainId INTEGER, length INTEGER, mdate DATETIME, cycles INTEGER, mode INTEGER, meditationData TEXT, time1 INTEGER, time2 INTEGER, time3 INTEGER, time4 INTEGER, comments TEXT, mood INTEGER)")
            sqlDB.execSQL("CREATE TABLE IF NOT EXISTS tbreathtrain (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, length INTEGER, difficulty INTEGER, mode INTEGER, difficultySettings TEXT, timeInProportionDefault REAL, breatheTypeDefault INTEGER, breatheWayDefault TEXT, soundsSettings TEXT, meditationData TEXT, mantras TEXT, cycles TEXT, comments TEXT, isEditable INTEGER, bgId INTEGER, imageId INTEGER, deleted INTEGER)")
            sqlDB.execSQL("delete from tbreathtrain")
            // Resetting the AUTOINCREMENT counter makes the refill start at _id 1 again: with seq
            // 0 and the table empty, the six inserts below get _id 1 to 6. The CREATE statements
            // above guarantee that SQLITE_SEQUENCE exists. When tbreathtrain was just created and
            // has no entry there yet, this UPDATE changes nothing, and the ids still start at 1.
            sqlDB.execSQL("UPDATE SQLITE_SEQUENCE SET seq = 0 WHERE name='tbreathtrain'")
            // These six inserts repeat those in insertValues row for row, so migrated installs end
            // up with the same tbreathtrain content as new ones.
            sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0:0:0.1:0.1 0:0:0:0.2:0.2 0:0:0:0.3:0.3 0:0:0:0.4:0.4 0:0:0:0.5:0.5 0:0:0:0.6:0.6 0:0:0:0.7:0.7 0:0:0:0.8:0.8 0:0:0:0.9:0.9 0:0:0:1:1 0:0:0:1.1:1.1 0:0:0:1.2:1.2 0:0:0:1.3:1.3 0:0:0:1.4:1.4 0:0:0:1.5:1.5 0:0:0:1.6:1.6 0:0:0:1.7:1.7 0:0:0:1.8:1.8 0:0:0:2:2',3,0,'0:0','','','1:0:2:2','',0, 0, 0, -1)")
            sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0:0.2:0:0.1 0:0:0.5:0:0.2 0:0:0.7:0:0.3 0:0:0.8:0:0.4 0:0:0.9:0:0.5 0:0:1:0:0.6 0:0:1.1:0:0.7 0:0:1.2:0:0.8 0:0:1.3:0:0.9 0:0:1.4:0:1 0:0:1.5:0:1.1 0:0:1.6:0:1.2 0:0:1.7:0:1.3 0:0:1.8:0:1.4 0:0:1.9:0:1.5 0:0:2:0:1.6 0:0:2.2:0:1.7 0:0:2.3:0:1.8 0:0:2.5:0:2 0:0:2.7:0:2.2 0:0:2.9:0:2.4 0:0:3.1:0:2.6 0:0:3.3:0:2.8 0:0:3.5:0:3',3,0,'1:2','','','1:0:2.5:0','',0, 0, 0, -1)")
            sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0.1:0:0:0.1 0:0.2:0:0:0.2 0:0.3:0:0:0.3 0:0.4:0:0:0.4 0:0.5:0:0:0.5 0:0.6:0:0:0.6 0:0.7:0:0:0.7 0:0.8:0:0:0.8 0:0.9:0:0:0.9 0:1:0:0:1 0:1.1:0:0:1.1 0:1.2:0:0:1.2 0:1.3:0:0:1.3 0:1.4:0:0:1.4 0:1.5:0:0:1.5 0:1.6:0:0:1.6 0:1.7:0:0:1.7 0:1.8:0:0:1.8 0:1.9:0:0:1.9 0:2:0:0:2 0:2.2:0:0:2.2 0:2.4:0:0:2.4 0:2.6:0:0:2.6 0:3:0:0:3',3,0,'1:2','','','1:2:2:0','',0, 0, 0, -1  )")
            sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0:0.1:0:0.1:0.1 0:0.2:0:0.2:0.2 0:0.3:0:0.3:0.3 0:0.4:0:0.4:0.4 0:0.5:0:0.5:0.5 0:0.6:0:0.6:0.6 0:0.7:0:0.7:0.7 0:0.8:0:0.8:0.8 0:0.9:0:0.9:0.9 0:1:0:1:1 0:1.1:0:1.1:1.1 0:1.2:0:1.2:1.2 0:1.3:0:1.3:1.3 0:1.5:0:1.5:1.5',3,0,'1:0','','','1:2:1:2','',0, 0, 0, -1  )")
            sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'0.1:0:0.3:0:0.2 0.2:0:0.7:0:0.3 0.3:0:1:0:0.4 0.4:0:1.3:0:0.5 0.5:0:1.7:0:0.6 0.6:0:2:0:0.7 0.7:0:2.3:0:0.8 0.8:0:2.6:0:0.9 0.9:0:3:0:1.1 1:0:3.3:0:1.2 1.1:0:3.6:0:1.3 1.2:0:4:0:1.4 1.3:0:4.5:0:1.5 1.5:0:5:0:1.6 1.5:0:5.5:0:1.8 1.5:0:6:0:2 1.5:0:6.5:0:2.3 1.5:0:7:0:2.6 1.5:0:8:0:3',1,0,'1:2','','','1:0:5:0','',0, 0, 0, -1  )")
            sqlDB.execSQL("insert into tbreathtrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'1.05:0:1.05:0:0.05:1 1.1:0:1.1:0:0.1:1 1.15:0:1.15:0:0.15:1 1.2:0:1.2:0:0.2:1 1.25:0:1.25:0:0.25:1 1.3:0:1.3:0:0.3:1 1.35:0:1.35:0:0.35:1 1.4:0:1.4:0:0.4:1 1.45:0:1.45:0:0.45:1 1.5:0:1.5:0:0.5:1 1.55:0:1.55:1.1:0.55:1 1.6:0:1.6:1.2:0.6:1 1.65:0:1.65:1.3:0.65:1 1.7:0:1.7:1.4:0.7:1 1.75:0:1.75:1.5:0.75:1 1.8:0:1.8:1.6:0.8:1 1.85:0:1.85:1.7:0.85:1 1.9:0:1.9:1.8:0.9:1 2:0:2:2:1:1',1,0,'3:4','','','5:0:5:0:w3-4 6:0:6:0:w4-3 7:0:7:0:w3-4 8:0:8:0:w4-3','',0, 0, 0, -1  )")
        }

        /**
         * Creates the two habit tables only where they are missing. An existing table keeps its
         * rows and its schema, even if that differs from these definitions. It inserts no rows and
         * is not guarded, so a failure rolls back update's whole run.
         */
        fun updateHabits(sqlDB: SQLiteDatabase) {
            sqlDB.execSQL("CREATE TABLE IF NOT EXISTS user_habits (id INTEGER PRIMARY KEY AUTOINCREMENT, habit_id INTEGER NOT NULL, is_active INTEGER NOT NULL DEFAULT 0, start_date TEXT NOT NULL)")
            sqlDB.execSQL("CREATE TABLE IF NOT EXISTS habit_checkins (id INTEGER PRIMARY KEY AUTOINCREMENT, habit_id INTEGER NOT NULL, check_date TEXT NOT NULL, is_done INTEGER NOT NULL DEFAULT 0, note TEXT, created_at TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
        }

        /**
         * Adds the param14 column and migrates param7 values.
         * The ALTER TABLE error for an existing column is ignored.
         */
        fun updateMeasuresNewParams(sqlDB: SQLiteDatabase) {
            // Runs inside update's transaction. The two UPDATE statements share one try, so if the
            // first throws, the second is skipped. Worked example: a row with param7 4 and param14
            // NULL ends with param14 5 and param7 0. A row with param7 4 and param14 2 keeps
            // param14 2 and gets param7 0. A row with param7 6 only gets param7 0. Reversing the
            // two statements would zero param7 first, and no row would match param7 = 4.
            try { sqlDB.execSQL("ALTER TABLE tmeasures add column param14 INTEGER") } catch (e: Exception) {}
            // Move param7=4 to param14=5, then reset param7 values 4, 5 and 6
            try {
                // Set param14 to 5 where param7 is 4 and param14 is unset
                sqlDB.execSQL("UPDATE tmeasures SET param14 = 5 WHERE param7 = 4 AND (param14 IS NULL OR param14 = 0)")
                // Reset param7 values 4, 5 and 6 to 0
                sqlDB.execSQL("UPDATE tmeasures SET param7 = 0 WHERE param7 IN (4, 5, 6)")
            } catch (e: Exception) {
                // The failure is only logged, so update still commits and marks
                // KEY_UPDATE_NEW_PARAMS done, and this step does not run again.
                Log.e("sosdb", "updateMeasuresNewParams PARAM7 cleanup failed", e)
            }
        }
    }

}
