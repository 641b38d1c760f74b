/*
 * Lets the user pick exercises and hands the choice back to the activity that started it for a
 * result. The picks live in AddExerciseListAdapter. Every way out (the add button, back and the
 * home arrow) goes through finish, which puts the adapter's exercise line into RESULT_E and always
 * reports RESULT_OK. Callers match the answer by the RESULT_CRE request code, and WCreator closes
 * itself when the line comes back empty.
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
import taltelin.kegel.exercises.classes.create.AddExerciseListAdapter
import taltelin.kegel.exercises.databinding.ActivityWCreatorSelectBinding
import taltelin.kegel.exercises.helpers.LocaleHelper

class WCreatorSelect : AppCompatActivity() {
    private lateinit var binding: ActivityWCreatorSelectBinding

    val list: MutableList<Int> = ArrayList()

    var adapter: AddExerciseListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWCreatorSelectBinding.inflate(layoutInflater)
        val rootView: View = binding.getRoot()
        setContentView(rootView)
        setSupportActionBar(binding.awcsToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setTitle(getString(R.string.wCreator2Title))
        binding.awcsList.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@WCreatorSelect, R.drawable.list_divider_empty)?.let { setDrawable(it) }
            }
        )

        //SET LIST
        val listener: AddExerciseListAdapter.ItemClickListener = object : AddExerciseListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
            }
        }
        adapter = AddExerciseListAdapter(this)
        binding.awcsList.adapter = adapter
        // The add button only finishes; the result is built in finish.
        binding.awcsAdd.setOnClickListener { finish() }
    }

    //FINISH creator
    override fun finish() {
        val data = Intent()
        // The result is sent even on back or home, so the caller tells "nothing chosen" apart only
        // by an empty line.
        data.putExtra(RESULT_E, adapter!!.getExercisesLine())
        setResult(RESULT_OK, data)
        super.finish()
        // Plays the reverse of the slide used in startResult.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {

        //LAUNCHER
        fun startResult(activity: Activity) {
            // RESULT_CRE is the request code the caller checks in onActivityResult.
            activity.startActivityForResult(Intent(activity, WCreatorSelect::class.java), RESULT_CRE)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
        }

        //RESULT
        const val RESULT_CRE = 1
        const val RESULT_E = "RESULT_E"
    }


}
