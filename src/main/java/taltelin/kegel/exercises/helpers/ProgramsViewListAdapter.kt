/*
 * Builds a fixed nine-row home screen of workout programs in a RecyclerView, where each row
 * position maps to a view type that selects both a view holder class and a bind branch. A map of
 * workout objects for ids 1 to 23 is built once, using the pro flag read at construction, and
 * every card and nested list reads from it. Grid-style sections fill their cards through
 * bindWorkoutCard, while the daily and relax sections pass three cached workouts to nested
 * horizontal adapters. The FAQ row's visibility comes from a shared-preferences flag, which its
 * close button clears before redrawing row 0.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingAddingStarter
import taltelin.kegel.exercises.classes.adding.AWListAdapter1
import taltelin.kegel.exercises.classes.adding.AWListAdapter2
import taltelin.kegel.exercises.classes.adding.AddingInfoActivity
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.classes.adding.WorkoutCategoryTextProvider
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.ListHomeProgramsBackBinding
import taltelin.kegel.exercises.databinding.ListHomeProgramsCat2Binding
import taltelin.kegel.exercises.databinding.ListHomeProgramsCat3Binding
import taltelin.kegel.exercises.databinding.ListHomeProgramsDailyBinding
import taltelin.kegel.exercises.databinding.ListHomeProgramsFaqBinding
import taltelin.kegel.exercises.databinding.ListHomeProgramsPelvisBinding
import taltelin.kegel.exercises.databinding.ListHomeProgramsRelaxBinding
import taltelin.kegel.exercises.databinding.ListHomeProgramsStretchBinding
import taltelin.kegel.exercises.databinding.ListNativeAdsBinding

/**
 * The Activity is used for launching screens, reading preferences, and resolving strings and
 * colors, and it is also passed into every cached workout.
 */
class ProgramsViewListAdapter(val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class FaqVH(val binding: ListHomeProgramsFaqBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class AdsVH(val binding: ListNativeAdsBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class Pr7VH(val binding: ListHomeProgramsPelvisBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class AwCat2VH(val binding: ListHomeProgramsCat2Binding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class AwCat3VH(val binding: ListHomeProgramsCat3Binding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class Pr3VH(val binding: ListHomeProgramsStretchBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class Pr4VH(val binding: ListHomeProgramsDailyBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Runs in init, so the spacing is added once when the holder is created, not again
            // each time a recycled holder is rebound.
            binding.prb4VH.addHorizontalEmptySpacing(16)
        }
    }

    inner class Pr5VH(val binding: ListHomeProgramsBackBinding) : RecyclerView.ViewHolder(binding.getRoot())

    inner class Pr8VH(val binding: ListHomeProgramsRelaxBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Same once-per-holder spacing as the daily row, applied to the relax row's horizontal
            // list.
            binding.prb8VH.addHorizontalEmptySpacing(16)
        }
    }

    /**
     * Read only once, so a pro purchase made while this adapter exists does not unlock cards until
     * a new adapter is created.
     */
    val hasPro: Boolean = Money.isProEnabled(context)
    /**
     * Built eagerly for ids 1 to 23, so every card and nested list reads shared instances. A
     * lookup outside that range returns null, which bindWorkoutCard silently skips but the !!
     * lookups below would throw on.
     */
    private val workoutsCache: Map<Int, AddingWorkout> = (1..23).associateWith { id ->
        AddingWorkout(context, id, hasPro)
    }

    /**
     * View type numbers differ from positions for rows 1 to 4. For example, position 2 yields type
     * 1 (pelvis) and position 4 yields type 2 (ads). The else branch returns the position itself,
     * but the fixed count of 9 keeps positions within 0 to 8.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0  // FAQ
        1 -> 3  // Category 2
        2 -> 1  // Pelvis floor

        3 -> 4  // Category 3
        4 -> 2  // Ads
        5 -> 5  // Daily
        6 -> 6  // Stretch
        7 -> 7  // Relax
        8 -> 8  // Back
        else -> position
    }

    /**
     * The row count is constant, so rows are hidden by collapsing them rather than by removing
     * them.
     */
    override fun getItemCount(): Int = 9

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each type inflates its own binding with attachToRoot false, as the RecyclerView
        // requires. Any unmatched type falls back to the stretch layout.
        return when (viewType) {
            0 -> FaqVH(ListHomeProgramsFaqBinding.inflate(inflater, parent, false))

            3 -> AwCat2VH(ListHomeProgramsCat2Binding.inflate(inflater, parent, false))
            4 -> AwCat3VH(ListHomeProgramsCat3Binding.inflate(inflater, parent, false))
            1 -> Pr7VH(ListHomeProgramsPelvisBinding.inflate(inflater, parent, false))

            5 -> Pr4VH(ListHomeProgramsDailyBinding.inflate(inflater, parent, false))

            2 -> AdsVH(ListNativeAdsBinding.inflate(inflater, parent, false))

            7 -> Pr8VH(ListHomeProgramsRelaxBinding.inflate(inflater, parent, false))
            8 -> Pr5VH(ListHomeProgramsBackBinding.inflate(inflater, parent, false))

            6 -> Pr3VH(ListHomeProgramsStretchBinding.inflate(inflater, parent, false))

            else -> Pr3VH(ListHomeProgramsStretchBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Branches on holder.itemViewType rather than position. Each cast below holds because
     * onCreateViewHolder creates exactly this holder class for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> { // FAQ
                holder as FaqVH
                // The hidden state uses both GONE and zero-size layout params so the row takes no
                // space. The visible state restores full-width params because a recycled holder
                // may still carry the collapsed ones.
                if (isShowFaq()) {
                    holder.binding.root.visibility = View.VISIBLE
                    holder.binding.root.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lhpfMore.setOnClickListener {
                        AddingInfoActivity.start(context)
                    }
                    holder.binding.lhpfClose.setOnClickListener {
                        // The flag is written before the redraw, so the rebind of row 0 reads
                        // false and takes the collapsed branch.
                        setHideFaq()
                        notifyItemChanged(0)
                    }
                } else {
                    holder.binding.root.visibility = View.GONE
                    holder.binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            2 -> { // Ads
                holder as AdsVH
                // The result of the ad call decides the row's state, and it uses the same collapse
                // technique as the FAQ row when no ad is shown.
                if(AdsMain.showNativeAds(context, holder.binding.fhAds8)){
                    holder.binding.root.visibility = View.VISIBLE
                    holder.binding.root.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }else{
                    holder.binding.root.visibility = View.GONE
                    holder.binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            1 -> {
                // PELVIS FLOOR (13, 14, 17, 18)
                holder as Pr7VH
                // Category text indexes run 1 to 7 across the sections, and this row uses index 1.
                val textPr7 = WorkoutCategoryTextProvider.get(context, 1)
                holder.binding.pr7Title.text = textPr7.title
                holder.binding.pr7Descr.text = textPr7.description

                // with() exposes the included card layout's views, so the same bind call works for
                // each of the four cards, here workouts 13, 14, 17 and 18.
                with(holder.binding.pr71) {
                    bindWorkoutCard(13, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.pr72) {
                    bindWorkoutCard(14, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.pr73) {
                    bindWorkoutCard(17, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.pr74) {
                    bindWorkoutCard(18, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
            }
            3 -> { // Category 2 (15, 16, 19, 20)
                holder as AwCat2VH
                // Category 2 uses card ids 15, 16, 19 and 20, in that order.
                val cat2Text = WorkoutCategoryTextProvider.get(context, 2)
                holder.binding.awCat2Title.text = cat2Text.title
                holder.binding.awCat2Descr.text = cat2Text.description
                with(holder.binding.awCat2View1) {
                    bindWorkoutCard(15, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.awCat2View2) {
                    bindWorkoutCard(16, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.awCat2View3) {
                    bindWorkoutCard(19, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.awCat2View4) {
                    bindWorkoutCard(20, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
            }
            4 -> { // Category 3 (21-23)
                holder as AwCat3VH
                // This section has three cards, for ids 21 to 23, and its card views carry pr3
                // names, like the stretch section.
                val cat3Text = WorkoutCategoryTextProvider.get(context, 3)
                holder.binding.awCat3Title.text = cat3Text.title
                holder.binding.awCat3Descr.text = cat3Text.description
                with(holder.binding.awCat3View1) {
                    bindWorkoutCard(21, root, pr3T, pr3I, pr3Hard, pr3Time, pr3Lock, pr3Status, pr3StatusCheck)
                }
                with(holder.binding.awCat3View2) {
                    bindWorkoutCard(22, root, pr3T, pr3I, pr3Hard, pr3Time, pr3Lock, pr3Status, pr3StatusCheck)
                }
                with(holder.binding.awCat3View3) {
                    bindWorkoutCard(23, root, pr3T, pr3I, pr3Hard, pr3Time, pr3Lock, pr3Status, pr3StatusCheck)
                }
            }
            5 -> { // DAILY EXERCISES (7-9)
                holder as Pr4VH
                val textPr4 = WorkoutCategoryTextProvider.get(context, 4)
                holder.binding.prb4Title.text = textPr4.title
                holder.binding.prb4Descr.text = textPr4.description
                // All three ids fall within the cached range of 1 to 23, so the !! lookups find
                // their entries.
                val items = listOf(
                    workoutsCache[7]!!,
                    workoutsCache[8]!!,
                    workoutsCache[9]!!
                )
                // A new nested adapter is created on every bind. Its listener maps a tapped
                // position back through the same list, so position 0 starts workout 7.
                val daily = AWListAdapter1(context, items)
                holder.binding.prb4VH.adapter = daily
                daily.setClickListener(object : AWListAdapter1.ItemClickListener {
                    override fun onItemClick(
                        view: View,
                        position: Int
                    ) {
                        // getOrNull drops taps whose position lies outside the three items instead
                        // of throwing.
                        val item = items.getOrNull(position) ?: return
                        TrainingAddingStarter.start(context, item.workoutId)
                    }
                })
            }
            6 -> { // STRETCH EXERCISES (1-3)
                holder as Pr3VH
                val textPr3 = WorkoutCategoryTextProvider.get(context, 5)
                holder.binding.pr3Title.text = textPr3.title
                holder.binding.pr3Descr.text = textPr3.description
                with(holder.binding.pr31) {
                    bindWorkoutCard(1, root, pr3T, pr3I, pr3Hard, pr3Time, pr3Lock, pr3Status, pr3StatusCheck)
                }
                with(holder.binding.pr32) {
                    bindWorkoutCard(2, root, pr3T, pr3I, pr3Hard, pr3Time, pr3Lock, pr3Status, pr3StatusCheck)
                }
                with(holder.binding.pr33) {
                    bindWorkoutCard(3, root, pr3T, pr3I, pr3Hard, pr3Time, pr3Lock, pr3Status, pr3StatusCheck)
                }
            }
            7 -> { // RELAX & SLEEP (10-12)
                holder as Pr8VH
                val textPr8 = WorkoutCategoryTextProvider.get(context, 6)
                holder.binding.pr8Title.text = textPr8.title
                holder.binding.pr8Descr.text = textPr8.description
                val items = listOf(
                    workoutsCache[10]!!,
                    workoutsCache[11]!!,
                    workoutsCache[12]!!
                )
                // The relax row follows the same pattern with ids 10 to 12, so position 2 starts
                // workout 12.
                val relax = AWListAdapter2(context, items)
                holder.binding.prb8VH.adapter = relax
                relax.setClickListener(object : AWListAdapter2.ItemClickListener {
                    override fun onItemClick(
                        view: View,
                        position: Int
                    ) {
                        val item = items.getOrNull(position) ?: return
                        TrainingAddingStarter.start(context, item.workoutId)
                    }
                })
            }
            8 -> { // BACK EXERCISES (4-6)
                holder as Pr5VH
                // The back section uses category text 7 and card ids 4 to 6.
                val textPr5 = WorkoutCategoryTextProvider.get(context, 7)
                holder.binding.pr5Title.text = textPr5.title
                holder.binding.pr5Descr.text = textPr5.description
                with(holder.binding.pr51) {
                    bindWorkoutCard(4, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.pr52) {
                    bindWorkoutCard(5, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
                with(holder.binding.pr53) {
                    bindWorkoutCard(6, root, pr5b1T, pr5b1I, pr5b1Hard, pr5b1Time, pr5b1Lock, pr5b1Status, pr5b1StatusCheck)
                }
            }
        }
    }

    // --- Binds one workout card from the cache ---
    private fun bindWorkoutCard(
        workoutId: Int,
        rootView: View,       // To set click listener
        tvTitle: TextView,
        ivImage: ImageView,
        ivHard: ImageView,
        tvTime: TextView,
        ivLock: ImageView,
        tvStatus: TextView,
        ivStatusCheck: ImageView
    ) {
        // Get data from cache
        val item = workoutsCache[workoutId] ?: return

        // 1. Basic Data
        tvTitle.text = item.workoutName
        // The 16 dp corner radius is converted to pixels before Glide applies it as a bitmap
        // transform.
        Glide.with(ivImage).load(item.image)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
            .into(ivImage)
        // The difficulty value is mapped to an icon resource.
        ivHard.setImageResource(ComplexInfo.getHardLevelNew(item.workoutHard))
        tvTime.text = item.timeWrite

        // 2. Lock Status
        ivLock.visibility = if (!hasPro && !item.isOpened()) View.VISIBLE else View.GONE

        // 3. Transition Name
        val transName = "workout_img_$workoutId"
        // The name is unique per workout, for example "workout_img_13". The click below passes the
        // same image view and name to the starter.
        ViewCompat.setTransitionName(ivImage, transName)

        // 4. Click Listener
        rootView.setOnClickListener {
            TrainingAddingStarter.start(context, workoutId, ivImage, transName)
        }

        // 5. Status Logic (New / Completed)
        val times = item.completedTimes
        // The margin params are changed in place and then assigned back at the end of the method,
        // so the view applies the new margin.
        val lp = tvStatus.layoutParams as ViewGroup.MarginLayoutParams

        // Both branches set visibility, text, background, padding, color and margin, because a
        // recycled card may still show the other state.
        if (times == 0) {
            // STATE: NEW
            ivStatusCheck.visibility = View.GONE
            tvStatus.text = context.getString(R.string.statusNew)
            tvStatus.setBackgroundResource(R.drawable.bg_status_new_pill)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

            // Padding is given in dp and converted, so the pill measures 10 by 4 dp on any screen
            // density.
            tvStatus.setPadding(MUtils.dpToPx(10), MUtils.dpToPx(4), MUtils.dpToPx(10), MUtils.dpToPx(4))
            lp.marginStart = 0
        } else {
            // STATE: COMPLETED
            ivStatusCheck.visibility = View.VISIBLE
            ivStatusCheck.setImageResource(R.drawable.ic_check_aw_yes)

            // times serves as both the plural quantity and the format argument. For example, 3
            // selects the plural form for 3 and inserts the number 3.
            tvStatus.text = context.resources.getQuantityString(R.plurals.pr_completed, times, times)
            tvStatus.background = null
            tvStatus.setPadding(0, 0, 0, 0)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.Body2))

            lp.marginStart = MUtils.dpToPx(8)
        }
        // Reassigning the params requests a layout pass, so the margin change made above takes
        // effect.
        tvStatus.layoutParams = lp
    }

    //Faq
    fun isShowFaq(): Boolean = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isShowFaq", true)
    /**
     * Clears the same preference key that isShowFaq reads, which defaults to true when unset.
     */
    fun setHideFaq(){
        // Inside this scope block, the argumentless apply() resolves to the editor's own apply.
        // That method updates the in-memory value at once, so the immediate rebind already sees
        // false, while the disk write happens asynchronously.
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().apply{
            putBoolean("isShowFaq", false)
            apply()
        }
    }
}
