package taltelin.kegel.exercises.classes.dev

import android.util.Log

class Optimizer{
    var timeStart: Long = 0

    fun startMeasure(){
        // Logs milliseconds since startMeasure; if never started, timeStart 0 logs epoch time.
        timeStart = System.currentTimeMillis()
    }

    fun endMeasure(){
        Log.d("sostime", ">>> " + (System.currentTimeMillis() - timeStart));
    }
}
