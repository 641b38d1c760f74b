package taltelin.kegel.exercises.classes.measure

/** Whether lower or higher values of the parameter are better; null when no direction is defined. */
fun MeasParamsTypes.scaleDirection(): ScaleDirection? = when (this) {
    MeasParamsTypes.PARAM2 -> ScaleDirection.LOWER_IS_BETTER
    MeasParamsTypes.PARAM3 -> ScaleDirection.LOWER_IS_BETTER
    MeasParamsTypes.PARAM5 -> ScaleDirection.LOWER_IS_BETTER
    MeasParamsTypes.PARAM6 -> ScaleDirection.HIGHER_IS_BETTER
    MeasParamsTypes.PARAM7 -> ScaleDirection.HIGHER_IS_BETTER
    MeasParamsTypes.PARAM9 -> ScaleDirection.HIGHER_IS_BETTER
    MeasParamsTypes.MORNING_EREC -> ScaleDirection.HIGHER_IS_BETTER
    else -> null
}

/** Same as [scaleDirection], but also gives a direction for PARAM8. */
fun MeasParamsTypes.trendDirection(): ScaleDirection? =
    scaleDirection() ?: when (this) {
        MeasParamsTypes.PARAM8 -> ScaleDirection.HIGHER_IS_BETTER
        else -> null
    }
