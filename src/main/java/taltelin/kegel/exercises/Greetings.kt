/*
 * Runs an eight-page onboarding pager that the user steps through with the Next button, each press
 * fake-dragging the pager by one page width with a ValueAnimator. On creation it sets the
 * "isInGreetingsFlow" flag in the "myprefs" preferences. Pressing Next on the last page records
 * policy agreement, clears that flag and finishes. The page-change callback shows a step label for
 * pages 0 to 6 and swaps in linked agreement text on page 7. Every exit goes through finish(),
 * which starts MainActivity before closing.
 */
package taltelin.kegel.exercises

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import taltelin.kegel.exercises.databinding.ActivityGreetingsBinding
import taltelin.kegel.exercises.helpers.DepthPageTransformer
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils

class Greetings : AppCompatActivity() {
    companion object {
        fun needShowGreetings(activity: Activity): Boolean {
            return MUtils.isBooleanKey(activity, "needShowGreetings")
        }

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Greetings::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        /**
         * Writes asynchronously with apply(); in this code the flag is only ever set to true.
         */
        fun setAgreedWithPolicy(context: Context){
            val mySettings: SharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            mySettings.edit().putBoolean("agreedWithPolicy", true).apply()
        }
        /**
         * Returns false when the key has never been written.
         */
        fun isInGreetingsFlow(context: Context): Boolean{
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean("isInGreetingsFlow", false)
        }
        fun setIsInGreetingsFlow(context: Context, isSo: Boolean){
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isInGreetingsFlow", isSo).apply()
        }
    }

    private lateinit var binding: ActivityGreetingsBinding
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set on every creation, including recreation; only next() on the last page clears it, so
        // leaving with back keeps it true.
        setIsInGreetingsFlow(this, true)
        binding.agPager.adapter = ScreenSlidePagerAdapter(this)
        binding.agPager.setPageTransformer(DepthPageTransformer())
        binding.agProgressName.visibility = View.VISIBLE
        binding.agPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages 0 to 6 show a 1-based step, so position 2 shows step 3; position 7, the
                // last of the adapter's 8 pages, shows the agreement instead.
                if (position < 7) {
                    binding.agProgressName.text = String.format(getString(R.string.agAgremStep), position + 1)
                }else {
                    setAgreementView()
                }
                super.onPageSelected(position)
            }
        })

        binding.agNext.setOnClickListener{
            next()
        }

    }

    fun setAgreementView(){
        binding.agProgressName.visibility = View.VISIBLE
        binding.agProgressName.text = MUtils.fromHtml(getString(R.string.agAgreement))
        // LinkMovementMethod makes the links in the HTML agreement text clickable.
        binding.agProgressName.movementMethod = LinkMovementMethod.getInstance()
    }

    fun next(){
        // The hard-coded 7 is pageNumber minus one: Next on page 6 animates to page 7, and Next on
        // page 7 completes the flow.
        if (binding.agPager.currentItem < 7) animatePagerTransition()
        else {
            setAgreedWithPolicy(this)
            setIsInGreetingsFlow(this, false)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Listeners are removed before cancel, so onAnimationCancel does not run endFakeDrag; the
        // check below ends any drag that is still active instead.
        animator?.removeAllListeners()
        animator?.cancel()
        if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag()
    }

    var animator: ValueAnimator? = null

    // Scrolls the pager to the next page by fake-dragging it across its full width
    private fun animatePagerTransition() {
        // Runs from 0 to the pager width in pixels, which is exactly one page of drag.
        animator = ValueAnimator.ofInt(0, binding.agPager.width)
        animator!!.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            // Ending the drag lets the pager settle on a page; any exception thrown here is
            // ignored.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    binding.agPager.endFakeDrag()
                } catch (e: Exception) {
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                try {
                    binding.agPager.endFakeDrag()
                } catch (e: Exception) {
                }
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animator!!.interpolator = AccelerateInterpolator()
        animator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // Keeps the previous animated value so each frame drags only by the increment; values
            // 0, 120 and 300 give drags of 120 and then 180.
            private var oldDragPosition = 0

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val dragPosition = animation.animatedValue as Int
                val dragOffset = dragPosition - oldDragPosition
                oldDragPosition = dragPosition
                try {
                    // A negative offset moves the content left, toward the next page.
                    binding.agPager.fakeDragBy(-1f * dragOffset)
                } catch (e: Exception) {
                }
            }
        })
        animator!!.duration = 500
        // A press during a running fake drag starts no new animation, and the animator only starts
        // if beginFakeDrag succeeds.
        if (!binding.agPager.isFakeDragging) {
            if (binding.agPager.beginFakeDrag()) {
                animator?.start()
            }
        }
    }

    /**
     * Back closes the whole flow through finish(), which opens MainActivity, instead of paging
     * back.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Every finish, whether from back or from completing the last page, launches MainActivity
     * first.
     */
    override fun finish() {
        MainActivity.start(this)
        super.finish()
    }

    private class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        companion object{
            const val pageNumber = 8
        }
        /**
         * Positions 0, 2 and 3 reuse GreetingsS0 with variants 0, 1 and 2; any position from 7
         * upward gets GreetingsS5.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> GreetingsS0.init(0)
            1 -> GreetingsS1()
            2 -> GreetingsS0.init(1)
            3 -> GreetingsS0.init(2)
            4 -> GreetingsS2()
            5 -> GreetingsS3()
            6 -> GreetingsS4()
            else -> GreetingsS5()
        }
        override fun getItemCount() = pageNumber
    }
}
