/*
 * Seeds the tcomplex table with four extra weeks of day programs the first time it runs, and does
 * all its work inside the constructor. Property initializers open the database through PDBHelper.
 * The init block asks isNeedUpdate() whether any week above 16 exists, inserts the rows only if
 * none does, and then closes both the database handle and the helper. Because close() runs at the
 * end of construction, the instance holds closed handles afterwards, and its methods should not be
 * called again.
 */
package taltelin.kegel.exercises.db

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class AddNewWeeksUseCase(@SuppressLint("StaticFieldLeak") val context: Context) {

    /**
     * Property initializers run in declaration order before the init block, so helper and sqlDB
     * are ready by the time isNeedUpdate() and the inserts use them.
     */
    var helper = PDBHelper(context)
    var sqlDB: SQLiteDatabase = helper.readableDatabase

    init {
        // This check makes the seeding run once: after a successful run, rows for weeks 17 to 20
        // exist, the count is positive and the next construction skips the inserts. Any row with a
        // week above 16, not just these, also suppresses them.
        if (isNeedUpdate()) {
            // Twenty-eight rows follow, days 1 to 7 for each of weeks 17, 18, 19 and 20, all with
            // payed set to 1 and is_active set to 0; the actids strings are stored as written.
            // Each statement runs on its own, so if one throws, the later inserts and close() are
            // skipped and the rows already written remain.
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 1, 2, 1, 0,  \'5=13:5:12 1=38 5=12:5:12 2=38 5=13:4:11\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 2, 2, 1, 0,  \'4=13:5:12 2=39 4=13:5:12 3=40 6=12:5:10\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 3, 3, 1, 0,  \'6=14:5:12 3=37 6=12:5:12 1=38 5=13:4:11\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 4, 3, 1, 0,  \'5=14:5:13 2=39 5=14:5:11 2=39 6=14:4:9\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 5, 2, 1, 0,  \'6=14:5:12 3=40 6=13:5:13 3=40 10=13:4:10\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 6, 2, 1, 0,  \'4=14:5:12 2=39 4=13:5:13 1=40 9=14:4:10\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(17, 7, 3, 1, 0,  \'6=14:5:13 3=39 6=13:5:11 3=41 9=13:5:11\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 1, 3, 1, 0,  \'2=33 5=13:6:14 2=30 6=13:6:15 8=30\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 2, 3, 1, 0,  \'3=33 4=13:5:14 3=30 5=13:5:13 9=8:5:15\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 3, 2, 1, 0,  \'1=34 6=14:5:16 1=31 4=13:5:16 7=23\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 4, 3, 1, 0,  \'2=34 5=14:5:14 2=32 4=14:6:12 10=10:5:12\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 5, 3, 1, 0,  \'3=35 6=13:5:15 3=32 5=14:6:15 8=30\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 6, 3, 1, 0,  \'1=35 4=13:6:15 1=32 5=14:6:13 9=8:5:12\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(18, 7, 3, 1, 0,  \'3=36 6=14:6:16 3=33 4=14:6:15 7=21\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 1, 3, 1, 0,  \'5=14:5:10 1=30 5=13:5:15 2=30 5=13:6:14\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 2, 3, 1, 0,  \'4=13:6:11 2=32 4=13:6:14 3=32 4=13:5:14\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 3, 2, 1, 0,  \'6=13:6:12 3=31 6=14:6:13 1=30 6=13:5:14\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 4, 3, 1, 0,  \'5=14:5:13 2=30 5=14:6:12 2=32 5=14:6:13\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 5, 3, 1, 0,  \'6=14:6:12 3=31 6=14:6:13 3=32 6=15:6:12\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 6, 3, 1, 0,  \'4=14:6:13 2=33 4=15:7:12 1=33 4=13:6:12\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(19, 7, 3, 1, 0,  \'6=15:6:12 3=31 6=14:6:13 3=31 6=14:6:13\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 1, 3, 1, 0,  \'2=34 5=14:7:16 1=34 5=15:7:16 1=33\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 2, 3, 1, 0,  \'3=35 4=16:7:16 2=36 4=15:7:15 2=30\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 3, 3, 1, 0,  \'1=37 6=15:7:16 3=35 6=16:7:15 2=32\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 4, 3, 1, 0,  \'2=35 5=16:7:16 2=34 5=16:7:15 3=30\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 5, 2, 1, 0,  \'3=37 6=16:7:15 3=36 6=16:8:15 2=34\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 6, 3, 1, 0,  \'1=37 4=16:7:16 2=37 4=16:7:15 1=33\', \'\');")
            sqlDB.execSQL("insert into tcomplex (week, day, hard, payed, is_active, actids, mdate) values(20, 7, 3, 1, 0,  \'3=38 6=16:8:16 3=35 6=16:7:15 3=30\', \'\');")


        }
        // Closing here ends the instance's use of the database; nothing reopens it.
        close()
    }

    fun close() {
        sqlDB.close()
        helper.close()
    }

    fun isNeedUpdate(): Boolean {
        // count(*) without GROUP BY yields exactly one row, aliased cn so the column can be looked
        // up by name.
        val c: Cursor = sqlDB.rawQuery("select count(*) as cn from tcomplex where week > 16", null)
        if (c.count > 0) {
            c.moveToFirst()
            // Example: on a database holding only weeks 1 to 16 the count is 0, isset is false and
            // the method returns true, so the inserts run.
            val isset = c.getInt(c.getColumnIndex("cn")) > 0
            c.close()
            return !isset
        } else {
            // Reached only if the cursor has no rows; the method then treats the table as needing
            // the new weeks.
            c.close()
            return true
        }
    }
}
