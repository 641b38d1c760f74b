/*
 * Shows the first onboarding screen. It inflates the layout, logs analytics, fills the title and
 * button text, wires the start button, the back handling and the agreement link, pads views for
 * system insets and animates the benefit rows in. Tapping start enables Firebase, logs the start
 * of onboarding, opens GreetingsActivity and finishes this screen. The back gesture closes this
 * activity together with the ones below it in the task. The base context is wrapped for locale
 * before the activity is created.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.HapticFeedbackConstants
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.databinding.ActivityGreetingsStarterBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class GreetingsActivityStarter : AppCompatActivity() {
    private lateinit var binding: ActivityGreetingsStarterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingsStarterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)

        // Analytics is initialised before the first event is logged on the next line.
        FALogEvent.initAnalyticsCookieless(this)
        FALogEvent.logEventStarterOpened(this)
        binding.agsText.text = MUtils2.uppercaseFirstLetters(getString(R.string.splashTitlev2))
        binding.gaStart.text = MUtils2.uppercaseFirstLetters(getString(R.string.startNow))
        binding.gaStart.setOnClickListener{
            // The haptic tick fires before next() finishes this activity.
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            next()
        }
        goBack()
        setAgrem()
        // The with block brings MUtils2's view extensions such as applyInsetMargin into scope.
        with(MUtils2) {
            binding.agsData.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
            binding.obStartUsers.applyInsetMargin(MUtils2.InsetEdge.TOP, 16)
            binding.obStartRating.applyInsetMargin(MUtils2.InsetEdge.TOP, 16)
        }

        animateBenefitsIn()
    }

    // Fades and slides the benefit rows in one after another
    private fun animateBenefitsIn() {
        // Converts 24dp to pixels, so at density 2 each row starts 48px below its final place.
        val shift = 24f * resources.displayMetrics.density
        val children = binding.agsBenefits
        for (i in 0 until children.childCount) {
            children.getChildAt(i).apply {
                alpha = 0f
                translationY = shift
                // Row i waits i*60ms, so the third row (i=2) starts at 120ms and settles at 380ms.
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(i * 60L)
                    .setDuration(260L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    }

    private fun goBack(){
        // The callback is bound to this activity's lifecycle. Back calls finishAffinity instead of
        // returning to an earlier screen.
        onBackPressedDispatcher.addCallback(this) {
            finishAffinity()
        }
    }
    private fun setAgrem(){
        // The string resource holds HTML. LinkMovementMethod on the next lines makes its links
        // tappable.
        val res = MUtils.fromHtml(getString(R.string.agAgreement))
        binding.agStartAgrem.text = res
        binding.agStartAgrem.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun attachBaseContext(base: Context) {
        // The locale-wrapped context must be attached before resources are read. SplitCompat runs
        // after the base context exists.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }


    fun next(){
        // Firebase is enabled only once the user taps start, and only then is the event logged.
        FALogEvent.enableFirebase(this)
        FALogEvent.logEventObStarted(this)
        GreetingsActivity.start(this)
        // Finishing here means back from GreetingsActivity does not return to this screen.
        finish()
    }

    companion object {
        /**
         * Launches this screen from any activity, then calls MUtils2.overrideOpen on the caller.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetingsActivityStarter::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
