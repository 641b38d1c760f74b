package taltelin.kegel.exercises

import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taltelin.kegel.exercises.db.PDBHelper
import java.time.Duration
import com.google.android.material.bottomnavigation.BottomNavigationView

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class C3ProbeTest {
    fun seed() {
        PDBHelper(Launch.app).use { h ->
            val db = h.writableDatabase
            db.execSQL("insert into tdcomplex(ldoing,mdate,actids,ctid) values(300, datetime('now','localtime','-1 day'),'1',1)")
            db.execSQL("insert into tdcomplex(ldoing,mdate,actids,ctid) values(240, datetime('now','localtime'),'1',2)")
            db.execSQL("insert into tmeasures(weight,mdate,notes,param1,param2) values(70, datetime('now','localtime','-1 day'),'a',3,4)")
            db.execSQL("insert into tmeasures(weight,mdate,notes,param1,param2) values(71, datetime('now','localtime'),'b',4,5)")
            db.execSQL("insert into tstrength(mtime,mdate) values(12, datetime('now','localtime'))")
        }
    }
    fun idle(s: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    fun tryIt(name: String, f: () -> Unit) {
        try { f(); println("PROBE OK $name") } catch (t: Throwable) { println("PROBE FAIL $name: $t"); t.printStackTrace(System.out) }
    }

    @Test fun probeAll() {
        Launch.markOnboardingDone()
        seed()
        val main = Launch.start()
        println("PROBE front ${main.javaClass.name}")
        tryIt("progressTab") {
            main.findViewById<BottomNavigationView>(R.id.amNavView).selectedItemId = R.id.nav2
            idle(3)
            var a = shadowOf(Launch.app).nextStartedActivity
            while (a != null) { println("PROBE started ${a.component}"); a = shadowOf(Launch.app).nextStartedActivity }
        }
        val c = Launch.app
        fun open(cls: Class<*>, f: Intent.() -> Unit = {}) = tryIt(cls.simpleName) {
            val i = Intent(c, cls).apply(f); val act = Launch.open(i, 2000); println("PROBE opened ${act.javaClass.simpleName}")
            var a = shadowOf(Launch.app).nextStartedActivity
            while (a != null) { println("PROBE started ${a.component}"); a = shadowOf(Launch.app).nextStartedActivity }
        }
        open(StatsActivity::class.java)
        open(AchActivity::class.java)
        open(HistoryActivity::class.java) { putExtra("ACTIVE_PAGE", 0) }
        open(HistoryActivity::class.java) { putExtra("ACTIVE_PAGE", 1) }
        open(HistoryCalendarActivity::class.java)
        open(NewMeasActivity::class.java)
        open(NewMeasActivity::class.java) { putExtra("MID", 1) }
        open(taltelin.kegel.exercises.classes.measure.MeasParamsActivity::class.java)
        open(taltelin.kegel.exercises.classes.measure.MeasthInfoActivity::class.java)
        open(taltelin.kegel.exercises.presentation.strength.StrengthTest::class.java)
        open(taltelin.kegel.exercises.presentation.strength.StrengthTestCompleted::class.java) { putExtra("timeDobe", 15) }
        open(taltelin.kegel.exercises.presentation.strength.StrengthStat::class.java)
        open(taltelin.kegel.exercises.presentation.strength.StrengthInfo1::class.java)
        open(taltelin.kegel.exercises.classes.strength.StrengthInfoActivity::class.java)
    }
}
