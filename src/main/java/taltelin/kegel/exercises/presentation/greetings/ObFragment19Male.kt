/*
 * Shows an explanation screen whose texts depend on the goal returned by ObFragment1.getGoals,
 * together with an "equation" made of two images, a plus sign, an equals sign and a final box.
 * Glide loads three drawables, and two of them get 16 dp rounded corners. The equation views are
 * hidden (alpha 0, shifted down by revealOffsetPx) in onViewCreated and again in onPause. onResume
 * then reveals them in three staggered groups. Because of this, the reveal replays every time the
 * screen resumes. Both the hide and reveal paths return early once binding has been cleared in
 * onDestroyView.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb19MaleBinding
import taltelin.kegel.exercises.helpers.MUtils

class ObFragment19Male : Fragment() {
    private var binding : FragmentOb19MaleBinding? = null
    /**
     * 12 dp converted to pixels, e.g. 36 px at density 3.0; it is lazy because resources need an
     * attached context.
     */
    private val revealOffsetPx by lazy { 12f * resources.displayMetrics.density }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOb19MaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        resetEquationToHidden()
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        // The first operand and the plus sign start immediately and run for 220 ms.
        listOf(
            b.ob19Formula1L,
            b.ob19Formula1LText1,
            b.ob19Formula1LText2,
            b.ob19IconPlus
        ).forEach { view ->
            view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(0L)
                .setDuration(220L)
                .start()
        }
        // The second operand starts at 160 ms, overlapping the end of the first group by 60 ms.
        listOf(
            b.ob19Formula2L,
            b.ob19Formula2LText1,
            b.ob19Formula2LText2
        ).forEach { view ->
            view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(160L)
                .setDuration(220L)
                .start()
        }
        // The equals sign and result start at 300 ms, so the whole reveal ends at about 520 ms.
        listOf(
            b.ob19IconEquals,
            b.ob19FinalBox
        ).forEach { view ->
            view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(300L)
                .setDuration(220L)
                .start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.disableParentHierarchyLayoutTransitions()
        bindCopyForSelectedGoal()
        Glide.with(this)
            .load(R.drawable.ob19_img1)
            .into(binding!!.ob19Img)

        Glide.with(this)
            .load(R.drawable.ob19_img2)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
            .into(binding!!.ob19Formula1L)
        Glide.with(this)
            .load(R.drawable.ob19_img3)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
            .into(binding!!.ob19Formula2L)
        // Hiding here sets the starting state that the first onResume animates from.
        resetEquationToHidden()
    }

    private fun bindCopyForSelectedGoal() {
        // Goals 1 to 4 get their own strings; any other value, such as 0 or 5, falls back to the
        // shared set.
        val goal = ObFragment1.getGoals(requireContext())
        // These vals have no initializer, so every branch of the when must assign all four before
        // use.
        val titleRes: Int
        val headlineRes: Int
        val descrRes: Int
        val finalRes: Int
        when (goal) {
            1 -> {
                titleRes = R.string.ob19Title1
                headlineRes = R.string.ob19Headline1
                descrRes = R.string.ob19Descr1
                finalRes = R.string.ob19Final1
            }
            2 -> {
                titleRes = R.string.ob19Title2
                headlineRes = R.string.ob19Headline2
                descrRes = R.string.ob19Descr2
                finalRes = R.string.ob19Final2
            }
            3 -> {
                titleRes = R.string.ob19Title3
                headlineRes = R.string.ob19Headline3
                descrRes = R.string.ob19Descr3v2
                finalRes = R.string.ob19Final3
            }
            4 -> {
                titleRes = R.string.ob19Title4
                headlineRes = R.string.ob19Headline4
                descrRes = R.string.ob19Descr4
                finalRes = R.string.ob19Final4
            }
            else -> {
                titleRes = R.string.ob19TitleShared
                headlineRes = R.string.ob19HeadlineShared
                descrRes = R.string.ob19DescrShared
                finalRes = R.string.ob19FinalShared
            }
        }

        binding!!.apply {
            ob19Title.text = getString(titleRes)
            ob19Headline.text = getString(headlineRes)
            ob19DescrCard.text = getString(descrRes)
            ob19FinalBox.text = getString(finalRes)
        }
    }

    /**
     * Cancelling first stops a reveal still running from onResume from overwriting the reset
     * values.
     */
    private fun resetEquationToHidden() {
        val b = binding ?: return
        listOf(
            b.ob19Formula1L,
            b.ob19Formula1LText1,
            b.ob19Formula1LText2,
            b.ob19IconPlus,
            b.ob19Formula2L,
            b.ob19Formula2LText1,
            b.ob19Formula2LText2,
            b.ob19IconEquals,
            b.ob19FinalBox
        ).forEach { view ->
            view.animate().cancel()
            // These are the values that onResume animates back to alpha 1 and translationY 0.
            view.alpha = 0f
            view.translationY = revealOffsetPx
        }
    }
}
