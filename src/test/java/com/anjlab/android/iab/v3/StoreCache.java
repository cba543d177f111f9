package com.anjlab.android.iab.v3;

import android.content.Context;

/** Writes what a store's restore would leave in the billing library's cache: the product is owned. */
public final class StoreCache {

    public static void recordOwned(Context context, String productId) {
        new BillingCache(context, ".products.cache.v2_6")
                .put(productId, "{\"productId\":\"" + productId + "\",\"purchaseState\":0}", "");
    }
}
