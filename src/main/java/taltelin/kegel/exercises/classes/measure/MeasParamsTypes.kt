package taltelin.kegel.exercises.classes.measure

enum class MeasParamsTypes(val key: String) {
    PARAM1("param1"), PARAM2("param2"), PARAM3("param3"), PARAM4("param4"), PARAM5("param5"), PARAM6("param6"),
    PARAM7("param7"), PARAM8("param8"), PARAM9("param9"), PARAM11("param11"), PARAM12("param12"), PARAM13("param13"),
    MORNING_EREC("param14"), WEIGHT("weight"), NOTES("notes")
}

/** Whether lower or higher values of the parameter are better; null when no direction is defined. */
fun scaleDirection(type: MeasParamsTypes): ScaleDirection? = when (type) {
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
fun trendDirection(type: MeasParamsTypes): ScaleDirection? =
    scaleDirection(type) ?: when (type) {
        MeasParamsTypes.PARAM8 -> ScaleDirection.HIGHER_IS_BETTER
        else -> null
    }
