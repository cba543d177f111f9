/*
 * Runs the main player screen, whose layout is bound to a PlayerPresenter that also acts as its
 * view model. onCreate builds the presenter, which binds to the player service, then sets the
 * layout, starts ads for non-premium users and registers the presenter's purchase observer. The
 * presenter calls back through MainView to open settings, to react to a purchase and to show an ad
 * when play state changes. The ballerina bitmap is loaded only after the first layout pass, so the
 * root width is known. onDestroy undoes the setup: it destroys the ad view, cancels the bitmap
 * load, removes the observer and releases the presenter.
 */
package com.talratia.balletclass.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdView;
import com.talratia.balletclass.BaseActivity;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.AppPreferences;
import com.talratia.balletclass.databinding.ActivityMainBinding;
import com.talratia.balletclass.settings.SettingsActivity;
import com.talratia.balletclass.util.AdListenerAdapter;
import com.talratia.balletclass.util.AdLoader;
import com.talratia.balletclass.util.AsyncBitmapLoader;
import com.talratia.balletclass.util.ViewUtils;

public class MainActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener,
  AsyncBitmapLoader.LoadListener, PlayerPresenter.MainView {

  private ActivityMainBinding binding;
  private PlayerPresenter presenter;
  private AsyncBitmapLoader bitmapTask;
  private MenuItem unlockMenuItem;

  /**
   * Null-safe because the loader exists only after the first layout pass and is cleared again in
   * onLoadFinished.
   */
  private void cancelBitmapTask() {
    if(bitmapTask != null) {
      bitmapTask.cancel(true);
      bitmapTask = null;
    }
  }

  private void initPresenter() {
    AppPreferences preferences = app.getPreferences();
    // The presenter binds to the player service in its constructor, so its player is a NullPlayer
    // until the connection arrives.
    presenter = new PlayerPresenter(this, this, preferences, app.getTrackLibrary());

    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    binding.setViewModel(presenter);
    setSupportActionBar(binding.toolbar);
    // Bitmap loading waits for onGlobalLayout because the root width is still zero before the
    // first layout.
    binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  private void initAds() {
    // Premium users never load an ad, and the listener forwards ad load results so the presenter
    // can update its ad state.
    if(!app.getPreferences().isPremium()) {
      AdLoader.loadAd(binding.adView);
      binding.adView.setAdListener(new AdListenerAdapter(presenter));
    }
  }

  private void updateUnlockItem() {
    boolean unlocked = app.getPreferences().isPremium();
    // Relies on unlockMenuItem having been set in onCreateOptionsMenu, and is called from there
    // and from onPurchased.
    unlockMenuItem.setVisible(!unlocked);
  }

  private void destroyAdView() {
    AdView adView = binding.adView;
    adView.pause();
    adView.destroy();
  }

  @Override
  public void onLoadFinished(AsyncBitmapLoader source) {
    // Dropping the finished loader means cancelBitmapTask will not cancel it again.
    bitmapTask = null;
  }

  @Override
  public void onDismiss() {
    // Stops the player through the presenter before closing, so playback does not go on in the
    // service.
    presenter.stopPlayback();
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 10 is the one onSettingsRequested uses, so returning from settings rebuilds the
    // playlist from the changed preferences whatever the result code is.
    if (10 == requestCode) {
      presenter.restorePlayer();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initPresenter();
    initAds();
    // The same observer instance is removed in onDestroy.
    app.getPurchases().addObserver(presenter.getPurchaseObserver());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    unlockMenuItem = menu.findItem(R.id.actionUnlock);
    updateUnlockItem();
    return true;
  }

  @Override
  protected void onDestroy() {
    binding.adView.destroy();
    cancelBitmapTask();
    // The observer is removed before release(), because release() sets the presenter's view to
    // null.
    app.getPurchases().removeObserver(presenter.getPurchaseObserver());
    presenter.release();
    presenter = null;
    super.onDestroy();
  }

  @Override
  public void onGlobalLayout() {
    View decorView = binding.getRoot();
    // The listener is removed first so later layout passes do not start another load.
    ViewUtils.removeOnGlobalLayoutListener(decorView.getViewTreeObserver(), this);
    bitmapTask = new AsyncBitmapLoader(getResources(), this, binding.ballerina);
    bitmapTask.load(R.drawable.ballerina, decorView.getWidth(), 0);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    if(R.id.actionUnlock != item.getItemId()) {
      result = super.onOptionsItemSelected(item);
    } else {
      startPurchaseFlow();
      result = true;
    }
    return result;
  }

  @Override
  protected void onPause() {
    binding.adView.pause();
    presenter.onHostPause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.adView.resume();
    presenter.onHostResume();
  }

  @Override
  public void onSettingsRequested() {
    // Settings open only when showAd() returns false.
    if(!showAd()) {
      Intent intent = new Intent(this, SettingsActivity.class);
      startActivityForResult(intent, 10);
    }
  }

  @Override
  public void onPurchased() {
    // The ad view is torn down and the app components rebuilt, then the unlock item is hidden.
    destroyAdView();
    app.initComponents();
    initFields();
    updateUnlockItem();
  }

  @Override
  public void onPlayerStateChanged() {
    // Each pause or stop is a point where showAd() may show an ad.
    showAd();
  }

}
