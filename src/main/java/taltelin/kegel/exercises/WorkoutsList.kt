/*
 * Shows the workout history as a swipe-to-delete list, or an empty-state view when there is none.
 * onViewCreated opens a readable database through PDBHelper, and every onStart calls setData.
 * setData queries tdcomplex joined with tcomplex, newest first, and binds the cursor to
 * WorkoutsListAdapterRV. Each query replaces the stored cursor and closes the previous one after
 * the new one is bound. A swipe removes the row through the adapter and queries again, and
 * onDestroyView closes the cursor, the database and the helper.
 */
package taltelin.kegel.exercises

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.classes.workout.WorkoutsListAdapterRV
import taltelin.kegel.exercises.databinding.FragmentHistoryTrainingBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.SwipeToDeleteCallback

class WorkoutsList : Fragment() {
    var binding: FragmentHistoryTrainingBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryTrainingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding first stops later code from touching views that no longer exist.
        super.onDestroyView()
        binding = null
        // The cursor is closed before the database it reads from; failures are ignored so teardown
        // continues.
        try {
            cursor?.close()
        } catch (e: Exception) {
        }
        try {
            sqlDB?.close()
            helper?.close()
        } catch (e: Exception) {
        }
    }

    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var cursor: Cursor? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper = PDBHelper(requireContext())
        // One database handle serves every setData call until the view is destroyed.
        sqlDB = helper!!.readableDatabase
        // The empty-state add button starts a new training session.
        binding!!.fwlNDAdd.setOnClickListener { TrainingStarter.start(requireActivity()) }
        binding!!.fwlList.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_empty)?.let { setDrawable(it) }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        setData()
    }

    fun setData() {
        // The previous cursor stays open until the new one has been bound, and it is closed at the
        // end.
        val oldCursor = cursor
        cursor = sqlDB!!.rawQuery(
            "select" +
                    "    tdcomplex._id as _id," +
                    "    tdcomplex.ctid as ctid," +
                    "    tdcomplex.mdate," +
                    "    tdcomplex.ldoing," +
                    "    tdcomplex.actids," +
                    "    case when tcomplex.week IS NULL then -1 else tcomplex.week end as week," +
                    "    case when tcomplex.day IS NULL then -1 else tcomplex.day end as day" +
                    " from tdcomplex" +
                    " left join tcomplex on tdcomplex.ctid = tcomplex._id" +
                    " order by tdcomplex.mdate desc"
            , null
        )
        if (cursor != null && cursor!!.count > 0) {
            binding!!.fwlList.adapter = WorkoutsListAdapterRV(requireContext(), cursor!!)
            val swipeHandler: SwipeToDeleteCallback = object : SwipeToDeleteCallback(requireContext()) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter = binding!!.fwlList.adapter as WorkoutsListAdapterRV
                    adapter.removeAt(viewHolder.adapterPosition)
                    // Queries again so the list and the empty state follow the table after the
                    // removal.
                    setData()
                }
            }
            // Detaches the helper from the previous call, so repeated setData calls never stack
            // several swipe handlers on the same list.
            swipeTouchHelper?.attachToRecyclerView(null)
            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(binding!!.fwlList)
            swipeTouchHelper = itemTouchHelper
            binding!!.fwlND.visibility = View.GONE
            binding!!.fwlList.visibility = View.VISIBLE
        } else {
            // Glide loads the empty-state icon chosen by MSetting.getNDIcon into the placeholder
            // view.
            Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fwlNDIcon)
            binding!!.fwlList.visibility = View.GONE
            binding!!.fwlND.visibility = View.VISIBLE
        }
        oldCursor?.close()
    }

    /**
     * Kept only so the next setData can detach it before attaching a new one.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null
}
