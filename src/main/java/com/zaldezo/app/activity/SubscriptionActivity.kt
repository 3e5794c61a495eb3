/*
 * Runs the subscription purchase screen on Google Play Billing. onCreate builds the views and
 * starts the billing connection; once connected, it queries four subscription products and shows
 * them in a list. Tapping start launches the billing flow for the selected row. Purchase results
 * come back through the purchases-updated listener, which acknowledges new purchases.
 * Acknowledgement then re-queries owned subscriptions, stores the VIP flags and closes the screen.
 * A progress dialog is shown when a purchase arrives and dismissed on each path that ends the
 * flow.
 */
package com.zaldezo.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.zaldezo.app.App
import com.zaldezo.app.R
import com.zaldezo.app.adapter.VipListAdapter
import com.zaldezo.app.adapter.VipListAdapterOld
import com.zaldezo.app.databinding.SubscriptionLayoutBinding
import com.zaldezo.app.utils.SharePreUtils
import com.zaldezo.app.utils.ToastUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: SubscriptionLayoutBinding
    /**
     * Built and connected in connection(); every query, purchase launch and acknowledgement below
     * goes through this one client, so none of them may run before onCreate has called
     * connection().
     */
    private lateinit var billingClient: BillingClient
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener

    //商品适配器
    private lateinit var vipListAdapter: VipListAdapter
    /**
     * Set up in initView but never bound to the list here; only its click handler is wired.
     */
    private lateinit var vipListAdapterOld: VipListAdapterOld
    /**
     * Set to true when the product query returns response code -2, in which case no product list
     * is shown.
     */
    private var isOld: Boolean = false

    /**
     * The four subscription ids all contain "all_features", which is the substring queryPurchases
     * checks before granting VIP.
     */
    companion object {
        //订阅
        const val IN_APP_SUBSCRIPTION_MONTHLY = "zaldezo.v1.monthly.all_features" //包月
        const val IN_APP_SUBSCRIPTION_YEARLY = "zaldezo.v1.yearly.all_features" //包年
        const val IN_APP_SUBSCRIPTION_WEEKLY = "zaldezo.v1.weekly.all_features" //包周
        const val IN_APP_SUBSCRIPTION_HALF_YEAR = "zaldezo.v1.half_year.all_features" //半年
        const val IN_APP_PERMANENT = "permanent_features" //终身
        const val ACTION_RESTORE = 1
        const val ACTION_SUBSCRIBE_WEEKLY = 2
        const val ACTION_SUBSCRIBE_MONTHLY = 3
        const val ACTION_SUBSCRIBE_HALF_YEAR = 4
        const val ACTION_SUBSCRIBE_YEARLY = 5
        const val ACTION_IN_APP_PERMANENT = 6
    }

    /**
     * Binding must be inflated before initView, which wires its views. The adapters must exist
     * before connection(), whose product callback fills vipListAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubscriptionLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        connection()
    }

    private fun initView() {
        vipListAdapter = VipListAdapter(this)
        vipListAdapterOld = VipListAdapterOld(this)
        binding.ibBack.setOnClickListener(this)
        binding.tvUse.setOnClickListener(this)
        binding.tvSub.setOnClickListener(this)
        binding.tvPrivate.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)

        // The selected row index is what pay() later reads to pick the product to buy.
        vipListAdapter.setOnItemClickListener {
            vipListAdapter.pos = it
        }
        vipListAdapterOld.setOnItemClickListener {
            vipListAdapterOld.pos = it
        }
    }

    private fun connection() {
        // Purchases are handled only when the result is OK and the list is non-null. A PURCHASED
        // entry shows the dialog and is acknowledged off the main thread. PENDING and unspecified
        // states are only logged.
        purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                Log.e("test__", "PurchasesUpdatedListener: ==== 支付结果回调 ===")
                Log.e("test__", "PurchasesUpdatedListener: billingResult.responseCode == ${billingResult.responseCode}")
                Log.e("test__", "PurchasesUpdatedListener: billingResult.debugMessage == ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.UNSPECIFIED_STATE ->
                                Log.e("test__", "PurchasesUpdatedListener: UNSPECIFIED_STATE")

                            Purchase.PurchaseState.PURCHASED -> {
                                Log.e("test__", "PurchasesUpdatedListener: PURCHASED")
                                showDialog()
                                lifecycleScope.launch(Dispatchers.Default) {
                                    handlePurchase(purchase)
                                }
                            }

                            Purchase.PurchaseState.PENDING -> //待处理
                                Log.e("test__", "PurchasesUpdatedListener: PENDING")
                        }
                    }
                }
            }

        // The builder requires enablePendingPurchases before build; purchases then may arrive in
        // the PENDING state handled above.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous. On OK the product query runs on the main dispatcher; any
        // other setup code is shown to the user as a toast through showError.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.e("test__", "连接code ==  ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        processPurchases()
                    }
                } else {
                    Log.e("test__", "获取商品列表失败 ==  ${billingResult.responseCode}")
                    showError(billingResult.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * Asks for the four subscription products in one request. The callback runs on a billing
     * thread, so all view work is posted with runOnUiThread.
     */
    suspend fun processPurchases() {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_SUBSCRIPTION_WEEKLY)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_SUBSCRIPTION_MONTHLY)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_SUBSCRIPTION_HALF_YEAR)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(IN_APP_SUBSCRIPTION_YEARLY)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult, productDetails ->
            runOnUiThread {
                LogUtils.e(
                    "test_fxr",
                    billingResult.responseCode.toString() + "," + billingResult.debugMessage + "-收到商品：" + productDetails.size
                )
                for (detail in productDetails) {
                    LogUtils.e("test_fxr", "---$detail")
                }
                // Any code other than -2, including other failures, still binds the adapter and
                // adds whatever details arrived, which may be an empty list.
                if (billingResult.responseCode == -2) {
                    isOld = true
                } else {
                    binding.rvMain.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    binding.rvMain.adapter = vipListAdapter
                    vipListAdapter.addAll(productDetails)
                }
            }
        }
    }

    private fun pay() {
        // Guards against an unset or stale selection: with 4 products, pos 3 proceeds and pos 4
        // does nothing.
        if (::vipListAdapter.isInitialized && vipListAdapter.allData.size > vipListAdapter.pos) {
            val productDetails = vipListAdapter.allData[vipListAdapter.pos]
            // Uses the first subscription offer's token. With no offers this is null, and the
            // check below returns without launching.
            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            if (TextUtils.isEmpty(productDetails.productId) || TextUtils.isEmpty(offerToken)) return
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken.toString())
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // launchBillingFlow only reports whether the flow could start. The purchase outcome
            // arrives later in purchasesUpdatedListener.
            val responseCode = billingClient.launchBillingFlow(this, billingFlowParams).responseCode
            if (responseCode != BillingClient.BillingResponseCode.OK)
                showError(responseCode)
        }
    }

    //确认过账单
    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { billingResult ->
        Log.e("test__", "购买回调onAcknowledgePurchaseResponse responseCode==> ${billingResult.responseCode}  debugMessage==>" + billingResult.debugMessage)
        // After a successful acknowledgement, queryPurchases re-reads owned subscriptions, sets
        // the VIP flags and closes the screen. A failed one only removes the progress dialog.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            queryPurchases()
        else
            dismissDialog()
    }

    /**
     * A null purchase or one not in PURCHASED state ends the flow by dismissing the dialog. An
     * unacknowledged purchase is acknowledged, and the rest of the flow continues in
     * acknowledgePurchaseResponseListener. An already acknowledged purchase returns without
     * further action.
     */
    suspend fun handlePurchase(purchase: Purchase?) {
        if (purchase == null) {
            dismissDialog()
            return
        }
        Log.e("test__", "是否确认过账单-》》 ${purchase.isAcknowledged}------${purchase.originalJson}")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // acknowledgePurchase itself returns at once; its result comes through the
                // listener, not from this block.
                withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams.build(),
                        acknowledgePurchaseResponseListener
                    )
                }
            }
        } else dismissDialog()
    }

    /**
     * Lists owned subscriptions. For each acknowledged, purchased entry, any product id containing
     * "all_features" sets both the subscription and VIP flags. Purchased but unacknowledged
     * entries are sent back through handlePurchase.
     */
    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            Log.e("test__", "查询订阅会员----：${billingResult.responseCode}")
            Log.e("test__", "查询订阅----：${billingResult.debugMessage}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        Log.e("test__", " 购买成功" + purchase.originalJson)
                        if (purchase.isAcknowledged) {
                            // A purchase can hold several product ids; one match is enough to set
                            // the flags, and repeated matches just set them again.
                            for (skus in purchase.skus) {
                                //拿到gp的返回数据后，本地判断订阅的是否正确
                                if (skus.contains("all_features")) {
                                    SharePreUtils.setSubVip(true)
                                    SharePreUtils.setIsVip(true)
                                    Log.e("test__", "是订阅会员")
                                }
                            }
                        } else lifecycleScope.launch(Dispatchers.Default) {
                            handlePurchase(purchase)
                        }
                    }
                }
            }
            // Runs whatever the query's response code was, so the screen closes even when no VIP
            // flag was set.
            if (!isDestroyed)
                finish()
            dismissDialog()
        }
    }

    /**
     * Back closes the screen. Sub opens the subscription explanation page. Use and private open
     * web pages from string resources. Start begins the purchase.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_back -> finish()
            R.id.tv_sub -> startActivity(Intent(this, SubscribeIllustrateActivity::class.java))
            R.id.tv_use -> WebLoadActivity.startActivity(App.getInstance(), App.getInstance().getString(R.string.terms_for_usage))
            R.id.tv_private -> WebLoadActivity.startActivity(App.getInstance(), App.getInstance().getString(R.string.private_pro))
            R.id.tv_start -> pay()
        }
    }

    /**
     * Maps billing response codes from -3 to 8 to their own messages. Any other value, including
     * 0, falls back to the unknown error text.
     */
    private fun showError(errorCode: Int) {
        val string = when (errorCode) {
            -3 -> getString(R.string.label_purchase_error_f3)
            -2 -> getString(R.string.label_purchase_error_f2)
            -1 -> getString(R.string.label_purchase_error_f1)
            1 -> getString(R.string.label_purchase_error_1)
            2 -> getString(R.string.label_purchase_error_2)
            3 -> getString(R.string.label_purchase_error_3)
            4 -> getString(R.string.label_purchase_error_4)
            5 -> getString(R.string.label_purchase_error_5)
            6 -> getString(R.string.label_purchase_error_6)
            7 -> getString(R.string.label_purchase_error_7)
            8 -> getString(R.string.label_purchase_error_8)
            else -> getString(R.string.unknown_error)
        }
        ToastUtils.toast(string)
    }

}
