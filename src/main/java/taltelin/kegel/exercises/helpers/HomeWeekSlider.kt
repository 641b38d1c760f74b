/*
 * Shows the training plan's weeks as a horizontal ViewPager of cards, each with a progress bar and
 * a comment, and moves the current week into view. updateData reads per-week exercise counts from
 * the tcomplex table into weekData, works out the current week and whether a personal week 0
 * exists, then installs a fresh Tabs2 adapter. Clicking a card goes through UpDateDays2 to
 * objectUpdater, which tells the home screen and rebuilds the adapter around the clicked week
 * without re-reading the database. Call updateData before relying on weekData, hasPersonal or
 * currentWeek.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentHomeWeekCurrentBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.presentation.greetings.ObFragment2
import taltelin.kegel.exercises.presentation.home.HomeMainAdapter

class HomeWeekSlider(private val viewPager: ViewPager, val context: Context, val updaterFromHome: taltelin.kegel.exercises.Home.UpdateDays) {

    /**
     * Set during updateData when a week 0 row exists; setActivePage uses it to shift the scroll
     * position.
     */
    var hasPersonal = false

    private val weekData = mutableListOf<WeekData>()

    /**
     * Evaluated once at construction, so later changes to these settings only show up in a new
     * HomeWeekSlider.
     */
    private val showGoals = ObFragment2.setShowPlansBasedOnGoals(context) && MSetting.getSex(context)

    var currentWeek = 1

    init {
        // Turning off padding clipping, together with the 16dp page margin, lets neighbouring
        // cards show beside the selected one.
        viewPager.clipToPadding = false
        viewPager.pageMargin = MUtils.dpToPx(16)
    }

    // Scrolls so the given week is near the start; the offset depends on whether a personal week (0) exists
    private fun setActivePage(item: Int) {

        if (!hasPersonal) {
            // Without week 0 the list starts at week 1, so week 5 sits at index 4 and the pager
            // goes to index 3. Weeks 1 and 2 give 0 or less, so the pager is left where it is.
            if ((item - 2) > 0) viewPager.currentItem = item - 2
        } else {
            // With week 0 at index 0, week N sits at index N, so week 5 moves the pager to index
            // 4.
            if ((item - 1) > 0) viewPager.currentItem = item - 1
        }
    }

    inner class WeekData(val week: Int, val count : Int, var completed : Int)

    fun getCurrentWeekCompletedCount() : Int {
        /**
         * Returns the completed count of the first row for currentWeek, or 7 if updateData has not
         * loaded a row for that week.
         */
        val cws = weekData.filter { it.week == currentWeek }
        return if(cws.isNotEmpty()){
            cws[0].completed
        }else {
            7
        }
    }

    fun updateData(){
        var pdbHelper = PDBHelper(context)
        var sqLiteDatabase = pdbHelper.getReadableDatabase()

        // Read from the same connection before it is closed below.
        currentWeek = DailyTraining.getTodayWeek(context, sqLiteDatabase)

        weekData.clear()
        hasPersonal = false
        // Gives one row per week in ascending order: cnt is the number of tcomplex rows for that
        // week, and sm counts rows whose mdate is non-empty. A NULL mdate fails the comparison and
        // counts as 0.
        val cursor = sqLiteDatabase.rawQuery("select week, count (*) as cnt, sum (case when mdate !='' then 1 else 0 end) as sm from tcomplex group by week order by week", null)
        if(cursor.count > 0){
            cursor.moveToFirst()
            while(!cursor.isAfterLast){
                if(cursor.getInt(cursor.getColumnIndex("week")) == 0) hasPersonal = true
                weekData.add(WeekData(cursor.getInt(cursor.getColumnIndex("week")), cursor.getInt(cursor.getColumnIndex("cnt")), cursor.getInt(cursor.getColumnIndex("sm"))))
                cursor.moveToNext()
            }
        }
        cursor.close()
        sqLiteDatabase.close()
        pdbHelper.close()

        // A new adapter is built on every refresh rather than updating the old one, so every page
        // is inflated again.
        viewPager.adapter = Tabs2(context, weekData, currentWeek, objectUpdater, showGoals)
        setActivePage(currentWeek)
    }

    /**
     * Created during construction, before any outside caller can reach updateData, so the adapter
     * never receives a null listener.
     */
    private val objectUpdater = object : UpDateDays2 {
        override fun runUpdateDays(week: Int, weekProgress: Int) {
            updaterFromHome.runUpdate(week, weekProgress)
            // Only currentWeek changes here; the counts in weekData stay as updateData last loaded
            // them.
            updateWeekdataOnClick(week)
        }
    }

    fun updateWeekdataOnClick(week: Int) {
        currentWeek = week
        viewPager.adapter = Tabs2(context, weekData, currentWeek, objectUpdater, showGoals)
        setActivePage(currentWeek)
    }

    class Tabs2 (val context: Context, private val weekData: List<WeekData>, private var currentWeek : Int, private val inter:UpDateDays2, private val showGoals: Boolean) : PagerAdapter() {

        /**
         * Returning null means the pager keeps no adapter state across save and restore.
         */
        override fun saveState(): Parcelable? = null

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page's root view as its key, so an identity check is
            // enough.
            return view === `object`
        }

        override fun getCount(): Int {
            return weekData.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val weekInfo = weekData[position]
            val v = FragmentHomeWeekCurrentBinding.inflate(LayoutInflater.from(context), null, false)

            // The first matching branch wins. A finished current week uses the highlighted
            // background and a full bar. A finished other week gets a tinted check icon. An
            // unfinished current week shows its percentage. Every other case falls through to
            // else.
            when{
                weekInfo.completed == weekInfo.count && weekInfo.week == currentWeek -> {
                    Glide.with(context).load(R.drawable.week_current_bg_img).into(v.fhWeekBg)
                    v.fhWeekName.text = context.getString(R.string.week) + " " + weekInfo.week
                    v.fhWeekName.setTextColor(ContextCompat.getColor(context, R.color.white))
                    v.fhWeekProgressIcon.visibility = View.VISIBLE
                    v.fhWeekProgressIcon.setImageResource(R.drawable.home_week_completed)
                    v.fhWeekProgressText.visibility = View.GONE
                    v.fhWeekProgress.setProgressMe(100)
                    v.fhWeekProgress.setActiveMode()
                    v.fhWeekComment.text = context.getString(R.string.homeWeekCommentCompleted)
                    v.fhWeekComment.setTextColor(ContextCompat.getColor(context, R.color.white2))
                }
                weekInfo.completed == weekInfo.count && weekInfo.week != currentWeek -> {
                    v.fhWeekBg.setImageResource(R.drawable.week_bg)
                    v.fhWeekName.text = context.getString(R.string.week) + " " + weekInfo.week
                    v.fhWeekProgress.setProgressMe(100)
                    v.fhWeekProgressIcon.visibility = View.VISIBLE
                    v.fhWeekProgressIcon.setImageResource(R.drawable.home_week_completed)
                    v.fhWeekProgressIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                    v.fhWeekProgressText.visibility = View.GONE
                    v.fhWeekComment.text = context.getString(R.string.homeWeekCommentCompleted)
                }
                weekInfo.week == currentWeek -> {
                    Glide.with(context).load(R.drawable.week_current_bg_img).into(v.fhWeekBg)
                    v.fhWeekName.text = context.getString(R.string.week) + " " + weekInfo.week
                    v.fhWeekName.setTextColor(ContextCompat.getColor(context, R.color.white))
                    // Integer percentage truncated toward zero, for example 3 of 7 gives 300/7 =
                    // 42.85, shown as 42%. A week with no rows shows 0 instead of dividing by
                    // zero.
                    val wp = if(weekInfo.count == 0) 0 else (weekInfo.completed * 100f / weekInfo.count).toInt()
                    v.fhWeekProgress.setProgressMe(wp)
                    v.fhWeekProgress.setActiveMode()
                    v.fhWeekProgressIcon.visibility = View.GONE
                    v.fhWeekProgressText.visibility = View.VISIBLE
                    v.fhWeekProgressText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    v.fhWeekProgressText.text = "${wp}%"
                    val weekName = getWeekName(weekInfo.week)
                    // Uses the program name when goals are shown; otherwise the text depends on
                    // whether any exercise is done yet.
                    v.fhWeekComment.text  = if(weekName == ""){
                        context.getString(if(weekInfo.completed > 0) R.string.homeWeekContinue else R.string.homeWeekStart)
                    }else{
                        weekName
                    }
                    v.fhWeekComment.setTextColor(ContextCompat.getColor(context, R.color.white2))
                }
                else -> {
                    v.fhWeekBg.setImageResource(R.drawable.week_bg)
                    v.fhWeekName.text = context.getString(R.string.week) + " " + weekInfo.week
                    val wp = if(weekInfo.count == 0) 0 else (weekInfo.completed * 100f / weekInfo.count).toInt()
                    v.fhWeekProgress.setProgressMe(wp)
                    v.fhWeekProgressIcon.visibility = View.GONE
                    v.fhWeekProgressText.visibility = View.VISIBLE
                    v.fhWeekProgressText.text = "${wp}%"
                    // A week before the current one reports how many exercises are left undone,
                    // for example count 7 and completed 4 gives 3. A later week shows its program
                    // name when one exists, otherwise the same remaining count.
                    val validText = if(weekInfo.completed >= weekInfo.count){
                        context.getString(R.string.homeWeekCommentCompleted)
                    }else if(weekInfo.week < currentWeek ){
                        String.format(context.getString(R.string.homeWeekSkipped), weekInfo.count - weekInfo.completed)
                    }else {
                        val otherComment = getWeekName(weekInfo.week)
                        if(otherComment == "") {
                            String.format(context.getString(R.string.homeWeekLeft), weekInfo.count - weekInfo.completed)
                        }else{
                            otherComment
                        }
                    }
                    v.fhWeekComment.text = validText
                }
            }
            // Week 0 always gets the personal label, whichever branch filled in the name.
            if(weekInfo.week == 0) v.fhWeekName.text = context.getString(R.string.homeWeekPersonal)
            v.fhWeekL.tag = weekInfo.week
            v.fhWeekL.setOnClickListener {
                // Reports the clicked card's week number, read from the tag, together with that
                // week's completed count.
                inter.runUpdateDays(v.fhWeekL.tag as Int, weekInfo.completed)
            }
            container.addView(v.root)
            return v.root
        }

        fun getWeekName(weekNumber: Int): String {
            // Week numbers 1 to 20 map to array indexes 0 to 19, so week 3 reads programNames[2].
            // Any other week, or showGoals being false, gives an empty string, which callers check
            // for.
            return if(showGoals && weekNumber in 1..20){
                val programNames = context.resources.getStringArray(R.array.programNamesBase)
                programNames[weekNumber - 1]
            }else{
                ""
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the root view that instantiateItem added to the container.
            container.removeView(`object` as View)
        }

        override fun getPageWidth(position: Int): Float {
            // Each page takes 44% of the pager's width, so about two cards fit side by side.
            return 0.44f
        }
    }
    interface UpDateDays2 {
        fun runUpdateDays(week: Int, weekProgress: Int)
    }
}
