/*
 * Accumulates pause time: each paused call followed by play adds the pause length to both deltaT
 * and deltaA, for example 3500 ms.
 */
package taltelin.kegel.exercises.classes.adding

class PauseActivity {
    var onPause = false
    var deltaT: Long = 0
    var deltaA: Long = 0
    private var pausedAt: Long = 0

    fun paused() {
        pausedAt = System.currentTimeMillis()
    }

    fun play() {
        if (pausedAt == 0L) return
        val d = System.currentTimeMillis() - pausedAt
        deltaT += d
        deltaA += d
        pausedAt = 0
    }
}
