/*
 * Runs a five-step guided walkthrough over the breathing screen. It stages a sample training state
 * in the binding and advances that state each time a showcase overlay is dismissed. initTutorial
 * stores the binding, training manager and completion callback, then calls prepareView, which
 * chains the overlays in the queue held by mQueue. cancel tears that queue down. A flag under
 * "myprefs" records that the walkthrough was finished, and isNeedToShowTutorial combines that flag
 * with the count of completed trainings.
 */
package taltelin.kegel.exercises.classes.breath

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityBreathBinding
import taltelin.kegel.exercises.helpers.MUtils2

// Step-by-step showcase tutorial for the breathing screen
class MTutorial(val context: Activity) {

    /**
     * Null before prepareView runs and again after cancel, so the safe call lets cancel run more
     * than once.
     */
    private var mQueue: FancyShowCaseQueue? = null
    private val tKey = "isNeedToShowTutorial"
    lateinit var binding: ActivityBreathBinding
    private lateinit var mTrainingManager: MTrainingManagerExtended
    private lateinit var onTutorialCompleted: OnTutorialCompleted

    /**
     * Each teardown step has its own try, so a throw while cancelling the queue still lets the
     * current overlay be hidden and the reference be cleared.
     */
    fun cancel() {
        try {
            mQueue?.cancel(true)
        } catch (e: Throwable) {
        }
        try {
            FancyShowCaseView.hideCurrent(context)
        } catch (e: Throwable) {
        }
        mQueue = null
    }

    interface OnTutorialCompleted {
        fun isCompleted()
    }

    /**
     * Call this before setTutorialCompleted or prepareView, because both read these lateinit
     * fields and would throw if they were unset.
     */
    fun initTutorial(binding: ActivityBreathBinding, mTrainingManager: MTrainingManagerExtended, onTutorialCompleted: OnTutorialCompleted) {
        this.binding = binding
        this.mTrainingManager = mTrainingManager
        this.onTutorialCompleted = onTutorialCompleted
        prepareView()
    }

    private fun setNoNeedToShowTutorial() {
        val pref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(tKey, false)
        editor.apply()
    }

    /**
     * The flag defaults to true when it was never written, so the tutorial shows only while the
     * completed-training count is 0 or less. Once the flag is false, it stays hidden whatever the
     * count.
     */
    fun isNeedToShowTutorial(): Boolean {
        return if (context.getSharedPreferences(
                "myprefs",
                Context.MODE_PRIVATE
            ).getBoolean(tKey, true)
        ) MTrainDone.getAllTrainCompletedCnt(context) <= 0
        else false
    }

    fun prepareView() {
        // currentCircle is zero-based, hence the +1: index 0 of 4 circles is passed to the format
        // as 1 and 4.
        binding.atCycleT.text = String.format(
            context.getString(R.string.atCycleT),
            (mTrainingManager.currentCircle + 1),
            mTrainingManager.circles.size
        )
        binding.atTimePassed.text =
            MUtils2.getTimeWrite(0)
        // Elapsed time shows as zero, so the remaining time is the full length, shown with a
        // leading minus.
        binding.atTimeT.text =
            "-" + MUtils2.getTimeWrite(mTrainingManager.length)

        // The screen switches to the working layout so the overlays point at live controls. Pause
        // is INVISIBLE rather than GONE, so it keeps its space in the layout.
        binding.atSplashScreenL.visibility = View.GONE
        binding.atGroupCountDown.visibility = View.GONE
        binding.atGroupWorking.visibility = View.VISIBLE
        binding.abtPause.visibility = View.INVISIBLE
        binding.atTimer.text = ""

        // Loads a fixed four-value sample into the progress bar and resets it to step 0 at
        // progress 0.
        binding.atBProgress.setBDataL(mutableListOf(3f, 0f, 3f, 0f))
        binding.atBProgress.step = 0
        binding.atBProgress.stepProgress(0)

        // This overlay has no focus target. Dismissing it moves progress to 50 and shows the
        // inhale instruction for breathing way 1.
        val f1 = FancyShowCaseView.Builder(context)
            .customView(R.layout.view_tutorial, OnViewInflateListener { view ->
                val text = view.findViewById<TextView>(R.id.vtText)
                text.text = context.getString(R.string.tutorial01n)
            })
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String) {
                    binding.atBProgress.stepProgress(50)
                    binding.atBreathType.visibility = View.VISIBLE
                    binding.atBreathType.setImageResource(Enums.getBreatheWayIcon(1))
                    binding.atInstructions.text = context.getString(R.string.bretheInhale) + " | " + Enums.getBreatheWayName(context, 1)
                }

                override fun onSkipped(id: String?) {}
            })
            .fitSystemWindows(true)
            .build()
        // Highlights the progress bar. Dismissing it advances to 75 and previews the exhale step
        // as the next one.
        val f2 = FancyShowCaseView.Builder(context)
            .focusOn(binding.atBProgress)
            .customView(R.layout.view_tutorial_top, OnViewInflateListener { view ->
                val text = view.findViewById<TextView>(R.id.vttText)
                text.text = context.getString(R.string.tutorial02n)
            })
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String) {
                    binding.atBProgress.stepProgress(75)
                    binding.atInstructions2.text =context.getString(R.string.nextStep) +
                            ": " + context.getString(R.string.breatheExhale) + " " + MUtils2.getTimeWriteNamedShort(context,3)
                }

                override fun onSkipped(id: String?) {}
            })
            .fitSystemWindows(true)
            .build()
        // Dismissing this overlay simulates the next phase: step 2 at 25, timer "05", breathing
        // way 2, and inhale previewed as the next step.
        val f3 = FancyShowCaseView.Builder(context)
            .focusOn(binding.atInstructions)
            .customView(R.layout.view_tutorial, OnViewInflateListener { view ->
                val text = view.findViewById<TextView>(R.id.vtText)
                text.text = context.getString(R.string.tutorial03n)
            })
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String) {
                    binding.atTimer.text = "05"
                    binding.atBProgress.step = 2
                    binding.atBProgress.stepProgress(25)
                    binding.atBreathType.setImageResource(Enums.getBreatheWayIcon(2))
                    binding.atInstructions.text = context.getString(R.string.breatheExhale) + " | " + Enums.getBreatheWayName(context, 2)
                    binding.atInstructions2.text = "(" +context.getString(R.string.nextStep) +
                            ": " + context.getString(R.string.bretheInhale) + " " + MUtils2.getTimeWriteNamedShort(context,4) + ")"
                }

                override fun onSkipped(id: String?) {}
            })
            .fitSystemWindows(true)
            .build()
        // There is no dismiss listener here, so moving on to the last overlay leaves the screen as
        // it is.
        val f4 = FancyShowCaseView.Builder(context)
            .focusOn(binding.atTimer)
            .customView(R.layout.view_tutorial, OnViewInflateListener { view ->
                val text = view.findViewById<TextView>(R.id.vtText)
                text.text = context.getString(R.string.tutorial04n)
            })
            .fitSystemWindows(true)
            .build()
        // Every onSkipped in this class is empty, so only the dismiss handler of this last overlay
        // saves the flag and fires the callback.
        val f5 = FancyShowCaseView.Builder(context)
            .customView(R.layout.view_tutorial, OnViewInflateListener { view ->
                val text = view.findViewById<TextView>(R.id.vtText)
                text.text = context.getString(R.string.tutorial05n)
            })
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String) {
                    setTutorialCompleted()
                }

                override fun onSkipped(id: String?) {}
            })
            .fitSystemWindows(true)
            .build()
        // The queue shows the overlays one at a time in the order they were added.
        mQueue = FancyShowCaseQueue()
            .add(f1)
            .add(f2)
            .add(f3)
            .add(f4)
            .add(f5)
        mQueue?.show()
    }

    /**
     * The flag is saved before the callback runs, so a listener that checks isNeedToShowTutorial
     * already gets false.
     */
    fun setTutorialCompleted() {
        binding.atGroupCountDown.visibility = View.VISIBLE
        binding.atGroupWorking.visibility = View.GONE
        setNoNeedToShowTutorial()
        onTutorialCompleted.isCompleted()
    }
}
