// Stand-in for the anjlab billing library: answers unpaid, nothing is ever bought.
// Only a test's own recordPurchaseForTest() makes a product purchased; the app never calls the test methods.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static final Set<String> purchased = new HashSet<>();

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
    }

    public static void recordPurchaseForTest(String productId) {
        purchased.add(productId);
    }

    public static void clearPurchasesForTest() {
        purchased.clear();
    }

    public void initialize() {
        handler.onBillingInitialized();
    }

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    /**
     * Unlike the anjlab library, which opens the Google Play purchase flow, this returns false for
     * an unrecorded product and, for a recorded one, calls onProductPurchased at once.
     */
    public boolean purchase(Activity activity, String productId) {
        if (!purchased.contains(productId)) {
            return false;
        }
        handler.onProductPurchased(productId, new TransactionDetails(productId));
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
