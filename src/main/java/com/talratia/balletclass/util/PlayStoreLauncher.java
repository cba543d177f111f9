/*
 * Opens Play Store app or search pages, preferring the market scheme and falling back to a web URL
 * when no app handles it.
 */
package com.talratia.balletclass.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PlayStoreLauncher {

  public static void openAppPage(Context packageContext, String appPackageName) {
    // Null arguments make the call a silent no-op.
    if (packageContext == null || appPackageName == null) {
      return;
    }
    String marketUrl, httpUrl;
    try {
      marketUrl = String.format("market://details?id=%s", appPackageName);
      startViewIntent(packageContext, marketUrl);
    } catch (ActivityNotFoundException anfe) {
      httpUrl = String.format("https://play.google.com/store/apps/details?id=%s", appPackageName);
      startViewIntent(packageContext, httpUrl);
    }
  }

  public static void openSearchPage(Context packageContext, String query) {
    if (packageContext == null || query == null) {
      return;
    }
    String marketUrl, httpUrl;
    try {
      // The query is URL-encoded, so spaces and symbols survive; package names are inserted as
      // given.
      marketUrl = String.format("market://search?q=%s", Uri.encode(query));
      startViewIntent(packageContext, marketUrl);
    } catch (ActivityNotFoundException anfe) {
      httpUrl = String.format("http://play.google.com/store/search?q=%s", Uri.encode(query));
      startViewIntent(packageContext, httpUrl);
    }
  }

  private static void startViewIntent(Context packageContext, String url) {
    packageContext.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse(url))
    );
  }
}
