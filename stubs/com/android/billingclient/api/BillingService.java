// Stand-in for Google Play's side of billing (not served here): purchases only go through after a test's approveNextPurchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingService {
    private static final BillingService INSTANCE = new BillingService();
    private boolean approveNext;
    private int orderCount;
    private final List<Purchase> unconsumed = new ArrayList<>();
    private final Map<String, String> prices = new HashMap<>();

    private BillingService() {
    }

    public static BillingService get() {
        return INSTANCE;
    }

    /** Only a test calls this: the next launchBillingFlow succeeds. */
    public synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** The store listing (the console's part, filled by the backend stand-in): a sku and its price text. */
    public synchronized void addSku(String sku, String price) {
        prices.put(sku, price);
    }

    synchronized String price(String sku) {
        return prices.get(sku);
    }

    public static String sign(String originalJson) {
        try {
            // Unlike Play, which signs purchase data with the app's RSA key, this signature is a
            // Base64 SHA-256 digest of the JSON with a fixed prefix, so only code that recomputes
            // sign accepts it.
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(("play-stand-in:" + originalJson).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void reset() {
        approveNext = false;
        orderCount = 0;
        unconsumed.clear();
    }

    /** The purchase of an approved flow (kept unconsumed), or null when the user "cancels". */
    synchronized Purchase purchase(String packageName, BillingFlowParams params) throws JSONException {
        // An approval covers one flow only: it is cleared before the purchase is built.
        if (!approveNext) return null;
        approveNext = false;
        orderCount++;
        JSONObject json = new JSONObject();
        json.put("orderId", "GPA." + orderCount);
        json.put("packageName", packageName);
        json.put("productId", params.skuDetails.getSku());
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", UUID.randomUUID().toString());
        json.put("obfuscatedAccountId", params.obfuscatedAccountId);
        json.put("obfuscatedProfileId", params.obfuscatedProfileId);
        json.put("quantity", 1);
        String original = json.toString();
        Purchase purchase = new Purchase(original, sign(original));
        unconsumed.add(purchase);
        return purchase;
    }

    synchronized boolean owns(String sku) {
        for (Purchase p : unconsumed) {
            if (p.getSku().equals(sku)) return true;
        }
        return false;
    }

    synchronized List<Purchase> unconsumed() {
        return new ArrayList<>(unconsumed);
    }

    synchronized boolean consume(String purchaseToken) {
        for (Purchase p : unconsumed) {
            if (p.getPurchaseToken().equals(purchaseToken)) return unconsumed.remove(p);
        }
        return false;
    }
}
