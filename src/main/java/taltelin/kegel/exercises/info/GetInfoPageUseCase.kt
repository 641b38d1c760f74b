package taltelin.kegel.exercises.info

import android.content.Context

import taltelin.kegel.exercises.R

/**
 * The deck of pages for an info carousel: which pages exist ([InfoDataDB]), which action each
 * page's button performs ([InfoActionData]/[terminalAction]), and the deck title.
 */
class GetInfoPageUseCase(
    val context: Context,
    val id: Int,
    /**
     * The action used wherever the page data says CLOSE. Defaults to [InfoActionData.START_WORKOUT].
     * Out-of-range positions still give CLOSE.
     */
    private val terminalAction: InfoActionData = InfoActionData.START_WORKOUT,
) {
    /**
     * Pages are read once, when the object is built, so later changes to the stored pages are not
     * seen by this instance.
     */
    val db = InfoDataDB(context)
    private val infoData: InfoData = db.getInfoData(id)
    fun getInfoData() = infoData

    /**
     * Ids 1–27 each have their own title. Any other id, including 0 or a negative one, falls back
     * to infoName1 rather than failing.
     */
    private fun getTitleRes(id: Int): Int {
        return when (id) {
            1 -> R.string.infoName1
            2 -> R.string.infoName2
            3 -> R.string.infoName3
            4 -> R.string.infoName4_v2
            5 -> R.string.infoName5
            6 -> R.string.infoName6
            7 -> R.string.infoName7_v2
            8 -> R.string.infoName8_v2
            9 -> R.string.infoName9_v2
            10 -> R.string.infoName10
            11 -> R.string.infoName11_v2
            12 -> R.string.infoName12_v3
            13 -> R.string.infoName13_v2
            14 -> R.string.infoName14
            15 -> R.string.infoName15
            16 -> R.string.infoName16
            17 -> R.string.infoName17
            18 -> R.string.infoName18
            19 -> R.string.infoName19
            20 -> R.string.infoName20
            21 -> R.string.infoName21
            22 -> R.string.infoName22_v2
            23 -> R.string.infoName23_v2
            24 -> R.string.infoName24_v2
            25 -> R.string.infoName25
            26 -> R.string.infoName26
            27 -> R.string.infoName27
            else -> R.string.infoName1
        }
    }

    val size: Int get() = infoData.data.size

    /** The page's [InfoActionData] (CLOSE out of range); a page's CLOSE → [terminalAction]. */
    fun getCurrentAction(position: Int): InfoActionData =
            if (position < 0 || position >= infoData.data.size) InfoActionData.CLOSE
            else infoData.data[position].action.let { if (it == InfoActionData.CLOSE) terminalAction else it }

    /** The label for the carousel's button at [position], based on its current action. */
    fun getButtonName(position: Int): String =
        when (getCurrentAction(position)) {
            // Reached only for out-of-range positions, because an in-range CLOSE is replaced by
            // terminalAction, unless terminalAction is itself CLOSE.
            InfoActionData.CLOSE -> context.getString(R.string.aipClose)
            InfoActionData.NEXT -> context.getString(R.string.nextgo)
            InfoActionData.START_WORKOUT -> context.getString(R.string.aipStartWorkout)
            InfoActionData.ADD_MEASUREMENT -> context.getString(R.string.aipAddMeasurement)
        }

    /**
     * Uses the constructor id, not infoData.id.
     */
    fun getScreenTitle(): String = context.getString(getTitleRes(id))
}
