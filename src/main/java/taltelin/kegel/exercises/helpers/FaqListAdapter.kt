/*
 * Fills a RecyclerView with numbered question-and-answer rows whose content depends on
 * elementType. The init block copies titles and answers from string-array resources, picked
 * through MSetting.getSex, into two parallel arrays. onBindViewHolder pairs those arrays by
 * position and reads qVisibility to decide whether each answer is shown and which arrow icon
 * appears. Row clicks go to whatever ItemClickListener was set, along with the row's adapter
 * position. collapse and expand are standalone height animations a caller can run on row views,
 * and getColor gives every row part one tint tied to elementType.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R

class FaqListAdapter(val mContext: Context, val elementType: Int) : RecyclerView.Adapter<FaqListAdapter.ViewHolder>() {
    /**
     * qTitle and qText are parallel arrays, where index i of one belongs with index i of the
     * other, so both must grow together.
     */
    private var qTitle: Array<String> = arrayOf()
    private var qText: Array<String> = arrayOf()
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var clickListener: ItemClickListener? = null
    /**
     * Per-row expanded flags, public so callers can change them before rebinding; it is sized one
     * past the title count, so every bound position has an entry.
     */
    var qVisibility: Array<Boolean> = arrayOf()


    init {
        // Types 0 and 2 give four rows and type 1 gives six, while any other value leaves both
        // arrays empty so the list shows nothing. For the same getSex result, type 2 reads the
        // opposite string arrays from type 0.
        when (elementType) {
            0 -> {
                val descr = mContext.resources.getStringArray(if(MSetting.getSex(mContext)) R.array.faq_male1 else R.array.faq_female1)
                qTitle += descr[0]
                qTitle += descr[1]
                qTitle += descr[2]
                qTitle += descr[3]
                val text = mContext.resources.getStringArray(if(MSetting.getSex(mContext)) R.array.faq_male2 else R.array.faq_female2)
                qText += text[0]
                qText += text[1]
                qText += text[2]
                qText += text[3]
            }
            1 -> {
                val descr = mContext.resources.getStringArray(if(MSetting.getSex(mContext)) R.array.faq_male1 else R.array.faq_female1)
                qTitle += descr[4]
                qTitle += descr[5]
                qTitle += descr[6]
                // Rows four and five of type 1 come from single strings rather than the arrays,
                // which is why array index 7 ends up in the sixth row.
                qTitle += "${mContext.getString(R.string.faqExerciseType)}: ${mContext.getString(R.string.eType1)}"
                qTitle += "${mContext.getString(R.string.faqExerciseType)}: ${mContext.getString(R.string.eType2)}"
                qTitle += descr[7]
                val text = mContext.resources.getStringArray(if(MSetting.getSex(mContext)) R.array.faq_male2 else R.array.faq_female2)
                qText += text[4]
                qText += text[5]
                qText += text[6]
                qText += mContext.getString(R.string.faqExerciseType1)
                qText += mContext.getString(R.string.faqExerciseType2)
                qText += text[7]
            }
            2 -> {
                val descr = mContext.resources.getStringArray(if(MSetting.getSex(mContext)) R.array.faq_female1 else R.array.faq_male1)
                qTitle += descr[0]
                qTitle += descr[1]
                qTitle += descr[2]
                qTitle += descr[3]
                val text = mContext.resources.getStringArray(if(MSetting.getSex(mContext)) R.array.faq_female2 else R.array.faq_male2)
                qText += text[0]
                qText += text[1]
                qText += text[2]
                qText += text[3]
            }
        }
        qVisibility = Array(qTitle.size+1) { false }
    }

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.list_faq, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.qText!!.text = qText[position]
        holder.qTitle!!.text = qTitle[position]
        // The arrow direction comes only from the icon choice, so any rotation left on a recycled
        // holder is cleared next.
        holder.qArrow!!.setImageResource(if (qVisibility[position]) R.drawable.ic_show_top else R.drawable.ic_show_bottom)
        holder.qArrow!!.rotation = 0f
        holder.qText!!.visibility = if (qVisibility[position]) View.VISIBLE else View.GONE
        // Position 0 shows "01" and position 3 shows "04".
        holder.qNum!!.text = "0"+(position+1)

        // All five views share one tint from getColor, which depends only on elementType, not on
        // position.
        holder.qNum!!.setTextColor(ContextCompat.getColor(mContext, getColor()))
        holder.qTitle!!.setTextColor(ContextCompat.getColor(mContext, getColor()))
        holder.qText!!.setTextColor(ContextCompat.getColor(mContext, getColor()))
        holder.qArrow!!.setColorFilter(ContextCompat.getColor(mContext, getColor()), PorterDuff.Mode.SRC_IN)
        holder.qDivider!!.setBackgroundColor(ContextCompat.getColor(mContext, getColor()))

    }

    // total number of cells
    override fun getItemCount(): Int {
        return qTitle.size
    }


    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var qDivider: View? = itemView.findViewById(R.id.lfDivider)
        var qTitle: TextView? = itemView.findViewById(R.id.lfTitle)
        var qArrow: ImageView? = itemView.findViewById(R.id.lfArrow)
        var qText: TextView? = itemView.findViewById(R.id.lfDescription)
        var qNum: TextView? = itemView.findViewById(R.id.lfNum)


        override fun onClick(view: View) {
            // If the holder is no longer bound to this adapter, the listener receives
            // RecyclerView.NO_POSITION (-1).
            if (clickListener != null) clickListener!!.onItemClick(view, bindingAdapterPosition)
        }

        init {
            // The whole row is the click target, not just the arrow.
            itemView.setOnClickListener(this)
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    // Header Collapsing\Expanding animation
    fun collapse(v: View) {
        // The view shrinks from its current measured height to zero and is set to GONE on the last
        // frame, so it leaves the layout entirely.
        val initialHeight = v.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            // Returning true tells the animation framework that the view's bounds change, so
            // layout runs on every frame.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration works out to 1dp per millisecond, so 300px at density 2 gives 150 ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    fun expand(v: View) {
        // The view is measured at the parent's exact width with unbounded height to learn its
        // natural expanded height; the parent must be a View or the cast throws.
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight

        // Starting at 1px with the view visible keeps the first frame from showing the full target
        // height before the animation begins.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the final frame the height switches to WRAP_CONTENT, so the view can still
                // resize to later content changes instead of keeping a fixed pixel height.
                v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 0.5dp/ms
        a.duration = (targetHeight * 2 / v.context.resources.displayMetrics.density).toLong()
        // For example, a 300px target at density 2 runs for 300 ms.
        v.startAnimation(a)
    }

    /**
     * Element types other than 0, 1 or 2 fall back to the type 0 colour.
     */
    fun getColor():Int{
        return when(elementType){
            0 -> R.color.faq1t
            1 -> R.color.faq2t
            2 -> R.color.faq3t
            else -> R.color.faq1t
        }
    }

}
