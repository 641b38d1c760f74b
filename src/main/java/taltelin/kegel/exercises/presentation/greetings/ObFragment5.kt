/*
 * Runs an auto-advancing social-proof carousel in a ViewPager2 that moves by animated fake drags,
 * not by user swipes. onResume posts sliderRunnable, which calls slowScrollNext to fake-drag one
 * page over 1200ms. Each resulting onPageSelected updates the caption and reposts the runnable
 * 1500ms later, so the loop keeps going while the fragment is resumed. binding, currentAnimator
 * and sliderHandler are shared between the lifecycle methods and the animation callbacks, so those
 * callbacks check isAdded and binding before touching views. onPause and onDestroyView stop the
 * loop, cancel the animation and end any open fake drag.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb5Binding

//Onboard 5: Social Proof Carousel (Male version), Endless sliding pics with names and causes (infinity loop)
class ObFragment5 : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the animation and caption code treat null
     * as "view is gone" and do nothing.
     */
    private var binding: FragmentOb5Binding? = null
    /**
     * Holds the single running scroll animation so a new scroll, onPause or onDestroyView can
     * cancel it.
     */
    private var currentAnimator: ValueAnimator? = null

    // Timer that drives the automatic carousel scrolling.
    private val sliderHandler = Handler(Looper.getMainLooper())
    /**
     * Checks isAdded in case a posted run arrives after the fragment has left its activity.
     */
    private val sliderRunnable = Runnable {
        if (isAdded) {
            binding?.ob5Carousel?.let { carousel ->
                // Each automatic swipe takes 1200ms.
                slowScrollNext(carousel, 1200)
            }
        }
    }

    /**
     * Eight fixed entries; their order here is the order the carousel cycles through.
     */
    private fun buildCarouselItems() = listOf(
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user2,
            nameRes = R.string.ob5SocialProofNameMale1,
            problemRes = R.string.ob5SocialProofProblemMale1
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user1,
            nameRes = R.string.ob5SocialProofNameMale2,
            problemRes = R.string.ob5SocialProofProblemMale2
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user6,
            nameRes = R.string.ob5SocialProofNameMale3,
            problemRes = R.string.ob5SocialProofProblemMale3
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user4,
            nameRes = R.string.ob5SocialProofNameMale4,
            problemRes = R.string.ob5SocialProofProblemMale4
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user5,
            nameRes = R.string.ob5SocialProofNameMale5,
            problemRes = R.string.ob5SocialProofProblemMale5_v2
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user3,
            nameRes = R.string.ob5SocialProofNameMale6,
            problemRes = R.string.ob5SocialProofProblemMale6
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user7,
            nameRes = R.string.ob5SocialProofNameMale7,
            problemRes = R.string.ob5SocialProofProblemMale7
        ),
        Ob5SocialProofCarouselAdapter.Item(
            imageRes = R.drawable.ob_end_user8,
            nameRes = R.string.ob5SocialProofNameMale8,
            problemRes = R.string.ob5SocialProofProblemMale8
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout and keep the binding in the field.
        binding = FragmentOb5Binding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireNotNull(binding).root.disableParentHierarchyLayoutTransitions()
        setupUI()
        setupCarousel()
    }

    override fun onResume() {
        super.onResume()
        // Start the timer loop when the user is looking at the fragment.
        sliderHandler.postDelayed(sliderRunnable, 500)
    }

    override fun onPause() {
        super.onPause()
        // Pause the timer loop when the user navigates away.
        sliderHandler.removeCallbacks(sliderRunnable)
        // Cancelling fires onAnimationCancel, which ends the open fake drag while binding is still
        // set.
        currentAnimator?.cancel()
    }

    override fun onDestroyView() {
        // Stop timer, clean up all animations and state, then nullify the binding reference.
        sliderHandler.removeCallbacks(sliderRunnable)
        // Listeners are removed before cancel so cancelling does not run the end callbacks; the
        // fake drag is ended explicitly below, before binding is cleared.
        currentAnimator?.removeAllUpdateListeners()
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()
        currentAnimator = null

        binding?.ob5Carousel?.let { carousel ->
            if (carousel.isFakeDragging) {
                carousel.endFakeDrag()
            }
        }
        binding = null
        super.onDestroyView()
    }

    private fun setupUI() {
        binding?.apply {
            ob5Title.text = HtmlCompat.fromHtml(getString(R.string.ob5Titlev3Male), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Newlines are turned into breaks because HTML parsing would otherwise collapse them
            // into spaces.
            ob5Text.text =
                HtmlCompat.fromHtml(getString(R.string.ob5Textv3Male).replace("\n", "<br />"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setupCarousel() {
        binding?.ob5Carousel?.let { carousel ->
            val baseItems = buildCarouselItems()
            val adapter = Ob5SocialProofCarouselAdapter(baseItems)
            carousel.adapter = adapter
            val pageLimit = 3
            carousel.offscreenPageLimit = pageLimit
            // Starts at a multiple of the list size. With 8 items, 1073741823 % 8 = 7, so the
            // start is 1073741816. An empty list stays at 0.
            val startPosition = if (baseItems.isEmpty()) 0 else 1073741823 - (1073741823 % baseItems.size)
            if (baseItems.isNotEmpty()) {
                carousel.setCurrentItem(startPosition, false)
            }
            // Only the programmatic fake drags in slowScrollNext move the pages.
            carousel.isUserInputEnabled = false
            // The page-change callback is registered below, so the first caption is set by hand
            // here.
            updateCarouselCaption(adapter.itemAt(startPosition))

            // Scales and fades pages by their distance from centre. Position 0 gives scale 1 and
            // alpha 1; position 0.5 gives scale 0.75 and alpha 0.825; |position| of 1 or more
            // gives scale 0.5 and alpha 0.3.
            carousel.setPageTransformer { page, position ->
                val normalized = position.absoluteValue.coerceAtMost(1f)
                val scale = 0.5f + (1f - normalized) * 0.5f
                page.scaleX = scale
                page.scaleY = scale
                val eased = 1f - normalized * normalized
                page.alpha = (0.3f + 0.7f * eased).coerceIn(0f, 1f)
            }

            carousel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateCarouselCaption(adapter.itemAt(position))
                    // Schedule the next automatic scroll
                    sliderHandler.removeCallbacks(sliderRunnable)
                    // The isResumed check keeps a page change after onPause from restarting the
                    // loop; onResume restarts it instead.
                    if (isResumed) sliderHandler.postDelayed(sliderRunnable, 1500)
                }
            })
        }
    }

    private fun slowScrollNext(carousel: ViewPager2, durationMs: Long) {
        if (!isAdded || binding == null) return
        // Reaches ViewPager2's internal RecyclerView to stop its scrolling and read its layout
        // state; if the first child is anything else, no scroll happens.
        val recycler = carousel.getChildAt(0) as? RecyclerView ?: return
        if (!carousel.isAttachedToWindow || recycler.isComputingLayout) return

        // Cancelling first lets the old animation's listener end its fake drag before a new drag
        // begins.
        currentAnimator?.cancel() // Ensure only one animation runs

        recycler.stopScroll()
        // If a fake drag cannot start, no animator is created and the loop waits for the next page
        // change or onResume.
        if (!carousel.beginFakeDrag()) return

        // Animates from 0 to one page's content width. For example, a width of 1080 with 60 px
        // padding on each side gives 960 px.
        currentAnimator = ValueAnimator.ofInt(
            0,
            carousel.width - (carousel.paddingStart + carousel.paddingEnd)
        )

        var prev = 0
        currentAnimator?.addUpdateListener { animator ->
            if (!isAdded || binding == null || !carousel.isAttachedToWindow || !carousel.isFakeDragging) {
                animator.cancel()
                return@addUpdateListener
            }
            val value = animator.animatedValue as Int
            // Only the part of the distance not yet applied is dragged this frame.
            val dx = (value - prev).toFloat()

            // A skipped frame leaves prev unchanged, so its distance is added to the next frame's
            // delta.
            if (recycler.isComputingLayout) return@addUpdateListener

            try {
                // A negative offset drags toward the next page.
                carousel.fakeDragBy(-dx)
                prev = value
            } catch (e: Exception) {
                if (carousel.isFakeDragging) carousel.endFakeDrag()
                animator.cancel()
            }
        }

        currentAnimator?.addListener(object : AnimatorListenerAdapter() {
            // A cancel can be followed by onAnimationEnd; the isFakeDragging check makes sure
            // endFakeDrag runs only once.
            override fun onAnimationCancel(animation: Animator) {
                if (!isAdded || binding == null) return
                if (carousel.isFakeDragging) carousel.endFakeDrag()
            }
            override fun onAnimationEnd(animation: Animator) {
                if (!isAdded || binding == null) return
                if (carousel.isFakeDragging) carousel.endFakeDrag()
            }
        })

        currentAnimator?.interpolator = AccelerateDecelerateInterpolator()
        currentAnimator?.duration = durationMs
        currentAnimator?.start()
    }

    private fun updateCarouselCaption(item: Ob5SocialProofCarouselAdapter.Item?) {
        binding?.let { binding ->
            val nameRes = item?.nameRes
            val problemRes = item?.problemRes
            // A missing item, for example from an empty list, hides the caption instead of showing
            // partial text.
            if (nameRes == null || problemRes == null) {
                binding.ob5CarouselCaption.isVisible = false
                return
            }
            binding.ob5CarouselCaption.isVisible = true
            binding.ob5CarouselCaption.text = getString(
                R.string.ob5SocialProofCaption,
                getString(nameRes),
                getString(problemRes)
            )
        }
    }
}
