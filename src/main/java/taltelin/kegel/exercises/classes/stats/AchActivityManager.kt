/*
 * Builds five category lists of AchData from fixed id ranges when constructed, then stores each
 * category's completed count in achCatData under keys 0 to 4, in list order. The counts are a
 * snapshot taken in init. Later completion changes show up only in a newly built manager.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context

class AchActivityManager(val context: Context) {
    val listCat1: MutableList<AchData> = mutableListOf()
    val listCat2: MutableList<AchData> = mutableListOf()
    val listCat3: MutableList<AchData> = mutableListOf()
    val listCat4: MutableList<AchData> = mutableListOf()
    val listCat5: MutableList<AchData> = mutableListOf()
    val achCatData: MutableMap<Int, Int> = mutableMapOf()
    init{
        listCat1.addAll((1..6).map { AchData(context, it) })
        // The second category takes ids 22 to 26, the highest range, so category order is not id
        // order. listCat2 maps to key 1 and to achCatSum[1] = 5.
        listCat2.addAll((22..26).map { AchData(context, it) })
        listCat3.addAll((7..10).map { AchData(context, it) })
        listCat4.addAll((11..16).map { AchData(context, it) })
        listCat5.addAll((17..21).map { AchData(context, it) })
        calCatProgress()
    }
    private fun calCatProgress(){
        // This is called only from init, so achCatData is not refreshed when setCompleted runs
        // later on an AchData.
        achCatData.clear()
        achCatData[0] = listCat1.count { it.isCompleted }
        achCatData[1] = listCat2.count { it.isCompleted }
        achCatData[2] = listCat3.count { it.isCompleted }
        achCatData[3] = listCat4.count { it.isCompleted }
        achCatData[4] = listCat5.count { it.isCompleted }
    }
    companion object{
        // number of achievements in each category
        val achCatSum = listOf(6,5,4,6,5)
    }
}
