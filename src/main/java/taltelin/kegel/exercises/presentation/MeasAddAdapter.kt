/*
 * Drives a RecyclerView form that edits one MMeasure record in place: each row is either a
 * parameter picked with numbered chips or a free-text weight or notes field. Which rows exist and
 * in what order comes from MeasParams once, at construction. Each parameter type maps to a fixed
 * view type, which picks both the binding inflated in onCreateViewHolder and the branch run in
 * onBindViewHolder. Rows whose parameter is not marked trackable stay in the list but are bound as
 * collapsed, invisible items. Every user edit writes straight into the shared measure object and
 * then invokes onChange, so the caller reads results from measure rather than from the adapter.
 */
package taltelin.kegel.exercises.presentation

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.measure.DialogParamInfo
import taltelin.kegel.exercises.classes.measure.MMeasure
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.scaleDirection
import taltelin.kegel.exercises.databinding.ListMeasAdd11Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd12Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd13Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd14Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd1Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd2Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd3Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd4Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd5Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd6Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd7Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd8Binding
import taltelin.kegel.exercises.databinding.ListMeasAdd9Binding
import taltelin.kegel.exercises.databinding.ListMeasAddNotesBinding
import taltelin.kegel.exercises.databinding.ListMeasAddWeightBinding
import taltelin.kegel.exercises.helpers.ChartsHelper
import taltelin.kegel.exercises.helpers.Converter

/**
 * The activity is used both for string and colour lookups and as the context passed to
 * DialogParamInfo. measure is shared and mutated by the listeners set in onBindViewHolder.
 * onChange defaults to a no-op and runs after each chip click and each text change.
 */
class MeasAddAdapter(
    private val context: Activity,
    val measure: MMeasure,
    private val onChange: () -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // These values are view types, not list positions. They run consecutively from 0 to 14 (PARAM1
    // = 0 … PARAM13 = 11, PARAM14 = 12, WEIGHT = 13, NOTES = 14). There is no PARAM10 slot, so the
    // numbers after PARAM9 are shifted by one from the parameter numbers. onCreateViewHolder and
    // onBindViewHolder must agree on each value, so adding a row means adding a constant, a
    // getPosition case, an inflate case and a bind case.
    companion object {
        private const val POSITION_PARAM1 = 0
        private const val POSITION_PARAM2 = POSITION_PARAM1 + 1
        private const val POSITION_PARAM3 = POSITION_PARAM2 + 1
        private const val POSITION_PARAM4 = POSITION_PARAM3 + 1
        private const val POSITION_PARAM5 = POSITION_PARAM4 + 1
        private const val POSITION_PARAM6 = POSITION_PARAM5 + 1
        private const val POSITION_PARAM7 = POSITION_PARAM6 + 1
        private const val POSITION_PARAM8 = POSITION_PARAM7 + 1
        private const val POSITION_PARAM9 = POSITION_PARAM8 + 1
        private const val POSITION_PARAM11 = POSITION_PARAM9 + 1
        private const val POSITION_PARAM12 = POSITION_PARAM11 + 1
        private const val POSITION_PARAM13 = POSITION_PARAM12 + 1
        private const val POSITION_PARAM14 = POSITION_PARAM13 + 1
        /**
         * Weight and notes follow the chip rows, so WEIGHT is 13 and NOTES is 14.
         */
        private const val POSITION_WEIGHT = POSITION_PARAM14 + 1
        private const val POSITION_NOTES = POSITION_WEIGHT + 1
    }

    /** Outlines a checked chip in the grade colour for its level; other chips
     *  get no stroke. */
    private fun applyChipGrade(
        chip: Chip,
        type: MeasParamsTypes,
        value: Int,
        maxLevel: Int,
        checked: Boolean
    ) {
        // A null direction from scaleDirection means the type has no grade scale, which sends the
        // chip to the no-stroke branch even when it is checked.
        val direction = scaleDirection(type)
        // The text colour is reset on every call, checked or not, so a recycled chip never keeps a
        // colour left by an earlier state.
        chip.setTextColor(context.getColor(R.color.Headline))
        // For example, PARAM2's chip 3 of 3, when checked and with a non-null direction, gets the
        // colour gradeColorFor returns for value 3 out of a maximum of 3.
        if (checked && direction != null) {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ChartsHelper.gradeColorFor(context, value, maxLevel, direction)
            )
            chip.chipStrokeWidth = gradeStrokeWidthPx
        } else {
            // A zero width hides the outline without touching the stroke colour, so any earlier
            // colour is simply not drawn.
            chip.chipStrokeWidth = 0f
        }
    }

    // Syncs one chip's checked state with the stored selection and keeps its grade outline in step
    // with later checked changes. value is the 1-based level this chip stands for, and maxLevel is
    // the number of chips in the row. Checking and unchecking only recolours here; the separate
    // click listener set in onBindViewHolder is what changes the measure.
    private fun bindGradedChip(
        chip: Chip,
        type: MeasParamsTypes,
        value: Int,
        maxLevel: Int,
        selectedValue: Int
    ) {
        // The old checked-change listener is detached first so the programmatic isChecked change
        // below does not trigger it; the explicit applyChipGrade call that follows does the
        // recolour exactly once.
        chip.setOnCheckedChangeListener(null)
        // A stored value of 0 matches no chip, since chip values start at 1, so every chip in the
        // row ends up unchecked.
        chip.isChecked = selectedValue == value
        applyChipGrade(chip, type, value, maxLevel, chip.isChecked)
        // From here on, any checked change recolours the chip immediately with the same captured
        // level and maximum.
        chip.setOnCheckedChangeListener { _, checked ->
            applyChipGrade(chip, type, value, maxLevel, checked)
        }
    }

    // Converts 2 dp to pixels using the screen density; at density 3.0 the outline is 6 px. It is
    // read only when chips are bound, which happens after construction has finished.
    private val gradeStrokeWidthPx = context.resources.displayMetrics.density * 2f

    // Maps a parameter type to its view-type constant. The when is exhaustive over MeasParamsTypes
    // plus null, so it needs no else branch.
    private fun getPosition(param: MeasParamsTypes?): Int {
        return when (param) {
            // A null type, which getItemViewType produces for an index beyond orderedParams, is
            // treated as the PARAM7 row type.
            null -> POSITION_PARAM7
            MeasParamsTypes.PARAM1 -> POSITION_PARAM1
            MeasParamsTypes.PARAM2 -> POSITION_PARAM2
            MeasParamsTypes.PARAM3 -> POSITION_PARAM3
            MeasParamsTypes.PARAM4 -> POSITION_PARAM4
            MeasParamsTypes.PARAM5 -> POSITION_PARAM5
            MeasParamsTypes.PARAM6 -> POSITION_PARAM6
            MeasParamsTypes.PARAM7 -> POSITION_PARAM7
            MeasParamsTypes.PARAM8 -> POSITION_PARAM8
            MeasParamsTypes.PARAM9 -> POSITION_PARAM9
            MeasParamsTypes.PARAM11 -> POSITION_PARAM11
            MeasParamsTypes.PARAM12 -> POSITION_PARAM12
            MeasParamsTypes.PARAM13 -> POSITION_PARAM13
            // MORNING_EREC is backed by the PARAM14 layout and is stored in measure.param14.
            MeasParamsTypes.MORNING_EREC -> POSITION_PARAM14
            MeasParamsTypes.WEIGHT -> POSITION_WEIGHT
            MeasParamsTypes.NOTES -> POSITION_NOTES
        }
    }

    // The settings are read once. params and orderedParams are fixed for the adapter's lifetime,
    // so a change to which parameters are trackable only shows up in a newly created adapter.
    private val measParams = MeasParams(context)
    // Lookup from parameter type to a Boolean trackable flag. Each bind branch compares it with
    // true, so a missing entry or a null value hides the row just as false does.
    private val params = measParams.getTrackableParams()
    // Sets both the item count and the order of rows. Each entry becomes one row, whether that row
    // ends up visible or collapsed.
    private val orderedParams = measParams.getOrderedParamTypes()

    override fun getItemCount(): Int {
        // Counts every ordered type, including ones whose row will be collapsed because it is not
        // trackable.
        return orderedParams.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type carries the row's parameter identity, which is why onBindViewHolder can
        // ignore the position and switch on holder.itemViewType instead.
        return getPosition(orderedParams.getOrNull(position))
    }

    // Every branch follows the same pattern. If the parameter is trackable, the row is made
    // visible with full-width, wrap-content layout params, its help icon opens DialogParamInfo
    // with the row's name and description strings, and its input is loaded from measure and wired
    // back to it. Otherwise the row is collapsed. Listeners are reassigned on every bind, so a
    // recycled holder always writes to the field of its current type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created for this same view type in onCreateViewHolder, so each cast below
        // matches the branch it sits in.
        val type = holder.itemViewType
        when (type) {
            POSITION_PARAM1 -> {
                holder as MParam1VH
                if (params[MeasParamsTypes.PARAM1] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    // Fresh layout params are assigned on every bind because a recycled holder may
                    // still carry the 0 x 0 params from an earlier collapsed bind.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma1Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName1v2), context.getString(R.string.param1FullDesc))
                    }
                    // Seven chips; chip index i stands for level i + 1, so the stored param1
                    // ranges from 0 (none) to 7.
                    val chips = listOf(
                        holder.binding.lma1Chip1, holder.binding.lma1Chip2, holder.binding.lma1Chip3, holder.binding.lma1Chip4,
                        holder.binding.lma1Chip5, holder.binding.lma1Chip6, holder.binding.lma1Chip7
                    )
                    // This row has no grade outline; checked state is set directly, and no
                    // checked-change listener is involved.
                    chips.indices.forEach { i ->
                        chips[i].isChecked = measure.param1 == (i + 1)
                        chips[i].setOnClickListener {
                            // Tapping the chip that is already selected clears the value to 0;
                            // tapping any other chip selects it. For example, with param1 = 3,
                            // tapping chip index 2 stores 0, while tapping index 4 stores 5.
                            if (measure.param1 == (i + 1)) measure.param1 = 0 else measure.param1 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    // Besides hiding the row, the 0 x 0 params collapse it so it takes no space in
                    // the list.
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM2 -> {
                holder as MParam2VH
                if (params[MeasParamsTypes.PARAM2] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma2Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName2v2), context.getString(R.string.param2FullDesc))
                    }
                    // Three chips, so levels 1 to 3 and maxLevel 3 for grading.
                    val chips = listOf(holder.binding.lma2Chip1, holder.binding.lma2Chip2, holder.binding.lma2Chip3)
                    // bindGradedChip sets the checked state and outline; the click listener
                    // assigned next is what updates param2.
                    chips.indices.forEach { i ->
                        bindGradedChip(chips[i], MeasParamsTypes.PARAM2, i + 1, chips.size, measure.param2)
                        // A click sets the listener in addition to the checked-change listener
                        // from bindGradedChip, so a tap both recolours the chip and updates the
                        // measure.
                        chips[i].setOnClickListener {
                            if (measure.param2 == (i + 1)) measure.param2 = 0 else measure.param2 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM3 -> {
                holder as MParam3VH
                if (params[MeasParamsTypes.PARAM3] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma3Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName3v2), context.getString(R.string.param3FullDesc))
                    }
                    // Same graded three-chip layout as PARAM2, backed by measure.param3.
                    val chips = listOf(holder.binding.lma3Chip1, holder.binding.lma3Chip2, holder.binding.lma3Chip3)
                    chips.indices.forEach { i ->
                        bindGradedChip(chips[i], MeasParamsTypes.PARAM3, i + 1, chips.size, measure.param3)
                        chips[i].setOnClickListener {
                            if (measure.param3 == (i + 1)) measure.param3 = 0 else measure.param3 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM4 -> {
                holder as MParam4VH
                if (params[MeasParamsTypes.PARAM4] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma4Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName4v2), context.getString(R.string.param4FullDesc))
                    }
                    // PARAM4 uses plain chips with no grade outline, like PARAM1.
                    val chips = listOf(holder.binding.lma4Chip1, holder.binding.lma4Chip2, holder.binding.lma4Chip3)
                    chips.indices.forEach { i ->
                        chips[i].isChecked = measure.param4 == (i + 1)
                        chips[i].setOnClickListener {
                            if (measure.param4 == (i + 1)) measure.param4 = 0 else measure.param4 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM5 -> {
                holder as MParam5VH
                if (params[MeasParamsTypes.PARAM5] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma5Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName5v2), context.getString(R.string.param5FullDesc))
                    }
                    // Graded three-chip row backed by measure.param5; each chip's outline colour
                    // depends on its level out of 3.
                    val chips = listOf(holder.binding.lma5Chip1, holder.binding.lma5Chip2, holder.binding.lma5Chip3)
                    chips.indices.forEach { i ->
                        bindGradedChip(chips[i], MeasParamsTypes.PARAM5, i + 1, chips.size, measure.param5)
                        chips[i].setOnClickListener {
                            if (measure.param5 == (i + 1)) measure.param5 = 0 else measure.param5 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM6 -> {
                holder as MParam6VH
                if (params[MeasParamsTypes.PARAM6] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma6Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName6v2), context.getString(R.string.param6FullDesc))
                    }
                    // Graded three-chip row backed by measure.param6.
                    val chips = listOf(holder.binding.lma6Chip1, holder.binding.lma6Chip2, holder.binding.lma6Chip3)
                    chips.indices.forEach { i ->
                        bindGradedChip(chips[i], MeasParamsTypes.PARAM6, i + 1, chips.size, measure.param6)
                        chips[i].setOnClickListener {
                            if (measure.param6 == (i + 1)) measure.param6 = 0 else measure.param6 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM7 -> {
                holder as MParam7VH
                if (params[MeasParamsTypes.PARAM7] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma7Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName7v2), context.getString(R.string.param7FullDesc))
                    }
                    // Graded three-chip row backed by measure.param7; this branch also serves the
                    // null-type rows that getPosition maps to the PARAM7 view type.
                    val chips = listOf(holder.binding.lma7Chip1, holder.binding.lma7Chip2, holder.binding.lma7Chip3)
                    chips.indices.forEach { i ->
                        bindGradedChip(chips[i], MeasParamsTypes.PARAM7, i + 1, chips.size, measure.param7)
                        chips[i].setOnClickListener {
                            if (measure.param7 == (i + 1)) measure.param7 = 0 else measure.param7 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM8 -> {
                holder as MParam8VH
                if (params[MeasParamsTypes.PARAM8] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma8Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName8v2), context.getString(R.string.param8FullDesc))
                    }
                    // Five plain chips, so param8 ranges from 0 to 5 and has no grade outline.
                    val chips = listOf(
                        holder.binding.lma8Chip1,
                        holder.binding.lma8Chip2,
                        holder.binding.lma8Chip3,
                        holder.binding.lma8Chip4,
                        holder.binding.lma8Chip5
                    )
                    chips.indices.forEach { i ->
                        chips[i].isChecked = measure.param8 == (i + 1)
                        chips[i].setOnClickListener {
                            if (measure.param8 == (i + 1)) measure.param8 = 0 else measure.param8 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM9 -> {
                holder as MParam9VH
                if (params[MeasParamsTypes.PARAM9] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma9Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName9v2), context.getString(R.string.param9FullDesc))
                    }
                    // Graded three-chip row backed by measure.param9.
                    val chips = listOf(holder.binding.lma9Chip1, holder.binding.lma9Chip2, holder.binding.lma9Chip3)
                    chips.indices.forEach { i ->
                        bindGradedChip(chips[i], MeasParamsTypes.PARAM9, i + 1, chips.size, measure.param9)
                        chips[i].setOnClickListener {
                            if (measure.param9 == (i + 1)) measure.param9 = 0 else measure.param9 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM11 -> {
                holder as MParam11VH
                if (params[MeasParamsTypes.PARAM11] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma11Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName11v2), context.getString(R.string.param11FullDesc))
                    }
                    // Three plain chips backed by measure.param11.
                    val chips = listOf(holder.binding.lma11Chip1, holder.binding.lma11Chip2, holder.binding.lma11Chip3)
                    chips.indices.forEach { i ->
                        chips[i].isChecked = measure.param11 == (i + 1)
                        chips[i].setOnClickListener {
                            if (measure.param11 == (i + 1)) measure.param11 = 0 else measure.param11 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM12 -> {
                holder as MParam12VH
                if (params[MeasParamsTypes.PARAM12] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma12Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName12v2), context.getString(R.string.param12FullDesc))
                    }
                    // Five plain chips backed by measure.param12.
                    val chips = listOf(
                        holder.binding.lma12Chip1,
                        holder.binding.lma12Chip2,
                        holder.binding.lma12Chip3,
                        holder.binding.lma12Chip4,
                        holder.binding.lma12Chip5
                    )
                    chips.indices.forEach { i ->
                        chips[i].isChecked = measure.param12 == (i + 1)
                        chips[i].setOnClickListener {
                            if (measure.param12 == (i + 1)) measure.param12 = 0 else measure.param12 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM13 -> {
                holder as MParam13VH
                if (params[MeasParamsTypes.PARAM13] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma13Help.setOnClickListener {
                        DialogParamInfo(context, context.getString(R.string.measurementName13v2), context.getString(R.string.param13FullDesc))
                    }
                    // Nine plain chips, the widest row, so param13 ranges from 0 to 9.
                    val chips = listOf(
                        holder.binding.lma13Chip1, holder.binding.lma13Chip2, holder.binding.lma13Chip3,
                        holder.binding.lma13Chip4, holder.binding.lma13Chip5, holder.binding.lma13Chip6,
                        holder.binding.lma13Chip7, holder.binding.lma13Chip8, holder.binding.lma13Chip9
                    )
                    chips.indices.forEach { i ->
                        chips[i].isChecked = measure.param13 == (i + 1)
                        chips[i].setOnClickListener {
                            if (measure.param13 == (i + 1)) measure.param13 = 0 else measure.param13 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_PARAM14 -> {
                holder as MParam14VH
                // Visibility is keyed by MORNING_EREC even though the holder and stored field use
                // the PARAM14 names.
                if (params[MeasParamsTypes.MORNING_EREC] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma14Help.setOnClickListener {
                        DialogParamInfo(
                            context,
                            context.getString(R.string.measurementNameMorningErec),
                            context.getString(R.string.paramMorningErecFullDesc)
                        )
                    }
                    // Five chips, so grading uses a maximum level of 5; for example, chip index 3
                    // is graded as level 4 of 5.
                    val chips = listOf(
                        holder.binding.lma14Chip1, holder.binding.lma14Chip2, holder.binding.lma14Chip3,
                        holder.binding.lma14Chip4, holder.binding.lma14Chip5
                    )
                    chips.indices.forEach { i ->
                        bindGradedChip(
                            chips[i], MeasParamsTypes.MORNING_EREC, i + 1, chips.size,
                            measure.param14
                        )
                        chips[i].setOnClickListener {
                            if (measure.param14 == (i + 1)) measure.param14 = 0 else measure.param14 = (i + 1)
                            onChange()
                        }
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            // A text row, not a chip row. The stored weight is shown in the field, and every edit
            // is parsed back into measure.weight.
            POSITION_WEIGHT -> {
                holder as MParamWeightVH
                if (params[MeasParamsTypes.WEIGHT] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    holder.binding.lma10Help.setOnClickListener {
                        DialogParamInfo(
                            context,
                            context.getString(R.string.measurementName10v2),
                            context.getString(R.string.measurementDescr10v2)
                        )
                    }
                    // The unit suffix comes from Converter, so it follows whatever unit Converter
                    // reports for this context.
                    holder.binding.lma10TitleWeightL.suffixText = Converter.getWeightSuffix(context)
                    // The watcher attached by the previous bind is removed before setText, so
                    // loading the stored value neither rewrites measure.weight nor calls onChange.
                    holder.watcher?.let { w ->
                        holder.binding.lma10Weight.apply {
                            removeTextChangedListener(w)
                        }
                    }
                    // Only a positive stored weight is written into the field; for a weight of 0
                    // setText is not called.
                    if (measure.weight > 0.0f) {
                        holder.binding.lma10Weight.setText(
                            Converter.getWeightFromDb(
                                context,
                                measure.weight,
                                false
                            )
                        )
                    }
                    // A new watcher is built per bind so that it captures this adapter's measure
                    // and onChange. Only onTextChanged does any work.
                    val watcher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {

                        }

                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // Runs on every keystroke, so measure.weight always holds the parse of
                            // the current text, and onChange fires once per change.
                            measure.weight = Converter.getWeightValueFromString(context, s.toString())
                            onChange()
                        }
                    }
                    // The watcher is attached only after setText, so the initial load does not
                    // count as an edit.
                    holder.binding.lma10Weight.apply {
                        addTextChangedListener(watcher)
                    }
                    // Stored so the next bind of this holder can detach it; without this, watchers
                    // would pile up and each one would write to measure.
                    holder.watcher = watcher
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            POSITION_NOTES -> {
                holder as MParamNotesVH
                // A free-text row that mirrors measure.notes, wired the same way as the weight
                // row.
                if (params[MeasParamsTypes.NOTES] == true) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    // The help icon binding in this layout is named lma14Help.
                    holder.binding.lma14Help.setOnClickListener {
                        DialogParamInfo(
                            context,
                            context.getString(R.string.measurementName14v2),
                            context.getString(R.string.measurementDescr14v2)
                        )
                    }
                    // The old watcher is detached before setText for the same reason as in the
                    // weight row.
                    holder.watcher?.let { w ->
                        holder.binding.lmaNotes.apply {
                            removeTextChangedListener(w)
                        }
                    }
                    // An empty stored note leaves the field's text untouched.
                    if (measure.notes != "") {
                        holder.binding.lmaNotes.setText(measure.notes)
                    }
                    val watcher = object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {

                        }

                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {}

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // The raw text is stored unchanged on every keystroke, with no
                            // trimming.
                            measure.notes = s.toString()
                            onChange()
                        }
                    }
                    holder.binding.lmaNotes.apply {
                        addTextChangedListener(watcher)
                    }
                    // Kept on the holder so the next bind can remove this exact watcher instance.
                    holder.watcher = watcher
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }

            }
        }
    }

    // Inflates the binding that matches the view type, attached to the parent's layout params but
    // not added to it; RecyclerView adds the view itself. A view type outside the constants falls
    // back to the PARAM1 layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            POSITION_PARAM1 -> MParam1VH(
                ListMeasAdd1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM2 -> MParam2VH(
                ListMeasAdd2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM3 -> MParam3VH(
                ListMeasAdd3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM4 -> MParam4VH(
                ListMeasAdd4Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM5 -> MParam5VH(
                ListMeasAdd5Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM6 -> MParam6VH(
                ListMeasAdd6Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM7 -> MParam7VH(
                ListMeasAdd7Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM8 -> MParam8VH(
                ListMeasAdd8Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM9 -> MParam9VH(
                ListMeasAdd9Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM11 -> MParam11VH(
                ListMeasAdd11Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM12 -> MParam12VH(
                ListMeasAdd12Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM13 -> MParam13VH(
                ListMeasAdd13Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_PARAM14 -> MParam14VH(
                ListMeasAdd14Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_WEIGHT -> MParamWeightVH(
                ListMeasAddWeightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            POSITION_NOTES -> MParamNotesVH(
                ListMeasAddNotesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> MParam1VH(
                ListMeasAdd1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    // Holders for chip rows only expose their binding; all state lives in measure and in listeners
    // reassigned on each bind.
    inner class MParam1VH(val binding: ListMeasAdd1Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam2VH(val binding: ListMeasAdd2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam3VH(val binding: ListMeasAdd3Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam4VH(val binding: ListMeasAdd4Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam5VH(val binding: ListMeasAdd5Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam6VH(val binding: ListMeasAdd6Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam7VH(val binding: ListMeasAdd7Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam8VH(val binding: ListMeasAdd8Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam9VH(val binding: ListMeasAdd9Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam11VH(val binding: ListMeasAdd11Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam12VH(val binding: ListMeasAdd12Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam13VH(val binding: ListMeasAdd13Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MParam14VH(val binding: ListMeasAdd14Binding) :
        RecyclerView.ViewHolder(binding.root)

    // The weight row holder also keeps the TextWatcher currently attached to its field.
    inner class MParamWeightVH(val binding: ListMeasAddWeightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Null until the first bind; afterwards it holds the watcher that bind attached.
        var watcher: TextWatcher? = null
    }

    // The notes row holder likewise tracks the TextWatcher attached to its field.
    inner class MParamNotesVH(val binding: ListMeasAddNotesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set at the end of each visible bind and read at the start of the next bind to detach the
         * stale watcher.
         */
        var watcher: TextWatcher? = null
    }
}
