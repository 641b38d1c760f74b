/*
 * Replaces the contents of two tables with fixed sample rows: nine measurement rows and nine
 * workout rows, one per day at 11:00. Each method opens its own PDBHelper, clears its table, runs
 * one insert per row and then closes both the database and the helper. Because of this, the two
 * methods do not depend on each other and can be called in any order.
 */
package taltelin.kegel.exercises.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BulkData {
    public static void insertMeas(Context context) {
        PDBHelper dbHelper = new PDBHelper(context);
        // The inserts below run as separate statements on this handle, with no surrounding
        // transaction.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null where clause deletes every row, so calling this twice still leaves exactly one
        // set of sample rows.
        db.delete("tmeasures", null, null);
        // The weight values trend downward over the nine days, from 65 to 62.3, with small rises
        // on the fourth and eighth days.
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-01 11:00', 65, 4, 3);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-02 11:00', 64.6, 3, 3);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-03 11:00', 64.3, 3, 4);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-04 11:00', 64.7, 2, 3);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-05 11:00', 63.6, 4, 2);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-06 11:00', 63, 2, 2);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-07 11:00', 62.8, 2, 1);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-08 11:00', 63, 1, 2);");
        db.execSQL("insert into tmeasures(mdate, weight, param1, param2) values('2020-08-09 11:00', 62.3, 0, 1);");
        // The database is closed before its helper.
        db.close();
        dbHelper.close();
    }
    public static void insertWorkouts(Context context) {
        PDBHelper dbHelper = new PDBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The same full delete keeps repeated calls from piling up duplicate workout rows.
        db.delete("tdcomplex", null, null);
        // Every row uses ctid 1 and actids '1'. ldoing rises by 10 per day from 240 to 300, then
        // by 20 per day to 340.
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-01 11:00', 1, 240,  '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-02 11:00', 1, 250,  '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-03 11:00', 1, 260, '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-04 11:00', 1, 270, '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-05 11:00', 1, 280,  '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-06 11:00', 1, 290, '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-07 11:00', 1, 300, '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-08 11:00', 1, 320,  '1');");
        db.execSQL("insert into tdcomplex(mdate, ctid, ldoing,  actids) values('2020-08-09 11:00', 1, 340, '1');");
        db.close();
        dbHelper.close();
    }
}
