/*
 * Fills the achievement card on the statistics screen. On the IO dispatcher it runs
 * calculateForOldUsers, then reads lastCompletedAshId, and reads the completed count only when
 * that id is nonzero. Back on the caller's context it shows either a placeholder or the
 * achievement's name, icon, count and percentage.
 */
package taltelin.kegel.exercises

import android.content.Context

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.classes.stats.AchManager

internal suspend fun HomeStatisticsFragment.applyAchStats(safeContext: Context) {
    val achManager = AchManager(safeContext)
    val (achCount, completedCount) = withContext(Dispatchers.IO) {
        achManager.calculateForOldUsers()
        val ach = achManager.lastCompletedAshId
        val completed = if (ach != 0) AchData.getCompletedAchCnt(safeContext) else 0
        ach to completed
    }
    // The binding can be null once the suspension ends, and the function then returns without
    // touching any view.
    val b = binding ?: return
    // A zero id means no achievement, so the fixed placeholder texts and images are shown.
    if (achCount == 0) {
        b.fhsAchStatus.setBackgroundResource(R.drawable.home_stat_ach_status_bg0)
        b.fhsAchStatus.text = resources.getQuantityString(R.plurals.fhsAchStatusNone, 0, 0)
        b.fhsAchStatus.setTextColor(ContextCompat.getColor(safeContext, R.color.Body))
        b.fhsAchName.text = getString(R.string.fhStatAchNd1)
        b.fhsAchStatusText.text = getString(R.string.fhStatAchNd2)
        b.fhsAchBg.setImageResource(R.drawable.home_stat_ach_bg_0)
        b.fhsAchIcon.setImageResource(R.drawable.ach1)
    } else {
        val ach = AchData(safeContext, achCount)
        b.fhsAchName.setText(ach.name)
        b.fhsAchStatusText.text = getString(R.string.fhStatAchNd2)
        b.fhsAchBg.setImageResource(R.drawable.home_stat_ach_bg_1)
        b.fhsAchIcon.setImageResource(ach.icon)
        val achText = resources.getQuantityString(R.plurals.fhsAchStatusNone, completedCount, completedCount)
        // The count is a share of 26, truncated: 5 completed gives 500/26 = 19.23, which shows as
        // 19.
        val percent = getString(R.string.percentFormat, (completedCount * 100f / 26f).toInt())
        // Joins the count and the percentage with a thin space, a bullet and another thin space.
        b.fhsAchStatus.text = "$achText\u2009\u2022\u2009$percent"
        b.fhsAchStatus.setBackgroundResource(R.drawable.home_stat_ach_status_bg1)
        b.fhsAchStatus.setTextColor(ContextCompat.getColor(safeContext, R.color.achStatusOkColor))
    }
}
