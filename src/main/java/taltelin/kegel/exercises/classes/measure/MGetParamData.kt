/*
 * Turns each measurement kind in MeasParamsTypes into display text and icon resources, reading
 * every string through the held Context. The private getParamValues(Int) is the single source of
 * option lists: for a group number it builds a fresh list of MParamData with ids 1..n in list
 * order. getParam, the two-argument getParamName and the public getParamValues(MeasParamsTypes)
 * first map the enum to that group number, then pick an entry or return the list. MORNING_EREC
 * maps to group 14 and no enum value maps to 10. NOTES and WEIGHT have no group; they get a single
 * entry built from their own measurement name. Nothing is cached, so each call rebuilds its list
 * and calls getString again.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context
import taltelin.kegel.exercises.R

/**
 * Holds the Context used for every getString call; it is a public val, so callers can read it too.
 * No other state is kept between calls.
 */
class MGetParamData(val context: Context) {
    /**
     * The when has no else branch, so it must cover every MeasParamsTypes constant, and adding a
     * constant stops compiling until a branch is added here. The resource names follow the old
     * numbering: WEIGHT uses measurementName10v2, NOTES uses measurementName14v2, and MORNING_EREC
     * uses its own name.
     */
    fun getParamName(paramId: MeasParamsTypes): String {
        return context.getString(when (paramId) {
            MeasParamsTypes.PARAM1 -> R.string.measurementName1v2
            MeasParamsTypes.PARAM2 -> R.string.measurementName2v2
            MeasParamsTypes.PARAM3 -> R.string.measurementName3v2
            MeasParamsTypes.PARAM4 -> R.string.measurementName4v2
            MeasParamsTypes.PARAM5 -> R.string.measurementName5v2
            MeasParamsTypes.PARAM6 -> R.string.measurementName6v2
            MeasParamsTypes.PARAM7 -> R.string.measurementName7v2
            MeasParamsTypes.PARAM8 -> R.string.measurementName8v2
            MeasParamsTypes.PARAM9 -> R.string.measurementName9v2
            MeasParamsTypes.WEIGHT -> R.string.measurementName10v2
            MeasParamsTypes.PARAM11 -> R.string.measurementName11v2
            MeasParamsTypes.PARAM12 -> R.string.measurementName12v2
            MeasParamsTypes.PARAM13 -> R.string.measurementName13v2
            MeasParamsTypes.NOTES -> R.string.measurementName14v2
            MeasParamsTypes.MORNING_EREC -> R.string.measurementNameMorningErec
        })
    }

    /**
     * paramTypeId is 1-based and valid only from 1 to the group's size; it is read as index
     * paramTypeId - 1. Outside that range the result is a placeholder with id -1, empty name and
     * the param1icon1 icon, whatever the group. Callers can test for id -1 instead of catching an
     * exception. Example: PARAM2 has three options, so 3 returns the entry at index 2, while 0 or
     * 4 returns the placeholder.
     */
    fun getParam(meas: MeasParamsTypes, paramTypeId: Int): MParamData {
        return when (meas) {
            // Both bounds are needed. Without paramTypeId > 0, an id of 0 or below would index -1
            // or lower and throw IndexOutOfBoundsException; without the size check, an id past the
            // end would throw too.
            MeasParamsTypes.PARAM1 -> getParamValues(1).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM2 -> getParamValues(2).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM3 -> getParamValues(3).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM4 -> getParamValues(4).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM5 -> getParamValues(5).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM6 -> getParamValues(6).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM7 -> getParamValues(7).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM8 -> getParamValues(8).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM9 -> getParamValues(9).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM11 -> getParamValues(11).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM12 -> getParamValues(12).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.PARAM13 -> getParamValues(13).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            MeasParamsTypes.MORNING_EREC -> getParamValues(14).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1] else MParamData(-1, "", R.drawable.param1icon1, "")}
            // NOTES and WEIGHT ignore paramTypeId and always return id 1 with their measurement
            // name and icon. This is the same single entry that getParamValues(MeasParamsTypes)
            // puts in its one-element list.
            MeasParamsTypes.NOTES -> MParamData(1, context.getString(R.string.measurementName14v2), R.drawable.param14icon, "")
            MeasParamsTypes.WEIGHT -> MParamData(1, context.getString(R.string.measurementName10v2), R.drawable.param10icon, "")
        }
    }


    /**
     * Allocates and fills a new list on every call, so lookups cost a full list build plus one
     * getString per entry. Each entry's id equals its position plus one (id k at index k - 1), and
     * getParam and getParamName rely on that when they index by id. A number with no branch, such
     * as 10, leaves the list empty. This overload takes an Int and is private; the public one
     * takes the enum.
     */
    private fun getParamValues(paramId: Int): ArrayList<MParamData> = ArrayList<MParamData>().apply {
        when (paramId) {
            // Group 1 is the largest but one, with seven options; getParam accepts ids 1 to 7 for
            // PARAM1.
            1 -> {
                add(MParamData(1, context.getString(R.string.param1Type1), R.drawable.param1icon1, ""))
                add(MParamData(2, context.getString(R.string.param1Type2), R.drawable.param1icon2, ""))
                add(MParamData(3, context.getString(R.string.param1Type3), R.drawable.param1icon3, ""))
                add(MParamData(4, context.getString(R.string.param1Type4), R.drawable.param1icon4, ""))
                add(MParamData(5, context.getString(R.string.param1Type5), R.drawable.param1icon5, ""))
                add(MParamData(6, context.getString(R.string.param1Type6), R.drawable.param1icon6, ""))
                add(MParamData(7, context.getString(R.string.param1Type7), R.drawable.param1icon7, ""))
            }
            2 -> {
                add(MParamData(1, context.getString(R.string.param2Type1), R.drawable.param2icon1, ""))
                add(MParamData(2, context.getString(R.string.param2Type2), R.drawable.param2icon2, ""))
                add(MParamData(3, context.getString(R.string.param2Type3), R.drawable.param2icon3, ""))
            }
            3 -> {
                add(MParamData(1, context.getString(R.string.param3Type1), R.drawable.param3icon1, ""))
                add(MParamData(2, context.getString(R.string.param3Type2), R.drawable.param3icon2, ""))
                add(MParamData(3, context.getString(R.string.param3Type3), R.drawable.param3icon3, ""))
            }
            4 -> {
                add(MParamData(1, context.getString(R.string.param4Type1), R.drawable.param4icon1, ""))
                add(MParamData(2, context.getString(R.string.param4Type2), R.drawable.param4icon2, ""))
                add(MParamData(3, context.getString(R.string.param4Type3), R.drawable.param4icon3, ""))
            }
            5 -> {
                add(MParamData(1, context.getString(R.string.param5Type1), R.drawable.param5icon1, ""))
                add(MParamData(2, context.getString(R.string.param5Type2), R.drawable.param5icon2, ""))
                add(MParamData(3, context.getString(R.string.param5Type3), R.drawable.param5icon3, ""))
            }
            6 -> {
                add(MParamData(1, context.getString(R.string.param6Type1), R.drawable.param6icon1, ""))
                add(MParamData(2, context.getString(R.string.param6Type2), R.drawable.param6icon2, ""))
                add(MParamData(3, context.getString(R.string.param6Type3), R.drawable.param6icon3, ""))
            }
            7 -> {
                add(MParamData(1, context.getString(R.string.param7Type1), R.drawable.param7icon1, ""))
                add(MParamData(2, context.getString(R.string.param7Type2), R.drawable.param7icon2, ""))
                add(MParamData(3, context.getString(R.string.param7Type3), R.drawable.param7icon3, ""))
            }
            8 -> {
                // Group 8 reads the v2 string resources, unlike most groups, and has five options,
                // so PARAM8 accepts ids 1 to 5.
                add(MParamData(1, context.getString(R.string.param8Type1v2), R.drawable.param8icon1, ""))
                add(MParamData(2, context.getString(R.string.param8Type2v2), R.drawable.param8icon2, ""))
                add(MParamData(3, context.getString(R.string.param8Type3v2), R.drawable.param8icon3, ""))
                add(MParamData(4, context.getString(R.string.param8Type4v2), R.drawable.param8icon4, ""))
                add(MParamData(5, context.getString(R.string.param8Type5v2), R.drawable.param8icon5, ""))
            }
            9 -> {
                add(MParamData(1, context.getString(R.string.param9Type1), R.drawable.param9icon1, ""))
                add(MParamData(2, context.getString(R.string.param9Type2), R.drawable.param9icon2, ""))
                add(MParamData(3, context.getString(R.string.param9Type3), R.drawable.param9icon3, ""))
            }
            11 -> {
                add(MParamData(1, context.getString(R.string.param11Type1), R.drawable.param11icon1, ""))
                add(MParamData(2, context.getString(R.string.param11Type2), R.drawable.param11icon2, ""))
                add(MParamData(3, context.getString(R.string.param11Type3), R.drawable.param11icon3, ""))
            }
            // Group 12 has five options, so getParam returns the placeholder for PARAM12 with an
            // id of 6 or more.
            12 -> {
                add(MParamData(1, context.getString(R.string.param12Type1), R.drawable.param12icon1, ""))
                add(MParamData(2, context.getString(R.string.param12Type2), R.drawable.param12icon2, ""))
                add(MParamData(3, context.getString(R.string.param12Type3), R.drawable.param12icon3, ""))
                add(MParamData(4, context.getString(R.string.param12Type4), R.drawable.param12icon4, ""))
                add(MParamData(5, context.getString(R.string.param12Type5), R.drawable.param12icon5, ""))
            }
            // Group 13 is the largest list, with nine options, so PARAM13 accepts ids 1 to 9.
            13 -> {
                add(MParamData(1, context.getString(R.string.param13Type1), R.drawable.param13icon1, ""))
                add(MParamData(2, context.getString(R.string.param13Type2), R.drawable.param13icon2, ""))
                add(MParamData(3, context.getString(R.string.param13Type3), R.drawable.param13icon3, ""))
                add(MParamData(4, context.getString(R.string.param13Type4), R.drawable.param13icon4, ""))
                add(MParamData(5, context.getString(R.string.param13Type5), R.drawable.param13icon5, ""))
                add(MParamData(6, context.getString(R.string.param13Type6), R.drawable.param13icon7, ""))
                add(MParamData(7, context.getString(R.string.param13Type7), R.drawable.param13icon6, ""))
                add(MParamData(8, context.getString(R.string.param13Type8), R.drawable.param13icon8, ""))
                add(MParamData(9, context.getString(R.string.param13Type9), R.drawable.param13icon9, ""))
            }
            // Group 14 serves MORNING_EREC and uses the ic_er_morn icons rather than the
            // paramNiconM pattern. It has five options.
            14 -> {
                add(MParamData(1, context.getString(R.string.paramMorningErecType1), R.drawable.ic_er_morn_01, ""))
                add(MParamData(2, context.getString(R.string.paramMorningErecType2), R.drawable.ic_er_morn_02, ""))
                add(MParamData(3, context.getString(R.string.paramMorningErecType3), R.drawable.ic_er_morn_03, ""))
                add(MParamData(4, context.getString(R.string.paramMorningErecType4), R.drawable.ic_er_morn_04, ""))
                add(MParamData(5, context.getString(R.string.paramMorningErecType5), R.drawable.ic_er_morn_05, ""))
            }
        }
    }

    /**
     * Out-of-range ids fall back to the first option's name, not a placeholder as in getParam.
     * Example: PARAM8 with id 0 or 6 returns the text of param8Type1v2. The fallback this[0] needs
     * each mapped group to have at least one entry; an empty group would throw. NOTES and WEIGHT
     * reach the else branch and give an empty string, while getParam names them by measurement
     * name.
     */
    fun getParamName(meas: MeasParamsTypes, paramTypeId: Int): String {
        return when (meas) {
            // Example: PARAM1 with id 7 passes 7 <= 7 and returns the name at index 6
            // (param1Type7). Id 8 falls back to param1Type1.
            MeasParamsTypes.PARAM1 -> getParamValues(1).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM2 -> getParamValues(2).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM3 -> getParamValues(3).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM4 -> getParamValues(4).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM5 -> getParamValues(5).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM6 -> getParamValues(6).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM7 -> getParamValues(7).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM8 -> getParamValues(8).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM9 -> getParamValues(9).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM11 -> getParamValues(11).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM12 -> getParamValues(12).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.PARAM13 -> getParamValues(13).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            MeasParamsTypes.MORNING_EREC -> getParamValues(14).run { if (paramTypeId <= this.size && paramTypeId > 0) this[paramTypeId - 1].name else this[0].name}
            else -> ""
        }
    }


    /**
     * Returns the whole option list for a kind, in id order. Each call gives a new mutable
     * ArrayList, so a caller can change it without affecting later calls. The when has no else
     * branch, so it must cover every enum constant.
     */
    fun getParamValues(meas: MeasParamsTypes): ArrayList<MParamData> {
        return when (meas) {
            MeasParamsTypes.PARAM1 -> getParamValues(1)
            MeasParamsTypes.PARAM2 -> getParamValues(2)
            MeasParamsTypes.PARAM3 -> getParamValues(3)
            MeasParamsTypes.PARAM4 -> getParamValues(4)
            MeasParamsTypes.PARAM5 -> getParamValues(5)
            MeasParamsTypes.PARAM6 -> getParamValues(6)
            MeasParamsTypes.PARAM7 -> getParamValues(7)
            MeasParamsTypes.PARAM8 -> getParamValues(8)
            MeasParamsTypes.PARAM9 -> getParamValues(9)
            MeasParamsTypes.PARAM11 -> getParamValues(11)
            MeasParamsTypes.PARAM12 -> getParamValues(12)
            MeasParamsTypes.PARAM13 -> getParamValues(13)
            MeasParamsTypes.MORNING_EREC -> getParamValues(14)
            // NOTES and WEIGHT get a one-element list holding the same entry that getParam returns
            // for them. Code that iterates the list therefore sees one selectable option with id
            // 1.
            MeasParamsTypes.NOTES -> ArrayList<MParamData>().apply{ add(MParamData(1, context.getString(R.string.measurementName14v2), R.drawable.param14icon, "")) }
            MeasParamsTypes.WEIGHT -> ArrayList<MParamData>().apply{ add(MParamData(1, context.getString(R.string.measurementName10v2), R.drawable.param10icon, "")) }
        }
    }

}
