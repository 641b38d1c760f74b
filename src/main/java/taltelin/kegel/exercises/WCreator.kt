/*
 * Lets the user build a new personal workout program or edit an existing one, as a reorderable
 * list of exercises. setList fills a SortExercisesListAdapter with the stored line of the program
 * whose id came in DAY_IID, or with nothing for a new program, and wires an ItemTouchHelper into
 * both the adapter and the RecyclerView. A new program opens WCreatorSelect straight away, and the
 * chosen exercises come back through onActivityResult, where they are appended to the adapter. The
 * adapter reports totals through GetData, which drives the save button and the title. Save writes
 * the adapter's line through WorkoutDB under edit_id, and the delete menu item removes the
 * program.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import taltelin.kegel.exercises.classes.create.SortExercisesListAdapter
import taltelin.kegel.exercises.classes.create.SwipeAndDragHelper
import taltelin.kegel.exercises.classes.create.WorkoutDB
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.databinding.ActivityWCreatorBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils

class WCreator : AppCompatActivity() {
    private lateinit var binding: ActivityWCreatorBinding

    var adapter: SortExercisesListAdapter? = null
    /**
     * Holds -1 for a new program and the DAY_IID value when editing; it is passed to both
     * addWorkout and deleteWorkout.
     */
    var edit_id = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWCreatorBinding.inflate(layoutInflater)
        val rootView: View = binding.getRoot()
        setContentView(rootView)
        setSupportActionBar(binding.awcToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.awcList.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@WCreator, R.drawable.list_divider_empty)?.let { setDrawable(it) }
            }
        )
        setList()
        binding.awcSave.setOnClickListener { finishMe() }
    }

    //TITLE
    fun setTitle(time: Int, cnt: Int) {
        // With no exercises the title is the plain program name; with cnt = 3 it becomes the name
        // followed by "(3/" plus MUtils.getTimeWrite(time) and ")".
        setTitle(if (cnt == 0) getString(R.string.personalProgram) else getString(R.string.personalProgram) + " (" + cnt + "/" + MUtils.getTimeWrite(time) + ")")
    }

    //FINISH CREATOR
    fun finishMe() {
        // Relies on setList having created the adapter; a new program is stored with edit_id -1.
        WorkoutDB.addWorkout(this, edit_id, adapter!!.line)
        finish()
    }

    /**
     * Every exit path (save, delete, back, home, empty selection) goes through here, so each one
     * plays the same slide-out animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    //SET LIST
    fun setList() {
        // Skips the divider when any decoration is already attached; on the onCreate path the
        // divider added there is already counted.
        if (binding.awcList.itemDecorationCount == 0) binding.awcList.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@WCreator, R.drawable.list_divider_empty)!!)
            }
        )
        val get: SortExercisesListAdapter.GetData = object : SortExercisesListAdapter.GetData {
            override fun result(timeSum: Int, cntSum: Int) {
                // Hides save while the list is empty, so the button cannot store a program with no
                // exercises.
                binding.awcSave.visibility = if (cntSum > 0) View.VISIBLE else View.GONE
                setTitle(timeSum, cntSum)
            }
        }
        var line = ""
        if (intent.hasExtra(DAY_IID)) {
            // Falls back to -1 if the extra holds no int.
            edit_id = intent.extras!!.getInt(DAY_IID, -1)
            line = PreWorkout(this, edit_id).line
        }
        adapter = SortExercisesListAdapter(this, line, get)
        val callback: ItemTouchHelper.Callback = SwipeAndDragHelper(adapter)
        val touchHelper = ItemTouchHelper(callback)
        // The same helper goes to the adapter and to the RecyclerView, so drags and swipes in the
        // list reach SwipeAndDragHelper.
        adapter!!.setTouchHelper(touchHelper)
        binding.awcList.adapter = adapter
        touchHelper.attachToRecyclerView(binding.awcList)
        // A new program starts with picking its exercises
        if (line.isEmpty()) {
            // The selection screen's answer arrives in onActivityResult under RESULT_CRE.
            WCreatorSelect.startResult(this)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_workout, menu)
        val dmenu: MenuItem = menu.findItem(R.id.menu_create_workout_delete)
        // Delete only makes sense for a stored program, so it is shown only for a positive id.
        dmenu.isVisible = edit_id > 0
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == R.id.menu_create_workout_delete) {
            // Deletes and leaves without calling finishMe, so nothing is saved.
            WorkoutDB.deleteWorkout(this, edit_id)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // WCreatorSelect always sets result data in its finish, so a null here means the result
        // came from elsewhere.
        if (data == null) return
        if (requestCode == WCreatorSelect.RESULT_CRE) {
            val line = data.getStringExtra(WCreatorSelect.RESULT_E)
            // An empty selection closes the creator without saving; otherwise the exercises are
            // appended to the current list.
            if (line == null || line == "") finish() else adapter!!.appendExercises(line, true)
        }
    }

    companion object {

        //LAUNCHER
        const val DAY_IID = "DAY_IID"
        /**
         * Sends no DAY_IID, so setList treats this as a new program and opens the picker.
         */
        fun create(activity: Activity) {
            activity.startActivity(Intent(activity, WCreator::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
        }

        /**
         * The id travels in DAY_IID, and setList loads the program's line through PreWorkout.
         */
        fun edit(activity: Activity, _id: Int) {
            val i = Intent(activity, WCreator::class.java)
            i.putExtra(DAY_IID, _id)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
        }
    }
}
