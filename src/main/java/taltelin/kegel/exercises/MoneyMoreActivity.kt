/*
 * Shows a list screen whose RecyclerView is filled by MoneyInfoAdapter, under a toolbar that
 * offers an up arrow and an empty title. onCreate sets the content view before wiring the toolbar
 * and the adapter, because both read from the binding. Opening goes through the companion start
 * with MUtils2.overrideOpen. Every close, including the adapter's own callback, passes through the
 * overridden finish, so MUtils2.overrideClose runs each time.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.kegel.exercises.classes.money.MoneyInfoAdapter
import taltelin.kegel.exercises.databinding.ActivityMoneyMoreBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyMoreActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMoneyMoreBinding
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var cursor: Cursor? = null
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ammToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Cleared so the toolbar shows only the up arrow and no activity label.
        title = ""
        setAdapter()
        goBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private fun goBack() {
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }

    private fun setAdapter() {
        // The adapter gets this activity and a lambda that closes the screen, so the list can end
        // the activity itself; that close still runs through the overridden finish.
        binding.ammRV.adapter =
            MoneyInfoAdapter(this) { finish() }
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MoneyMoreActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
