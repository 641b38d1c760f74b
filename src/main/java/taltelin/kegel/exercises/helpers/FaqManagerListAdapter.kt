/*
 * Drives a FAQ list made of a header row, one expandable row per question title, and a footer row.
 * Position 0 is the header. Positions 1..titles.size are questions, indexed as position - 1 into
 * both titles and texts, so texts needs at least as many entries as titles. The last position is
 * the footer. The expanded set records which questions are open so that recycled rows restore
 * their state on bind. Tapping a question toggles its membership and animates the answer's height
 * and the arrow's rotation.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.rate.DialogReview

class FaqManagerListAdapter(private val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val titles: Array<String> = context.resources.getStringArray(R.array.proQuestionTitles_v2)
    private val texts: Array<String> = context.resources.getStringArray(R.array.proQuestionTexts_v2)


    /**
     * Holds question indexes (position - 1), not adapter positions. It lives in the adapter, so
     * state survives holder recycling.
     */
    private val expanded = mutableSetOf<Int>()

    /**
     * Shrinks v from its current measured height toward zero, then sets it GONE on the final
     * frame. The duration converts px to dp, so 300 px at density 3 gives 100 ms.
     */
    private fun collapse(v: View) {
        val initialHeight = v.measuredHeight

        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame leaves layoutParams.height at the value from the previous frame.
                // onBindViewHolder and expand both reset it before reuse.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Collapse speed of 1dp/ms
        anim.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(anim)
    }

    private fun expand(v: View) {
        // Measuring at the parent's exact width with unbounded height yields the wrapped text
        // height, even while v is GONE.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight

        // Start from a minimal non-zero height before animating
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 0.5dp/ms
        a.duration = ((targetHeight * 2) / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    override fun getItemCount(): Int {
        // Adds the header and footer to the question count, so an empty titles array still gives 2
        // rows.
        return titles.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_HEADER
            // With 10 titles, positions 1..10 are questions and 11 is the footer.
            position <= titles.size -> TYPE_QUESTION
            else -> TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                val h = holder as HHeader
                h.fhManage.setOnClickListener {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                        )
                    )
                }
            }
            TYPE_QUESTION -> {
                val h = holder as HMain
                val i = position - 1

                val isExpanded = expanded.contains(i)

                h.flTitle.text = titles[i]
                h.flText.text = texts[i]

                // A recycled holder may still be running another question's collapse or expand,
                // which would overwrite the state applied below.
                h.flText.clearAnimation()
                h.flMore.animate().cancel()

                // Undoes any fixed height left by an earlier animation on this view.
                h.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                h.flText.visibility = if (isExpanded) View.VISIBLE else View.GONE
                h.flMore.setImageResource(R.drawable.ic_show_bottom)
                h.flMore.rotation = if (isExpanded) 180f else 0f

                h.flParent.setOnClickListener {
                    // Membership is checked at tap time rather than captured at bind, so repeated
                    // taps alternate between collapse and expand.
                    if (expanded.contains(i)) {
                        expanded.remove(i)

                        collapse(h.flText)
                        h.flMore.animate()
                            .rotation(0f)
                            .setDuration(200)
                            .start()
                    } else {
                        expanded.add(i)

                        expand(h.flText)
                        h.flMore.animate()
                            .rotation(180f)
                            .setDuration(200)
                            .start()
                    }
                }
            }
            TYPE_FOOTER -> {
                val h = holder as HMore
                h.fmoSend.setOnClickListener {
                    // Builds a DialogReview from this activity with false and the reviewBetter
                    // text. No reference to it is kept.
                    DialogReview(context, false, context.getString(R.string.reviewBetter))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than header or question inflates the footer layout.
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.list_faq_header, parent, false)
                HHeader(view)
            }
            TYPE_QUESTION -> {
                val view = LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false)
                HMain(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.list_faq_more, parent, false)
                HMore(view)
            }
        }
    }

    inner class HMain(v: View) : RecyclerView.ViewHolder(v) {
        var flParent: LinearLayout = v.findViewById(R.id.flParent)
        var flText: TextView = v.findViewById(R.id.flText)
        var flTitle: TextView = v.findViewById(R.id.flTitle)
        var flMore: ImageView = v.findViewById(R.id.flMore)
    }

    inner class HMore(v: View) : RecyclerView.ViewHolder(v) {
        var fmoSend: Button = v.findViewById(R.id.fmoSend)
    }

    inner class HHeader(v: View) : RecyclerView.ViewHolder(v) {
        var fhManage: Button = v.findViewById(R.id.fhManage)
    }

    companion object {
        /**
         * These values must match what getItemViewType returns, because onCreateViewHolder and
         * onBindViewHolder both branch on them.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_QUESTION = 1
        private const val TYPE_FOOTER = 2
    }
}
