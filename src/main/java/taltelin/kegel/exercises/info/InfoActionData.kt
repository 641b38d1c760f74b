package taltelin.kegel.exercises.info

/**
 * getButtonName's when is exhaustive, so a new constant needs a label there.
 */
enum class InfoActionData {
    CLOSE, NEXT,
    /** Start a workout. */
    START_WORKOUT,
    /** Add a measurement. */
    ADD_MEASUREMENT
}
