/*
 * An about screen that shows the app version and a list of rows, each opening a web page, a
 * support email or a purchase check. The locale wrapper and SplitCompat are applied when the base
 * context is attached. Every opening and closing goes through MUtils2 transition helpers: the
 * companion start method handles opening and the overridden finish handles closing.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.ActivityAboutBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    /**
     * The locale wrapper must be applied here, before any resources are read, so that getString in
     * onCreate returns text for the chosen locale; SplitCompat.installActivity makes resources
     * from split-installed modules reachable from this activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * The close transition runs after super.finish, so the Up button and any other finish call get
     * the same animation.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aboToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.prefAbout)

        // The version name and number are passed as literals into the format resource.
        binding.aboutVersion.text = getString(R.string.about_version_format, "1.6.5", 56)

        binding.aboutRestoreRow.setOnClickListener {
            // The purchase check gets this activity as its context.
            Money.startCheckPurchases(this)
        }
        binding.aboutManageSubscriptionRow.setOnClickListener {
            MUtils2.followLink(this, GOOGLE_PLAY_SUBSCRIPTIONS_URL)
        }
        binding.aboutSupportRow.setOnClickListener {
            openSupportEmail()
        }
        binding.aboutPrivacyRow.setOnClickListener {
            MUtils2.followLink(this, PRIVACY_POLICY_URL)
        }
        binding.aboutTermsRow.setOnClickListener {
            MUtils2.followLink(this, TERMS_URL)
        }
        binding.aboutWebsiteRow.setOnClickListener {
            MUtils2.followLink(this, WEBSITE_URL)
        }
        binding.aboutLicensesRow.setOnClickListener {
            MUtils2.followLink(this, APACHE_LICENSE_URL)
        }
    }

    private fun openSupportEmail() {
        val appEmail = getString(R.string.app_email)
        val emailSubject = getString(R.string.about_support_subject)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // Address and subject are URI-encoded so that spaces or symbols in translated strings keep
        // the mailto URI valid; ACTION_SENDTO with a mailto URI targets email apps.
        emailIntent.data = Uri.parse("mailto:${Uri.encode(appEmail)}?subject=${Uri.encode(emailSubject)}")
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.choose_email_provider)))
        } catch (e: ActivityNotFoundException) {
            // If no activity can take the intent, the user sees a toast instead of the app
            // crashing.
            MUtils.toast(this, getString(R.string.browserIntentError))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home id is the toolbar Up arrow enabled in onCreate.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val GOOGLE_PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
        private const val PRIVACY_POLICY_URL = "https://app-maker.example/en/privacy-policy"
        private const val TERMS_URL = "https://app-maker.example/en/terms"
        private const val WEBSITE_URL = "https://app-site.example/"
        private const val APACHE_LICENSE_URL = "https://www.apache.org/licenses/LICENSE-2.0"

        fun start(activity: Activity) {
            // Opening is paired with overrideOpen, which matches the overrideClose called in
            // finish.
            activity.startActivity(Intent(activity, AboutActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
