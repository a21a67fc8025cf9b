/*
 * Wraps one shared Play Billing client for one-time in-app products. guYaInitAndConnect builds the
 * client once with the caller's purchase listener and connects. A successful setup replays owned
 * purchases through consumeGuYaAsync and fetches store prices for the activity's diamond and VIP
 * products. Each purchase is first stored as a local order row and is consumed only when
 * PURCHASED. A successful consume stores a receipt row and posts a "guya_consume_success" event.
 * Whenever the client is not ready, methods post a delayed "guya_gplay_reconnect_msg" event whose
 * delay grows with each attempt.
 */
package com.calribex.guya.chat.pay;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.calribex.guya.chat.R;
import com.calribex.guya.chat.commion.Constant;
import com.calribex.guya.chat.room.db.RoomDB;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.chat.vm.ProductInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GuYaGooglePayUtil {

    /**
     * Built once by guYaInitAndConnect; destroy clears it only while it is ready, so a later init
     * then builds a new client.
     */
    public BillingClient mGpayClient;
    /**
     * Set on every guYaInitAndConnect call; queryGuYaSkuDetailsAsync reads and writes its product
     * info, so it must be set before that call.
     */
    public BaseActivity baseActivity;

    /**
     * Backoff counter: rises by 2 per reconnect post and is reset to 0 after a successful setup.
     */
    public int conntCount = 0;


    public final void startGuYaConnection() {
        // A null client also counts as not ready and would reach startConnection, so
        // guYaInitAndConnect must have built it first.
        if (clientReady()) return;
        mGpayClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only OK continues: owned purchases are replayed before prices are fetched, and
                // other codes schedule nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    conntCount = 0;
                    queryGuYaPurchases();
                    queryGuYaSkuDetailsAsync();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                postGuYaReconnectMsg();
            }
        });
    }

    /**
     * Synchronized so concurrent callers cannot both build a client; the listener binds only on
     * the first build, while baseActivity is replaced on every call.
     */
    public synchronized void guYaInitAndConnect(Activity activity, PurchasesUpdatedListener purchasesUpdatedListener) {
        if (mGpayClient == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(activity);
            builder.setListener(purchasesUpdatedListener);
            // Play Billing requires pending purchases to be enabled before build().
            builder.enablePendingPurchases();
            mGpayClient = builder.build();
        }
        // activity must be a BaseActivity, or this cast throws ClassCastException.
        baseActivity = (BaseActivity) activity;
        startGuYaConnection();
    }

    public final void postGuYaReconnectMsg() {
        // The delay uses the count before the increment: 5000 ms, then 7000, then 9000, until a
        // successful setup resets it.
        LiveEventBus.get("guya_gplay_reconnect_msg").postDelay("rect", (conntCount + 5) * 1000);
        conntCount += 2;
    }

    public boolean clientReady() {
        return mGpayClient != null && mGpayClient.isReady();
    }

    public void destroy() {
        // A client that is not ready is kept here and reused by the next guYaInitAndConnect.
        if (clientReady()) {
            mGpayClient.endConnection();
            mGpayClient = null;
        }
    }

    public static GuYaGooglePayUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Launches the purchase flow for the first SKU matching productId, with orderId as the profile
     * id and uid as the account id; the outcome arrives through the listener given to
     * guYaInitAndConnect.
     */
    public void purchaseGuYaInApp(final Activity activity, final String productId, final String orderId, final String uid) {
        if (!clientReady()) {
            ToastUtils.show(R.string.dx);
            postGuYaReconnectMsg();
            return;
        }
        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        skuDetailsParams.setSkusList(Collections.singletonList(productId));
        skuDetailsParams.setType(BillingClient.SkuType.INAPP);
        SkuDetailsParams skuDetailsParamss = skuDetailsParams.build();
        mGpayClient.querySkuDetailsAsync(skuDetailsParamss, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                // An error or an empty result ends here without launching a flow or telling the
                // user.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.size() <= 0)
                    return;
                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setObfuscatedProfileId(orderId);
                builder.setObfuscatedAccountId(uid);
                builder.setSkuDetails(list.get(0));
                BillingFlowParams billingFlowParams = builder.build();
                BillingResult debugInfo = mGpayClient.launchBillingFlow(activity, billingFlowParams);
                // ITEM_ALREADY_OWNED means an earlier purchase of this product that was not
                // consumed blocks a new one.
                if (debugInfo.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    ToastUtils.show(R.string.ex);
                }
            }
        });
    }

    public final void savePurchases(Purchase purchase) {
        // Key example: state 1 and order id A1 give "STATUS.1-A1". A purchase seen pending and
        // later purchased therefore makes two rows, while a repeat in the same state is skipped.
        String orderId = "STATUS." + purchase.getPurchaseState() + "-" + purchase.getOrderId();
        GuYaGooglePaymentOrder paymentOrder = RoomDB.getInstance(MxApplication.context).PayDao().queryGoogleOrder(orderId);
        if (paymentOrder != null) return;
        paymentOrder = new GuYaGooglePaymentOrder();
        paymentOrder.setOrderId(orderId);
        paymentOrder.setReported(0);
        paymentOrder.setContent(purchase.getOriginalJson());
        paymentOrder.setSign(purchase.getSignature());
        paymentOrder.setCreatedTime(System.currentTimeMillis());
        RoomDB.getInstance(MxApplication.context).PayDao().insertGoogleOrder(paymentOrder);
    }

    public void consumeGuYaAsync(final Purchase purchase) {
        // Saved before the readiness and state checks, so purchases that are pending or arrive
        // while the client is not ready are still recorded.
        savePurchases(purchase);
        if (!clientReady()) {
            postGuYaReconnectMsg();
            return;
        }
        // Pending purchases stay owned and return through queryGuYaPurchases after a later
        // successful setup.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
        ConsumeParams consume = consumeParams.build();
        mGpayClient.consumeAsync(consume, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull final String s) {
                // On failure the purchase stays owned and no receipt is written; the next
                // successful setup tries again.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                // Only receipt and signature are set; Room assigns orderId and tradeOrderNo stays
                // null.
                GuYaGlReceiptParams guYaGlReceiptParams = new GuYaGlReceiptParams();
                guYaGlReceiptParams.setReceipt(purchase.getOriginalJson());
                guYaGlReceiptParams.setSign(purchase.getSignature());
                RoomDB.getInstance(MxApplication.context).PayDao().insertReceipt(guYaGlReceiptParams);
                LiveEventBus.get("guya_consume_success").post("consume success");

            }
        });
    }

    public void queryGuYaPurchases() {
        if (!clientReady()) {
            postGuYaReconnectMsg();
            return;
        }
        // Synchronous query of owned INAPP purchases; each one goes through consumeGuYaAsync,
        // which saves and consumes it.
        Purchase.PurchasesResult purchasesResult = mGpayClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (purchasesResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        List<Purchase> purchases = purchasesResult.getPurchasesList();
        if (purchases != null && purchases.size() > 0) {
            for (Purchase it : purchases) {
                consumeGuYaAsync(it);
            }
        }
    }

    public final void queryGuYaSkuDetailsAsync() {
        if (!clientReady()) {
            postGuYaReconnectMsg();
            return;
        }
        // products holds the same item objects as productInfo, so setting localPrice below updates
        // productInfo itself; diamond and VIP items share one query.
        final ProductInfoBean productInfo = baseActivity.getProductInfo();
        final List<String> skuList = new ArrayList<>();
        final List<GuYaProductInfo> products = new ArrayList<>(200);
        products.addAll(productInfo.getDiamonds());
        products.addAll(productInfo.getVipMembers());

        for (GuYaProductInfo item : products) {
            // SKU id form is Constant.SP_NAME + "_" + productId, the same form GuYaPayProductUtils
            // uses when starting a purchase.
            skuList.add(Constant.SP_NAME + "_" + item.getProductId());
        }

        final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList);
        params.setType(BillingClient.SkuType.INAPP);
        mGpayClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || list == null) {
                    return;
                }
                // Each returned SKU is matched back by rebuilding its prefixed id; products with
                // no returned SKU keep their earlier localPrice.
                for (SkuDetails item : list) {
                    String productId = item.getSku();
                    String price = item.getPrice();
                    for (GuYaProductInfo item_ : products) {
                        if (productId.equals(Constant.SP_NAME + "_" + item_.getProductId())) {
                            item_.setLocalPrice(price);
                            break;
                        }
                    }
                }
                // Stores productInfo back with local prices set, which
                // GuYaProductInfo.getShowPrice prefers over currentPrice.
                baseActivity.putProductInfo(productInfo);
            }
        });
    }

    public static class SingletonHolder {
        public static final GuYaGooglePayUtil INSTANCE = new GuYaGooglePayUtil();
    }

    private GuYaGooglePayUtil() {

    }
}
