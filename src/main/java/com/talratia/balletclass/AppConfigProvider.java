/*
 * Supplies the ad, billing and recommended-apps settings that ComponentFactory needs, reading the
 * string values from Android resources once when constructed and returning the same values
 * afterwards.
 */
package com.talratia.balletclass;

import android.content.Context;

class AppConfigProvider implements ComponentFactory.Dependencies {
    private final String   interstitialUnitId;
    private final String   buyPremiumSku;
    private final String   licenseKey;
    private final String[] recommendedDomains;

    /**
     * Shared by every instance, and getIconResIds returns this same array, so a caller that writes
     * into it changes what every later call sees.
     */
    private final static int[] icons = {
            R.drawable.ic_recommended_app_1,
            R.drawable.ic_recommended_app_2
    };

    /**
     * Does all four resource lookups up front, so the context is only used here and is not kept.
     */
    AppConfigProvider(Context context) {
        interstitialUnitId = context.getString(R.string.interstitial_unit_id);
        buyPremiumSku = context.getString(R.string.buy_premium_sku);
        licenseKey = context.getString(R.string.license_key);
        recommendedDomains = context.getResources().getStringArray(R.array.recommended_apps_domains);
    }

    @Override
    public int[] getIconResIds() {
        return icons;
    }

    @Override
    public String[] getLinks() {
        return recommendedDomains;
    }

    @Override
    public String getLicenseKey() {
        return licenseKey;
    }

    @Override
    public String getProductId() {
        return buyPremiumSku;
    }

    @Override
    public String getAdUnitId() {
        return interstitialUnitId;
    }
}
