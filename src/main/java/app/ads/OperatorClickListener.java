/*
 * Handles a tap on one operator row: it starts DetailActivity with the row's index as the
 * "position" extra, then shows the hosting SimaActivity's interstitial ad if one is ready.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import eldevex.free.numberlocator.AppContent.DetailActivity;
import eldevex.free.numberlocator.AppContent.SimaActivity;
import ads.core.InterstitialAd;

public class OperatorClickListener implements View.OnClickListener {

    /**
     * Adapter object
     */
    public final OperatorAdapter adapter;

    /**
     * Position
     */
    public final int position;

    /**
     * Constructor
     *
     * @param adapter  Adapter
     * @param position Position
     */
    public OperatorClickListener(final OperatorAdapter adapter,
                                       final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {

        final Intent intent = new Intent(this.adapter.activity, DetailActivity.class);

        intent.putExtra("position", this.position);

        this.adapter.activity.startActivity(intent);

        // The cast requires the adapter's activity to be a SimaActivity; any other activity throws
        // ClassCastException here, after the detail screen has already been started.
        SimaActivity simaActivity =
                (SimaActivity) this.adapter.activity;

        InterstitialAd interstitialAd = simaActivity.interstitialAd;
        // show() runs only when the ad exists and isLoaded() reports true.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            simaActivity.interstitialAd.show();
        }
    }
}
