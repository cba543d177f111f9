/*
 * Supplies the billing license key and the one product id purchased.
 */
package com.talratia.balletclass.billing;

public interface BillingConfig {
  String getLicenseKey();

  String getProductId();
}
