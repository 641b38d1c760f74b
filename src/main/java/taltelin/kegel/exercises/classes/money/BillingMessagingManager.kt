/*
 * Wraps a Google Play BillingClient that is used only to show transactional in-app messages, and
 * calls back when a message reports a changed subscription. init() builds the client and starts
 * connecting. showInAppMessagesIfNeeded() shows messages at once when connected; otherwise it
 * stores the activity and callback, and the setup listener replays them after a successful
 * connection. Each deferral overwrites the stored pair, so only the latest request is kept.
 * release() ends the connection and clears all state, and a later show call then builds a fresh
 * client.
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingMessagingManager(private val context: Context) {

    companion object {
        private const val TAG = "BillingMessaging"
    }

    private var billingClient: BillingClient? = null
    /**
     * Purchase updates are ignored here because the client is only needed for in-app messages.
     */
    private val noopPurchasesListener = PurchasesUpdatedListener { _, _ -> /* no-op */ }

    /**
     * Set only by the setup and disconnect callbacks; while it is false, show requests are
     * deferred.
     */
    private var isConnected = false
    private var pendingActivity: Activity? = null
    private var pendingOnUpdated: (() -> Unit)? = null

    fun init() {
        // Repeat calls keep the existing client instead of building a second connection.
        if (billingClient != null) return

        billingClient = BillingClient.newBuilder(context)
            .setListener(noopPurchasesListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()

        startConnection()
    }

    private fun startConnection() {
        val client = billingClient ?: return
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The pending pair is read and cleared before showing so that it is replayed once.
                // The activity is checked again because it may have finished while setup was
                // running.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnected = true
                    Log.d(TAG, "BillingClient connected")
                    val activity = pendingActivity
                    val onUpdated = pendingOnUpdated
                    pendingActivity = null
                    pendingOnUpdated = null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        triggerShowMessages(activity, onUpdated)
                    }
                } else {
                    // On failure the pending activity and callback stay stored, and they are
                    // replayed only if a later connection succeeds.
                    isConnected = false
                    Log.w(TAG, "BillingClient setup failed: code=${billingResult.responseCode}, message=${billingResult.debugMessage}")
                    FALogEvent.logEventBillingMessageError(context, billingResult.responseCode)
                }
            }

            // No reconnect happens here; the next show call finds isConnected false and starts a
            // new connection.
            override fun onBillingServiceDisconnected() {
                isConnected = false
                Log.w(TAG, "BillingClient disconnected")
            }
        })
    }

    fun showInAppMessagesIfNeeded(activity: Activity, onSubscriptionUpdated: (() -> Unit)? = null) {
        // A finishing or destroyed activity is dropped before the check is logged or anything is
        // stored.
        if (activity.isFinishing || activity.isDestroyed) return

        FALogEvent.logEventBillingMessageCheck(context)

        if (billingClient == null) {
            // init() hasn't been called yet — defer until both init and connection happen
            pendingActivity = activity
            pendingOnUpdated = onSubscriptionUpdated
            init()
            return
        }

        if (!isConnected) {
            // Client exists but connection not ready yet — defer
            pendingActivity = activity
            pendingOnUpdated = onSubscriptionUpdated
            startConnection()
            return
        }

        triggerShowMessages(activity, onSubscriptionUpdated)
    }

    private fun triggerShowMessages(activity: Activity, onSubscriptionUpdated: (() -> Unit)?) {
        // Messages are limited to the transactional category, and the callback runs only for
        // SUBSCRIPTION_STATUS_UPDATED.
        val client = billingClient ?: return
        val params = InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build()
        try {
            client.showInAppMessages(activity, params) { inAppMessageResult ->
                when (inAppMessageResult.responseCode) {
                    InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED -> {
                        Log.d(TAG, "In-app message: no action needed")
                        FALogEvent.logEventBillingMessageNoAction(context)
                    }
                    InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED -> {
                        Log.d(TAG, "In-app message: subscription status updated")
                        FALogEvent.logEventBillingMessageUpdated(context)
                        onSubscriptionUpdated?.invoke()
                    }
                    else -> {
                        Log.w(TAG, "In-app message: unknown code=${inAppMessageResult.responseCode}")
                    }
                }
            }
        } catch (t: Throwable) {
            // A throw is reported to analytics with -1 in place of a billing response code.
            Log.e(TAG, "showInAppMessages threw", t)
            FALogEvent.logEventBillingMessageError(context, -1)
        }
    }

    /**
     * Pending state is cleared first, so a setup callback that arrives later has nothing to
     * replay; endConnection failures are only logged.
     */
    fun release() {
        pendingActivity = null
        pendingOnUpdated = null
        isConnected = false
        try {
            billingClient?.endConnection()
        } catch (t: Throwable) {
            Log.w(TAG, "endConnection threw", t)
        }
        billingClient = null
    }
}
