/*
 * Keeps the pro purchase state in the myprefs shared preferences, decides which workouts and weeks
 * are locked, and opens the paywall screens. setProEnabled and setProDisabled write the flag and
 * the product id that isProEnabled and getProductId read back. The shorter isKegelWorkoutLocked
 * overload reads isProEnabled itself. Paywall launches consult WinbackOfferManager unless
 * skipOffer is set.
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import taltelin.kegel.exercises.MoneyMorePwActivity
import taltelin.kegel.exercises.MoneyUniversalActivity
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils2

class Money {
    companion object {
        private const val KEY_PRO = "keyProEnabled"
        private const val KEY_PRODUCT = "keyProProductId"
        private const val FIRST_LOCKED_WORKOUT_ID = 23

        val skuALL = arrayOf("taltelin.mkegel.pro1", "taltelin.mkegel.pro2", "taltelin.mkegel.pro3", "taltelin.mkegel.pro5")
        /**
         * Builds 23 subscription ids from the index. Indexes 0 to 2 give sub1, sub3 and sub12.
         * Later indexes append .t(i/3+1), so index 4 gives sub3.t2. Indexes 13 and 22 force the 12
         * variant, giving sub12.t5 and sub12.t8. Indexes 14 and 20 become lt14 and lt20.
         */
        val skuSubs = Array(23) { i ->
            if (i == 14 || i == 20) "taltelin.mkegel.lt$i"
            else "taltelin.mkegel.sub" + arrayOf("1", "3", "12")[if (i == 13 || i == 22) 2 else i % 3] + if (i < 3) "" else ".t${i / 3 + 1}"
        }
        val skuSubs11 = arrayOf("taltelin.mkegel.s11:w1", "taltelin.mkegel.s11:m1", "taltelin.mkegel.s11:m3", "taltelin.mkegel.s11:m12", "taltelin.mkegel.s11:m12t")

        private fun prefs(ctx: Context) = ctx.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

        fun isProEnabled(ctx: Context): Boolean = prefs(ctx).getBoolean(KEY_PRO, false)

        fun getProductId(ctx: Context): String = prefs(ctx).getString(KEY_PRODUCT, "") ?: ""

        fun setProEnabled(ctx: Context, productId: String?) = setProEnabled(ctx, productId ?: "", null)

        /**
         * A blank base plan stores the bare product id; otherwise taltelin.mkegel.s11 with m3 is
         * stored as taltelin.mkegel.s11:m3.
         */
        fun setProEnabled(ctx: Context, productId: String, basePlanId: String?) {
            val id = if (basePlanId.isNullOrBlank()) productId else "$productId:$basePlanId"
            prefs(ctx).edit { putBoolean(KEY_PRO, true); putString(KEY_PRODUCT, id) }
            WinbackOfferManager(ctx).onPurchaseCompleted()
        }

        fun setProDisabled(ctx: Context) = prefs(ctx).edit { putBoolean(KEY_PRO, false); remove(KEY_PRODUCT) }

        fun getPaywallName(isPro: Boolean, productId: String): String = "testPwv01"

        /**
         * Only the part before ':' is tested for .pro and .lt, which give 3. The 12 and 3 checks
         * use the full id, so a base plan such as m12 or m3 counts. Anything else, including an
         * empty id, gives 0.
         */
        fun getActiveProductIdId(productId: String): Int {
            val id = productId.substringBefore(':')
            return when {
                id.contains(".pro") || id.contains(".lt") -> 3
                productId.contains("sub12") || productId.contains("m12") -> 2
                productId.contains("sub3") || productId.contains("m3") -> 1
                else -> 0
            }
        }

        fun getFirstLockedWorkoutId(): Int = FIRST_LOCKED_WORKOUT_ID

        /**
         * With pro the database is not opened. Otherwise a tcomplex row whose payed column is 1
         * locks the workout, and a missing row leaves it unlocked.
         */
        fun isKegelWorkoutLocked(ctx: Context, hasPro: Boolean, workoutId: Int): Boolean = !hasPro && PDBHelper(ctx).use {
            it.readableDatabase.rawQuery("select payed from tcomplex where _id = ?", arrayOf("$workoutId")).use { c -> c.moveToFirst() && c.getInt(0) == 1 }
        }

        fun isKegelWorkoutLocked(ctx: Context, workoutId: Int) = isKegelWorkoutLocked(ctx, isProEnabled(ctx), workoutId)

        /**
         * In integer math (23 - 1) / 7 + 1 = 4, so week 4 and every later week is locked, whatever
         * the pro state.
         */
        fun isWeekLocked(week: Int): Boolean = week >= (FIRST_LOCKED_WORKOUT_ID - 1) / 7 + 1

        fun startPaywall(activity: Activity, source: MoneySourceToBuy, detail: String? = null, skipOffer: Boolean = false) {
            if (!skipOffer && WinbackOfferManager(activity).shouldRedirectToOffer(source))
                MoneyMorePwActivity.start(activity, source.name, detail ?: "")
            else MoneyUniversalActivity.startMe(activity, source, detail ?: "")
        }

        fun startPaywallOnBoarding(activity: Activity) {
            val i = Intent(activity, MoneyUniversalActivity::class.java)
            i.putExtra("moneySourceCode", MoneySourceToBuy.OB.name)
            i.putExtra("IS_ONBOARDING", true)
            activity.startActivity(i)
            MUtils2.overrideOpen(activity)
        }

        fun startCheckPurchases(activity: Activity) = MoneyUniversalActivity.check(activity)
    }
}
