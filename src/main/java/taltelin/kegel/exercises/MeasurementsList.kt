/*
 * Shows the saved measurements from the tmeasures table, newest first, or an empty-state panel
 * when the table has no rows. A readable database is opened in onViewCreated, queried again in
 * setData on every onStart, and closed with the cursor in onDestroyView. Because of that re-query,
 * the list shows changes made in NewMeasurement once this screen returns. The menu item, the
 * empty-state add button and list taps all open NewMeasurement. A tap passes the adapter's id for
 * that row, so the editor opens the existing entry.
 */
package taltelin.kegel.exercises

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.classes.measure.MeasurementsListAdapter
import taltelin.kegel.exercises.databinding.FragmentMeasurementsListBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MSetting

class MeasurementsList : Fragment() {
    private var binding : FragmentMeasurementsListBinding? = null
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var cursor: Cursor? = null
    /**
     * Starts as a no-op and is replaced in onViewCreated; the adapter listener in setData reads
     * this field when each tap happens, not when the listener is built.
     */
    private var itemClick: (Int) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeasurementsListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The cursor is closed before the database and helper, and each try swallows its own
        // failure so teardown always reaches the next close.
        try{
            cursor?.close()
        }catch (e:Exception){}
        try{
            sqlDB?.close(); helper?.close()
        }catch (e:Exception){}
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called and the toolbar gets no
        // new-measurement item.
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_weight_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_wl_new -> if(activity!=null) NewMeasurement.NewMeasurement(requireActivity())
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The database is opened here so it pairs with the close in onDestroyView; setData depends
        // on sqlDB being set first.
        helper = PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        itemClick = { position ->
            if (activity != null) {
                val measureId = (binding!!.fmlList.adapter as MeasurementsListAdapter).getIdByPosition(position)
                NewMeasurement.NewMeasurement(requireActivity(), measureId)
            }
        }

        binding!!.fmlNDAdd.setOnClickListener{NewMeasurement.NewMeasurement(requireActivity())}
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so sqlDB and binding exist here.
        setData()
    }

    fun setData(){
        // The old cursor is closed before the query replaces it; the new adapter gets the new
        // cursor.
        cursor?.close()
        cursor = sqlDB!!.rawQuery("select * from tmeasures order by mdate desc", null)
        // A count of 0 shows the empty-state panel instead of an empty list.
        if (cursor!=null && cursor!!.count > 0) {
            binding!!.fmlList.adapter = MeasurementsListAdapter(requireContext(), cursor!!, MeasParamsTypes.WEIGHT).apply {
                setClickListener(object : MeasurementsListAdapter.ItemClickListener { override fun onItemClick(view: View?, position: Int) = itemClick(position) })
            }
            binding!!.fmlND.visibility = GONE
            binding!!.fmlList.visibility = VISIBLE
        } else {
            // The empty-state icon is loaded only on this branch, when the panel becomes visible.
            Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fmlNDIcon)
            binding!!.fmlList.visibility = GONE
            binding!!.fmlND.visibility = VISIBLE
        }
    }
}
