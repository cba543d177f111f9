/*
 * Supplies the promoted apps' store links and icon resource IDs, paired by index.
 */
package com.talratia.balletclass.dialogs;

public interface AppsProvider {
    String[] getLinks();

    int[] getIconResIds();
}
