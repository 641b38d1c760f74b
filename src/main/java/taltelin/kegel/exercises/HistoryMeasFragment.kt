/*
 * Lists saved measurements filtered by one chosen parameter, with a row of chips to switch
 * parameters and a list built on a database cursor. onViewCreated opens the readable database, and
 * onStart calls initSelection. initSelection loads chip data off the main thread, picks the
 * selection, sets up the chips and then calls setData to query and rebind the list. Launching the
 * editor sets awaitingMeasResult, so the reload from onStart is skipped until newMeasLauncher's
 * callback stores the returned id for highlighting and runs initSelection again. The cursor field
 * holds the list's live cursor; setData closes the previous one after swapping, and onDestroyView
 * closes both cursor and helper.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.MeasthInfoActivity
import taltelin.kegel.exercises.classes.measure.MeasurementsListAdapter
import taltelin.kegel.exercises.databinding.FragmentHistoryMeasBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class HistoryMeasFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the coroutine code
     * reaches views through safe calls.
     */
    var binding: FragmentHistoryMeasBinding? = null
    var helper: PDBHelper? = null
    /**
     * Opened from helper in onViewCreated and only queried. If the fragment had no context there,
     * it stays null and every load shows the no-data view.
     */
    var sqlDB: SQLiteDatabase? = null
    /**
     * The cursor backing the current adapter; setData replaces it and closes the one it displaced.
     */
    var cursor: Cursor? = null
    /**
     * Overwritten by resolveSelection on each initSelection and by chip clicks; getSelectionSql
     * reads it at query time.
     */
    var selection: MeasParamsTypes = MeasParamsTypes.PARAM1
    /**
     * The latest setData coroutine. Cancelling it makes its withContext throw on return, so an
     * older query is never bound over a newer one.
     */
    private var dataJob: Job? = null

    // Id of the measurement returned by the editor; highlighted and scrolled to
    // on the next list build.
    private var pendingHighlightId: Int? = null

    // Selection used in the last list build (null = nothing built yet).
    private var lastRenderedSelection: MeasParamsTypes? = null

    /**
     * Opened only when no parameter is trackable. On OK it calls openNewMeas again, which rechecks
     * hasTrackableParams before choosing a route.
     */
    private val measParamsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            openNewMeas()
        }
    }
    // True while navigating to the measurement editor and waiting for its
    // result; blocks the data reload in initSelection until it arrives.
    private var awaitingMeasResult = false

    /**
     * Serves both create and edit. Example: resultMeasureId 42 sets pendingHighlightId to 42,
     * while a missing extra gives -1 and nothing is highlighted. initSelection then runs with the
     * flag already cleared, so it also reloads the list.
     */
    val newMeasLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        awaitingMeasResult = false
        if (it.resultCode == Activity.RESULT_OK) {
            val measureId = it.data?.getIntExtra("resultMeasureId", -1) ?: -1
            if (measureId > 0) pendingHighlightId = measureId
        }
        initSelection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentHistoryMeasBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before binding is dropped. Resetting lastRenderedSelection makes
        // the first build in a new view skip scroll restore.
        binding?.fmlList?.adapter = null
        lastRenderedSelection = null
        binding = null
        // Closed after the adapter is detached so nothing reads the cursor afterwards;
        // onViewCreated creates a new helper for the next view.
        cursor?.close()
        helper?.close()
    }

    /**
     * Builds the WHERE fragment that setData appends to its query, using only fixed column
     * literals. NOTES tests for non-empty text rather than a positive value, and MORNING_EREC maps
     * to param14; for example, WEIGHT yields "weight > 0".
     */
    fun getSelectionSql(): String = when (selection) {
        MeasParamsTypes.PARAM1 -> "param1 > 0"
        MeasParamsTypes.PARAM2 -> "param2 > 0"
        MeasParamsTypes.PARAM3 -> "param3 > 0"
        MeasParamsTypes.PARAM4 -> "param4 > 0"
        MeasParamsTypes.PARAM5 -> "param5 > 0"
        MeasParamsTypes.PARAM6 -> "param6 > 0"
        MeasParamsTypes.PARAM7 -> "param7 > 0"
        MeasParamsTypes.PARAM8 -> "param8 > 0"
        MeasParamsTypes.PARAM9 -> "param9 > 0"
        MeasParamsTypes.PARAM11 -> "param11 > 0"
        MeasParamsTypes.PARAM12 -> "param12 > 0"
        MeasParamsTypes.PARAM13 -> "param13 > 0"
        MeasParamsTypes.MORNING_EREC -> "param14 > 0"
        MeasParamsTypes.WEIGHT -> "weight > 0"
        MeasParamsTypes.NOTES -> "notes != ''"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context ?: return
        helper = PDBHelper(ctx)
        sqlDB = helper!!.readableDatabase
        setClickers()
        binding?.fmlList?.addEmptySpacing(16)

        // Bound to viewLifecycleOwner at RESUMED, so the menu item exists only while the view is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_history_meas, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_history_meas_info -> {
                        MeasthInfoActivity.start(requireActivity())
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds the selection chips and reloads the list.
        initSelection()
    }

    private fun initSelection() {
        val ctx = requireContext()
        val measureParams = MeasParams(ctx)
        val lifecycle = viewLifecycleOwner.lifecycle
        // Captured when initSelection is called: the call from onStart while the editor is open
        // gets false, and the later result callback gets true.
        val loadData = !awaitingMeasResult
        viewLifecycleOwner.lifecycleScope.launch {
            val models = withContext(Dispatchers.IO) {
                if (measureParams.hasAnyMeasurements()) {
                    measureParams.hasDataByParam(true) to measureParams.getOrderedParamTypes()
                } else null // no measurements at all: hide the selection chips
            }
            // The view may have stopped while the IO work ran; in that case chips are left alone
            // and setData is not called either.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch

            // With no measurements, selection keeps its previous value and setData still runs,
            // normally reaching the empty branch.
            if (models == null) {
                binding?.fmSelection?.visibility = View.GONE
            } else {
                val (hasData, orderedParamTypes) = models
                binding?.fmSelection?.visibility = View.VISIBLE

                selection = resolveSelection(orderedParamTypes, hasData)

                // Chips are paired with orderedParamTypes by position, so slot i shows whatever
                // type comes i-th, whatever its view id. zip stops at the shorter list, which
                // leaves surplus chips or types untouched.
                val chips = arrayOf(
                    binding?.fmChip1, binding?.fmChip2, binding?.fmChip3, binding?.fmChip4,
                    binding?.fmChip5, binding?.fmChip6, binding?.fmChip7, binding?.fmChip8,
                    binding?.fmChip9, binding?.fmChip11, binding?.fmChip12, binding?.fmChip13,
                    binding?.fmChipMorningErec, binding?.fmChip10, binding?.fmChip14,
                )
                chips.zip(orderedParamTypes).forEach { (chip, type) ->
                    setupChip(chip, type, hasData[type] == true, measureParams.getNameByType(type))
                }
                // Runs after setupChip has marked the selected chip as checked.
                scrollToActiveChip()
            }
            if (loadData) setData()
        }
    }

    private fun openNewMeas() {
        val measureParams = MeasParams(requireContext())
        if (!measureParams.hasTrackableParams()) {
            measParamsLauncher.launch(
                MeasParamsActivity.intentFor(requireContext(), MeasParamsActivity.Companion.Source.MEAS, true)
            )
            MUtils2.overrideOpen(requireActivity())
        } else {
            // Set before launching so that onStart on return skips its reload and leaves it to the
            // result callback.
            awaitingMeasResult = true
            newMeasLauncher.launch(NewMeasActivity.intentForCreate(requireContext()))
            MUtils2.overrideOpen(requireActivity())
        }
    }

    /**
     * Returns the type saved under "chartSelPar" only if that type has data. Otherwise it returns
     * the first type in order with data, or PARAM1 if none has any. Example: a saved key for
     * WEIGHT with no weight rows falls back to the first type with data.
     */
    fun resolveSelection(
        orderedTypes: List<MeasParamsTypes>,
        params: Map<MeasParamsTypes, Boolean>,
    ): MeasParamsTypes {
        val sharedPreferences = requireContext().getSharedPreferences("myprefs", 0)
        val savedSelection = sharedPreferences.getString("chartSelPar", null)
        val persistedType = MeasParamsTypes.entries.firstOrNull { it.key == savedSelection }
        if (persistedType != null && params[persistedType] == true) return persistedType

        val firstAvailable = orderedTypes.firstOrNull { params[it] == true }
        return firstAvailable ?: MeasParamsTypes.PARAM1
    }

    private fun saveSelection(type: MeasParamsTypes) {
        val sp = requireContext().getSharedPreferences("myprefs", 0)
        sp.edit {
            // Read back by resolveSelection on the next initSelection, so the chosen chip survives
            // restarts.
            putString("chartSelPar", type.key)
            putBoolean("keyChartSelShowed", true)
        }
    }

    fun scrollToActiveChip() {
        val scrollView = binding?.fmSelection ?: return
        val chipGroup = binding?.fmSelectionGroup ?: return
        // Posted so that it runs after layout, when chip width and height are known. It scrolls to
        // the first visible checked chip.
        scrollView.post {
            for (i in 0 until chipGroup.childCount) {
                val chip = chipGroup.getChildAt(i) as? Chip ?: continue
                if (chip.visibility == View.VISIBLE && chip.isChecked) {
                    val rect = android.graphics.Rect(0, 0, chip.width, chip.height)
                    scrollView.requestChildRectangleOnScreen(chip, rect, false)
                    break
                }
            }
        }
    }

    private fun setClickers() {
        binding?.apply {
            fmlNDAdd.setOnClickListener { openNewMeas() }
            fmHistoryAdd.setOnClickListener { openNewMeas() }
        }
    }

    fun setupChip(chip: Chip?, type: MeasParamsTypes, isVisible: Boolean, name: String) {
        chip ?: return
        chip.text = name
        // A chip without data is GONE, so it cannot be clicked.
        chip.visibility = if (isVisible) View.VISIBLE else View.GONE
        chip.isChecked = selection == type

        // The listener is replaced on every initSelection. Clicking the already selected chip does
        // nothing; any other chip persists the choice and reloads.
        chip.setOnClickListener {
            if (selection != type) {
                selection = type
                saveSelection(type)
                setData()
            }
        }
    }

    // Queries the measurements for the current selection off the main thread and rebuilds the list.
    fun setData() {
        val lifecycle = viewLifecycleOwner.lifecycle
        // Read before launching so this load highlights the id that was pending at call time.
        val highlightId = pendingHighlightId
        dataJob?.cancel()
        dataJob = viewLifecycleOwner.lifecycleScope.launch {
            // The displaced cursor is kept open until the new adapter is in place.
            val oldC = cursor
            var opened: Cursor? = null
            try {
                withContext(Dispatchers.IO) {
                    opened = sqlDB?.rawQuery(
                        "select * from tmeasures where " + getSelectionSql() + " order by mdate desc",
                        null
                    )
                }
            } catch (e: CancellationException) {
                opened?.close()   // don't leak a cursor opened by a cancelled (orphaned) body
                throw e
            }
            val c = opened
            // If the view stopped during the query, the new cursor is closed and the old one stays
            // bound.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                c?.close()
                return@launch
            }
            cursor = c
            // Cleared even if the id is not in the result, so a highlight never carries over to a
            // later load.
            if (highlightId != null) pendingHighlightId = null // consume once
            if (c != null && c.count > 0) {
                val ctx = context ?: return@launch
                val sel = selection
                val adapter = MeasurementsListAdapter(ctx, c, sel).apply {
                    highlightMeasureId = highlightId
                    // Click opens the measurement in the editor.
                    setClickListener(object : MeasurementsListAdapter.ItemClickListener {
                        override fun onItemClick(view: View?, position: Int) {
                            if (position == AdapterView.INVALID_POSITION) return
                            val measureId = this@apply.getIdByPosition(position)
                            // Only ids above zero open the editor; anything else is ignored.
                            if (measureId > 0) {
                                awaitingMeasResult = true
                                newMeasLauncher.launch(
                                    NewMeasActivity.intentForEdit(requireContext(), measureId)
                                )
                                MUtils2.overrideOpen(requireActivity())
                            }
                        }
                    })
                }
                // Preserve scroll only when refreshing the same selection with no highlight.
                val recycler = binding?.fmlList
                // Example: refreshing PARAM1 with PARAM1 already shown keeps the scroll position,
                // while switching from PARAM1 to WEIGHT or highlighting an item starts from the
                // top.
                val savedScroll = if (highlightId == null &&
                    lastRenderedSelection == sel
                ) {
                    recycler?.layoutManager?.onSaveInstanceState()
                } else {
                    null
                }
                recycler?.adapter = adapter
                if (savedScroll != null) {
                    recycler?.layoutManager?.onRestoreInstanceState(savedScroll)
                }
                lastRenderedSelection = sel
                binding?.fmlND?.visibility = View.GONE
                binding?.fmlList?.visibility = View.VISIBLE
                binding?.fmHistoryAdd?.visibility = View.VISIBLE

                if (highlightId != null) {
                    val pos = adapter.getPositionById(highlightId)
                    // A negative position means the id is not in this list, so no scroll is made.
                    if (pos >= 0 && recycler != null) {
                        recycler.scrollToPosition(pos)
                    }
                }
            } else {
                // Empty: drop the adapter and show the no-data view.
                lastRenderedSelection = selection
                binding?.fmlList?.adapter = null
                binding?.fmlList?.visibility = View.GONE
                binding?.fmlND?.visibility = View.VISIBLE
                binding?.fmHistoryAdd?.visibility = View.GONE
            }
            // Close the old cursor unless it is the one now in use.
            if (oldC !== c && oldC != null) {
                oldC.close()
            }
        }
    }

}
