/*
 * Shows a two-page info pager whose bottom button first moves from page 0 to page 1, then leaves
 * the screen. On leaving it either starts StrengthTest first or, when the screen was opened from
 * the test, only finishes. The openedFromTest flag is read from the launch intent in onCreate and
 * decides both the second-page button label and that exit path. Back and the toolbar Up button
 * each step one page back before leaving. A page-change callback keeps the button label in sync
 * and is unregistered in onDestroy.
 */
package taltelin.kegel.exercises.presentation.strength

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityStrengthInfo1Binding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class StrengthInfo1 : AppCompatActivity() {

    private lateinit var binding: ActivityStrengthInfo1Binding

    /**
     * Set only from the intent extra in onCreate, and false when the activity is launched without
     * that extra.
     */
    private var openedFromTest = false

    /**
     * Relabels the button on every page change, including swipes, not only button taps.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateButtonForPage(position)
        }
    }

    companion object {
        private const val EXTRA_OPENED_FROM_TEST = "openedFromTest"
        /**
         * Launch through here so the extra key matches the one onCreate reads; with the default
         * false, continuing from page 1 starts StrengthTest.
         */
        fun start(
            activity: Activity,
            openedFromTest: Boolean = false,
        ) {
            val intent = Intent(activity, StrengthInfo1::class.java)
            intent.putExtra(EXTRA_OPENED_FROM_TEST, openedFromTest)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The context returned by LocaleHelper.onAttach is attached in place of base, and
        // SplitCompat is then installed for this activity.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        // Runs MUtils2.overrideClose after every finish, including those from the Continue and Up
        // paths.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStrengthInfo1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.asi1Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // with(MUtils2) brings its applyInsetMargin extension into scope for the two views below.
        with(MUtils2) {
            binding.asi1Appbar.applyInsetMargin(MUtils2.InsetEdge.TOP)
            binding.asi1Continue.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }
        title = ""

        openedFromTest = intent.getBooleanExtra(EXTRA_OPENED_FROM_TEST, false)

        binding.asi1VP.adapter = StrengthInfoPagerAdapter()
        binding.asi1VP.registerOnPageChangeCallback(pageChangeCallback)
        // Sets the label for the starting page right away instead of waiting for a page-change
        // event.
        updateButtonForPage(binding.asi1VP.currentItem)

        binding.asi1Continue.setOnClickListener {
            // On page 0 the button only advances, and the page callback then swaps the label; on
            // page 1 it exits, starting StrengthTest first unless the screen was opened from the
            // test.
            if (binding.asi1VP.currentItem == 0) {
                binding.asi1VP.setCurrentItem(1)
            } else {
                if (!openedFromTest) StrengthTest.start(this)
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On page 1 back goes to page 0; on page 0 the callback disables itself before
                // re-dispatching, otherwise onBackPressed would call this same callback again
                // instead of the default handling.
                if (binding.asi1VP.currentItem > 0) {
                    binding.asi1VP.currentItem = binding.asi1VP.currentItem - 1
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Position 0 gets strengthInfoBtnHow; any later page gets backToTest when opened from the
     * test, else strengthInfoBtnFind.
     */
    private fun updateButtonForPage(position: Int) {
        binding.asi1Continue.setText(
            if (position == 0) R.string.strengthInfoBtnHow
            else if (openedFromTest) R.string.backToTest else R.string.strengthInfoBtnFind
        )
    }

    override fun onDestroy() {
        // Unregistered here because the callback object calls back into this activity's binding.
        binding.asi1VP.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up mirrors back by stepping one page back from page 1, but on page 0 it calls finish
        // directly.
        if (item.itemId == android.R.id.home) {
            if (binding.asi1VP.currentItem > 0) binding.asi1VP.currentItem = binding.asi1VP.currentItem - 1
            else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
