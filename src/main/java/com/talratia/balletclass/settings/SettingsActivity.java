/*
 * Builds the settings screen. onCreate creates the presenter, binds it to the layout, sets up the
 * toolbar, fills the track list through an adapter that uses the presenter as its row callbacks,
 * and registers the presenter's purchase observer. The presenter calls back through
 * onPurchaseRequested and onPurchased, which start the purchase flow or unlock the rows. onDestroy
 * undoes the registration and releases the presenter.
 */
package com.talratia.balletclass.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.talratia.balletclass.BaseActivity;
import com.talratia.balletclass.R;
import com.talratia.balletclass.data.Track;
import com.talratia.balletclass.databinding.ActivitySettingsBinding;

/**
 * Lets the user set repeat counts per track. Leaving the screen is blocked until verifySelection
 * accepts the selection.
 */
public class SettingsActivity extends BaseActivity
        implements SettingsPresenter.SettingsListener {
    private SettingsPresenter presenter;
    private TrackListAdapter adapter;
    private ActivitySettingsBinding binding;

    /**
     * Must run first, because it creates the binding whose toolbar and list the later setup steps
     * use.
     */
    private void setupPresenter() {
        presenter = new SettingsPresenter(this, this,
                app.getPreferences(), app.getTrackLibrary());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setViewModel(presenter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Gives the adapter the stored premium flag, so the locked rows are right before any purchase
     * event arrives.
     */
    private void setupList() {
        Track[] tracks = loadTracks();
        adapter = new TrackListAdapter(this, presenter, tracks);
        boolean premium = app.getPreferences().isPremium();
        adapter.setPurchased(premium);
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);
    }

    private Track[] loadTracks() {
        return app.getTrackLibrary().getTracks();
    }

    @Override
    public void onBackPressed() {
        // When the presenter rejects the selection, it has already shown its dialog and the screen
        // stays open.
        if(presenter.verifySelection()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPresenter();
        setupToolbar();
        setupList();
        app.getPurchases().addObserver(presenter.getPurchaseObserver());
    }

    @Override
    protected void onDestroy() {
        // Unregisters while presenter is still set, because getPurchaseObserver needs it.
        app.getPurchases().removeObserver(presenter.getPurchaseObserver());
        adapter = null;

        presenter.release();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar Up button goes through the same selection check as Back.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onPurchaseRequested() {
        startPurchaseFlow();
    }

    @Override
    public void onPurchased() {
        // Redraws the rows unlocked; setPurchased ignores a repeat of the same value.
        adapter.setPurchased(true);
    }
}
