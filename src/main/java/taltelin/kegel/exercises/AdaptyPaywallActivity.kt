/*
 * Displays the paywall layout through view binding and otherwise only handles closing. Callers
 * open it with the companion start, which launches the activity and then calls
 * MUtils2.overrideOpen. Every close, whether from the home item or the back callback, goes through
 * the overridden finish, which calls MUtils2.overrideClose after the superclass finish.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.kegel.exercises.databinding.ActivityAdaptyPaywallBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class AdaptyPaywallActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAdaptyPaywallBinding
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdaptyPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)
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
        // The callback is added with enabled set to false, so it does not intercept back presses
        // until something enables it; until then, back goes to the dispatcher's default handling.
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AdaptyPaywallActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
