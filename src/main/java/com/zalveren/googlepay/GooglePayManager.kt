/*
 * Wraps a BillingClient for one FragmentActivity and routes every billing result to a
 * GoogleListener. The public operations are product lookup, launching the purchase flow,
 * consuming, acknowledging and listing owned purchases. Each is wrapped as a Runnable and passed
 * through executeServiceRequest. That gate runs the Runnable at once when connected; otherwise it
 * first starts a connection and runs the Runnable only if setup succeeds. The mIsServiceConnected
 * flag is shared between the connection listener and that gate. The activity's ON_DESTROY event
 * ends the connection and drops the listener, after which no further results are reported.
 */
package com.zalveren.googlepay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.lang.ref.WeakReference

/**
 * 用于在Activity中使用
 */
class GooglePayManager(activity: FragmentActivity, private var mGoogleListener: GoogleListener?) :
    PurchasesUpdatedListener {

    /**
     * Built in initBillingClient during construction; every request method and destroy assume it
     * has been initialized.
     */
    lateinit var mBillingClient: BillingClient
    /**
     * Held weakly so the manager does not keep the activity alive; purchases does nothing once the
     * activity has been collected.
     */
    private val mActivityReference: WeakReference<FragmentActivity>?
    private var mIsServiceConnected = false

    init {
        mActivityReference = WeakReference(activity)
        initBillingClient()
        // destroy is private, so the activity's ON_DESTROY event is the only path that ends the
        // connection and clears the listener.
        mActivityReference.get()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event === Lifecycle.Event.ON_DESTROY) {
                    this@GooglePayManager.destroy()
                }
            }
        })
    }

    /**
     * The manager itself is registered as the PurchasesUpdatedListener, so results of
     * launchBillingFlow arrive in onPurchasesUpdated.
     */
    private fun initBillingClient() {
        mActivityReference?.get()?.apply {
            val builder = BillingClient.newBuilder(this)
            builder.enablePendingPurchases()
            builder.setListener(this@GooglePayManager)
            mBillingClient = builder.build()
        }
    }

    /**
     * Each purchase in a successful update is forwarded separately; any non-OK code, including
     * user cancellation, or an OK with a null list, goes to onError with the same result.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                mGoogleListener?.onPurchasesUpdated(purchase)
            }
        } else {
            mGoogleListener?.onError(billingResult)
        }
    }

    /**
     * Runs only from inside a request Runnable; on success with a null detail list no callback
     * fires at all.
     */
    private fun query(skus: List<String>, @BillingClient.SkuType skuType: String) {
        val build = SkuDetailsParams.newBuilder().apply {
            this.setSkusList(skus)
            this.setType(skuType)
        }.build()
        mBillingClient.querySkuDetailsAsync(build) { billingResult, skuDetails ->
            if (billingResult!!.responseCode != BillingClient.BillingResponseCode.OK) {
                mGoogleListener?.onError(
                    billingResult = billingResult
                )
            } else {
                skuDetails?.let { mGoogleListener?.onQuerySuccess(it) }
            }
        }

    }

    /**
     * @param skuList 商品ID列表
     * @param type：inapp为一次性商品 subs:订阅商品
     */
    @JvmOverloads
    fun queryList(skuList: List<String>, @BillingClient.SkuType type: String = SkuType.INAPP) {
        // If connection setup fails, the query is dropped and only onError fires.
        executeServiceRequest(object : Runnable {
            override fun run() {
                query(skuList, type)
            }
        })
    }


    /**
     * The outcome of the purchase screen comes back through onPurchasesUpdated, not through this
     * method.
     */
    fun purchases(skuDetails: SkuDetails) {
        mActivityReference?.get()?.apply {
            executeServiceRequest(object : Runnable {
                override fun run() {
                    val build = BillingFlowParams.newBuilder().apply {
                        this.setSkuDetails(skuDetails)
                    }.build()
                    mBillingClient.launchBillingFlow(this@apply, build)
                }
            })
        }
    }

    /**
     * Only purchases in the PURCHASED state are consumed; pending ones are skipped without any
     * callback.
     */
    fun consume(purchase: Purchase) {
        executeServiceRequest(object : Runnable {
            override fun run() {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val build = ConsumeParams.newBuilder().apply {
                        this.setPurchaseToken(purchase.purchaseToken)
                    }.build()
                    mBillingClient.consumeAsync(
                        build
                    ) { billingResult, outToken -> }
                }
            }
        })
    }

    /**
     * 确认购买
     */
    fun acknowledgePurchase(purchase: Purchase) {
        // The acknowledge outcome, success or failure, goes to acknowledgePurchaseResponseListener
        // rather than onError.
        executeServiceRequest(object : Runnable {
            override fun run() {
                val build = AcknowledgePurchaseParams.newBuilder().apply {
                    this.setPurchaseToken(purchase.purchaseToken)
                }.build()
                mBillingClient.acknowledgePurchase(
                    build
                ) { billingResult ->
                    mGoogleListener?.acknowledgePurchaseResponseListener(
                        billingResult
                    )
                }
            }
        })
    }


    @JvmOverloads
    fun queryPurchases(@BillingClient.SkuType type: String = SkuType.INAPP) {
        executeServiceRequest(object : Runnable {
            override fun run() {
                // A synchronous call returning a PurchasesResult, so the listener is called before
                // run returns.
                val purchasesResult = mBillingClient.queryPurchases(type)
                if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mGoogleListener?.onQueryPurchases(purchasesResult.purchasesList)

                } else {
                    mGoogleListener?.onError(purchasesResult.billingResult)
                }
            }
        })

    }

    /**
     * Example: the first queryList call finds the flag false and starts a connection; once setup
     * returns OK, the flag is set and the query runs. Later calls then run directly until the
     * service reports a disconnect.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        if (mIsServiceConnected) { //如果服务一直存活 直接执行
            runnable.run()
        } else { // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable)
        }
    }

    /**
     * Each call registers a new state listener; on a non-OK setup the pending request is never
     * run.
     */
    private fun startServiceConnection(executeOnSuccess: Runnable?) {
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true
                    executeOnSuccess?.run()
                } else {
                    mGoogleListener?.onError(
                        billingResult
                    )
                }
            }

            // Only resets the flag; reconnection waits for the next request through
            // executeServiceRequest.
            override fun onBillingServiceDisconnected() {
                mIsServiceConnected = false
            }
        })
    }

    /**
     * Ends the connection only if the client is ready; clearing the listener turns any later
     * callback into a no-op via the safe calls.
     */
    private fun destroy() {
        if (mBillingClient.isReady) {
            mBillingClient.endConnection()
        }
        mGoogleListener = null
    }
}
