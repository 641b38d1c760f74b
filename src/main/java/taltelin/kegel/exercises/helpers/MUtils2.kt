/*
 * Collects UI helpers for an Android app: animated and formatted text, window-inset margins and
 * padding, system-bar colors, activity transitions, link launching, click debouncing and repeating
 * view animations. State that must survive between calls is stored on the views as tags (the
 * running count animator, the last count and the pulse animator) or inside a per-listener object,
 * so the matching cancel or stop helper must be called on the same view. Many helpers are Kotlin
 * extensions, and most of the plain functions at the end forward to them under distinct JVM names.
 * Both link helpers resolve the intent first and show a toast through MUtils when it cannot be
 * opened.
 */
package taltelin.kegel.exercises.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.R

object MUtils2 {
    /**
     * Chooses which side of the view the inset helpers write to: the top for status-bar style
     * insets, the bottom for navigation-bar style insets.
     */
    enum class InsetEdge { TOP, BOTTOM }

    private fun startViewIntent(context: Context, link: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK because there is no
            // task to join.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Returns false when no app can handle the link or the lookup throws, so openMarketOrWeb
        // can try its next link.
        runCatching { intent.resolveActivity(context.packageManager) }.getOrNull() ?: return false
        return runCatching { context.startActivity(intent); true }.getOrElse { false }
    }

    /**
     * Animates the integer from the last value this view was given up to `to`, rendering each
     * frame through builder. Because the stored value is the previous target and not the number on
     * screen, an interrupted count restarts from where the earlier call was heading. For example,
     * a view last set to 3 that is asked for 10 renders 3, 4 … 10 over 320 ms.
     */
    fun animateCountInt(textView: TextView, to: Int, animate: Boolean = true, durationMs: Long = 320L, builder: (Int) -> CharSequence) {
        (textView.getTag(R.id.tag_count_animator) as? ValueAnimator)?.cancel()
        // last shown value is kept on the view so the next call can animate from it
        val from = textView.getTag(R.id.tag_count_value) as? Int
        // The target is stored before any early return, so even an instant update becomes the
        // start point of the next animated call.
        textView.setTag(R.id.tag_count_value, to)
        // The first call on a view, animate = false, or an unchanged value all just show the final
        // text.
        if (!animate || from == null || from == to) {
            textView.text = builder(to)
            return
        }
        val animator = ValueAnimator.ofInt(from, to).apply {
            duration = durationMs
            addUpdateListener { textView.text = builder(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Writing the final text again guarantees the exact target is shown even if
                    // the last frame was skipped or the animator was cancelled.
                    textView.text = builder(to)
                    // Clears the tag only if it still points at this animator, so an old animator
                    // ending cannot remove a newer one.
                    if (textView.getTag(R.id.tag_count_animator) == animation) textView.setTag(R.id.tag_count_animator, null)
                }
            })
        }
        textView.setTag(R.id.tag_count_animator, animator)
        animator.start()
    }

    fun animateNumberTick(textView: TextView, text: String) {
        textView.text = text
        // Cancelling first stops an earlier pop that is still running, so each tick restarts from
        // the full 1.18 scale.
        textView.animate().cancel()
        textView.scaleX = 1.18f
        textView.scaleY = 1.18f
        textView.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
    }

    fun animateTextChange(textView: TextView, text: String) {
        // A view that is still empty gets its first text without a fade.
        if (textView.length() == 0) {
            textView.text = text
            return
        }
        if (textView.text.toString() == text) return
        // The fade only hides the old text: the new text is set when the 200 ms fade-out ends, and
        // the view appears again at full opacity with no fade-in.
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 200
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    textView.alpha = 1f
                    textView.text = text
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        textView.startAnimation(fadeOut)
    }
    /**
     * Sets the chosen margin to the bar inset plus `extra` converted from dp with the system
     * density, replacing any margin from the layout. For example, a 24 px status bar with extra =
     * 8 at density 2 gives a top margin of 40 px.
     */
    fun View.applyInsetMargin(edge: InsetEdge, extra: Int = 0, types: Int = WindowInsetsCompat.Type.systemBars()) {
        // Fails at call time with IllegalArgumentException if the parent's layout params have no
        // margins, before a listener is installed.
        require(layoutParams is ViewGroup.MarginLayoutParams) { "View must have ViewGroup.MarginLayoutParams" }
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val px = insets.getInsets(types).let { i -> (if (edge == InsetEdge.TOP) i.top else i.bottom) + extra.dp }
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply { if (edge == InsetEdge.TOP) topMargin = px else bottomMargin = px }.also(v::setLayoutParams)
            // Returning the insets unconsumed lets child views receive them too.
            insets
        }
    }

    /**
     * Works like applyInsetMargin but writes padding, and updatePadding leaves the other three
     * sides as they are.
     */
    fun View.applyInsetPadding(edge: InsetEdge, extraDp: Int = 0, types: Int = WindowInsetsCompat.Type.systemBars()) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val px = insets.getInsets(types).let { i -> (if (edge == InsetEdge.TOP) i.top else i.bottom) + extraDp.dp }
            if (edge == InsetEdge.TOP) v.updatePadding(top = px) else v.updatePadding(bottom = px)
            insets
        }
    }

    /**
     * Stops count animations and drops their tags but keeps the stored value, so the next
     * animateCountInt still counts from the last target. A cancelled animator's end listener still
     * writes its target text.
     */
    fun cancelCountInt(vararg textViews: TextView) {
        textViews.forEach {
            (it.getTag(R.id.tag_count_animator) as? ValueAnimator)?.cancel()
            it.setTag(R.id.tag_count_animator, null)
        }
    }
    /**
     * Uses the system density rather than a context's resources and truncates, so 3 dp at density
     * 1.5 gives 4 px.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun flashTextIn(textView: TextView, newText: CharSequence) {
        // Read before the text changes, so the dim-and-restore flash happens only when text is
        // being replaced, not when it first appears.
        val hadText = textView.text?.isNotEmpty() == true
        // Compares plain strings, so a call that differs only in spans is ignored.
        if (textView.text?.toString() == newText.toString()) return
        textView.text = newText
        if (hadText) {
            textView.animate().cancel()
            textView.alpha = 0.4f
            textView.animate().alpha(1f).setDuration(180L).start()
        }
    }

    /**
     * Exceptions from parsing or starting the activity are caught and shown as the same toast as
     * when no browser is found.
     */
    fun followLink(activity: Activity, link: String) = try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        else MUtils.toast(activity, activity.getString(R.string.browserIntentError))
    } catch (e: Exception) {
        MUtils.toast(activity, activity.getString(R.string.browserIntentError))
    }

    val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Gives at most one decimal with a dot separator on every device locale; zero or below gives
     * "0", 3.0 gives "3", and 2.25 gives "2.2" because DecimalFormat rounds half-even.
     */
    fun getFloatValue(value: Float): String = if (value <= 0) "0" else
        DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(value)

    fun getHtml(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    fun getSecondsWrite(context: Context, sec: Float) = getFloatValue(sec) + " " + context.getString(R.string.sec)

    /**
     * Formats seconds as mm:ss, e.g. 125 gives "02:05"; with withoutMin, values up to 60 are bare
     * numbers, so 45 gives "45" and 60 gives "60".
     */
    fun getTimeWrite(seconds: Int, withoutMin: Boolean = false): String = when {
        seconds == 0 -> "00:00"
        withoutMin && seconds <= 60 -> seconds.toString()
        else -> String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * For example, 45 gives "45 " plus the short seconds label, 120 gives "2 " plus the short
     * minutes label, and 125 gives both parts, 2 and 5.
     */
    fun getTimeWriteNamedShort(context: Context, seconds: Int): String = when {
        seconds < 60 -> "$seconds ${context.getString(R.string.secShort)}"
        seconds % 60 == 0 -> "${seconds / 60} ${context.getString(R.string.minShort)}"
        else -> "${seconds / 60} ${context.getString(R.string.minShort)} ${seconds % 60} ${context.getString(R.string.secShort)}"
    }

    /**
     * A missing connectivity service, no active network or no capabilities each return false.
     * Otherwise the answer depends only on the transport type, not on whether the network reaches
     * the internet.
     */
    fun isInternetConnected(context: Context): Boolean {
        val activeNetwork = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false)
            .run { getNetworkCapabilities(activeNetwork ?: return false) ?: return false }
        return activeNetwork.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        }
    }

    fun AppCompatActivity.makeSystemBarsSameColor(color: Int, darkIcons: Boolean = true) {
        // The window then draws behind the bars, so views near the edges need applyInsetMargin or
        // applyInsetPadding to stay clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = color
        window.navigationBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // A light appearance means dark icons, which is why darkIcons maps straight to these
            // flags.
            isAppearanceLightStatusBars = darkIcons
            isAppearanceLightNavigationBars = darkIcons
        }
    }

    /**
     * The web link is tried only if the market link cannot be opened, and the toast appears only
     * when both fail.
     */
    fun openMarketOrWeb(context: Context, marketLink: String, webLink: String) =
        if (startViewIntent(context, marketLink) || startViewIntent(context, webLink)) Unit
        else MUtils.toast(context, context.getString(R.string.browserIntentError))

    /**
     * From API 34 the close transition is registered on the activity with
     * overrideActivityTransition; older versions use overridePendingTransition.
     */
    fun Activity.overrideClose() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.from_left_new, R.anim.right_out_new)
    else @Suppress("DEPRECATION") overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)

    @Suppress("unused")
    fun Activity.overrideCloseLeft() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.from_right_new, R.anim.left_out_new)
    else @Suppress("DEPRECATION") overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)

    fun Activity.overrideOpen() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.from_right_new, R.anim.left_out_new)
    else @Suppress("DEPRECATION") overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)

    /**
     * Each listener keeps its own last-accepted time on the monotonic elapsedRealtime clock.
     * Ignored clicks do not reset it, so with 500 ms, clicks at t, t+300 and t+600 run the action
     * only at t and t+600.
     */
    fun View.setOnSingleClickListener(intervalMs: Long = 500L, action: (View) -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val current = SystemClock.elapsedRealtime()

                // ignore clicks that come faster than the interval
                if (current - lastClickTime < intervalMs) {
                    return
                }
                lastClickTime = current
                action.invoke(v)
            }
        })
    }

    /**
     * The TextAppearanceSpan is built from the style resource i1 and covers the whole string.
     */
    fun setSpan(context: Context, v1: String, i1: Int): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            append(v1)
            setSpan(TextAppearanceSpan(context, i1), 0, length, 0)
        }

    fun setSpan(
        context: Context,
        v1: String,
        i1: Int,
        v2: String,
        i2: Int
    ): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            append(v1)
            setSpan(TextAppearanceSpan(context, i1), 0, length, 0)
            // The boundary where v2 begins, so "12" followed by " min" gets spans over [0,2) and
            // [2,6).
            val mid = length
            append(v2)
            setSpan(TextAppearanceSpan(context, i2), mid, length, 0)
        }

    fun setStrikeOutSpan(mystring: String): SpannableString =
        SpannableString(mystring).apply {
            setSpan(StrikethroughSpan(), 0, mystring.length, 0)
        }

    fun setUnderlineSpan(mystring: String): SpannableString =
        SpannableString(mystring).apply {
            setSpan(UnderlineSpan(), 0, mystring.length, 0)
        }

    /**
     * Installs the shine drawable as the view's foreground and starts a new sweep every `interval`
     * until the job or scope is cancelled. Because start() does not wait, sweeps begin interval ms
     * apart, and a sweep already running when the job is cancelled still finishes.
     */
    fun View.startAutoShine(
        interval: Long = 4000L,
        duration: Long = 1100L,
        scope: CoroutineScope
    ): Job {
        // Throws if the drawable resource cannot be loaded.
        val shine = ContextCompat.getDrawable(context, R.drawable.button_blink)!!.also { foreground = it }
        return scope.launch {
            while (isActive) {
                // sweep a half-width shine drawable across the view from left to right
                ObjectAnimator.ofFloat(0f, 1f).apply {
                    this.duration = duration
                    addUpdateListener {
                        val v = it.animatedValue as Float
                        val w = (width * 0.5f).toInt()
                        // The shine moves from just off the left edge to just off the right. With
                        // width 200, w is 100, so v = 0 gives l = -100 and v = 1 gives l = 200.
                        val l = ((width + w) * v - w).toInt()
                        shine.setBounds(l, 0, l + w, height)
                        invalidate()
                    }
                }.start()
                delay(interval)
            }
        }
    }

    fun View.startPulseAnimation(scale: Float = 1.05f, duration: Long = 1200L) {
        // Stopping first means only one pulse animator runs per view.
        stopPulseAnimation()
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f)
        ).apply {
            this.duration = duration
            // Each cycle goes 1 → scale → 1 and restarts forever, so stopPulseAnimation is the
            // only way to end it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        anim.start()
        setTag(R.id.pulse_animator_tag, anim)
    }
    fun View.stopPulseAnimation() {
        (getTag(R.id.pulse_animator_tag) as? ValueAnimator)?.cancel()
        setTag(R.id.pulse_animator_tag, null)
    }

    /**
     * Splits on single spaces and rejoins with one space, so repeated spaces survive as empty
     * words. Each word gets a title-case first character and keeps the rest of its letters
     * unchanged.
     */
    fun String.uppercaseFirstLetters() =
        if (isEmpty()
            || !contains(' ')) this else split(' ').joinToString(" ") { word ->
            if (word.isNotEmpty()) word[0].titlecase() + word.substring(1) else word
        }

    fun View.vibrate() {
        // Below API 30 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }
    /**
     * The extension functions and the Int.dp getter compile to the same JVM signatures as these
     * one-argument forms, so JvmName gives each forwarder its own name for Java callers.
     */
    @JvmName("getDpOf") fun getDp(dp: Int) = dpToPx(dp)
    @JvmName("vibrateOf") fun vibrate(v: View) = v.vibrate()
    @JvmName("overrideOpenOf") fun overrideOpen(a: Activity) = a.overrideOpen()
    /**
     * Forwards to MExtensions.enableTransparentEdgeToEdge, not to a helper in this object.
     */
    fun enableTransparentStatusBar(a: Activity) = MExtensions.enableTransparentEdgeToEdge(a)
    @JvmName("overrideCloseOf") fun overrideClose(a: Activity) = a.overrideClose()
    @JvmName("overrideCloseLeftOf") fun overrideCloseLeft(a: Activity) = a.overrideCloseLeft()
    @JvmName("uppercaseFirstLettersOf") fun uppercaseFirstLetters(s: String) = s.uppercaseFirstLetters()
    @JvmName("stopPulseAnimationOf") fun stopPulseAnimation(v: View) = v.stopPulseAnimation()
    @JvmName("setOnSingleClickListenerOf") fun setOnSingleClickListener(v: View, intervalMs: Long = 500L, action: (View) -> Unit) = v.setOnSingleClickListener(intervalMs, action)
    @JvmName("makeSystemBarsSameColorOf") fun makeSystemBarsSameColor(a: AppCompatActivity, color: Int, darkIcons: Boolean = true) = a.makeSystemBarsSameColor(color, darkIcons)
    @JvmName("applyInsetMarginOf") fun applyInsetMargin(v: View, edge: InsetEdge, extra: Int = 0, types: Int = WindowInsetsCompat.Type.systemBars()) = v.applyInsetMargin(edge, extra, types)
    @JvmName("applyInsetPaddingOf") fun applyInsetPadding(v: View, edge: InsetEdge, extraDp: Int = 0, types: Int = WindowInsetsCompat.Type.systemBars()) = v.applyInsetPadding(edge, extraDp, types)
}
