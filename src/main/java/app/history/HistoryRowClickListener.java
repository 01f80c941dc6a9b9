/*
 * Click handler for a whole history row. It works like the arrow handler: it opens the details
 * screen for the number, then shows the interstitial if one has loaded.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;
import eldevex.free.numberlocator.AppContent.searchhistory.TrackerHistoryDetails;

public class HistoryRowClickListener implements View.OnClickListener {


    public final HistoryAdapter adapter;

    public final int position;

    public HistoryRowClickListener(HistoryAdapter historyAdapter, int position) {
        this.adapter = historyAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent i = new Intent(adapter.context, TrackerHistoryDetails.class);
        String number = adapter.items.get(this.position).replace(" ", "");
        // Spaces are stripped and only lengths 4 and 10 go on. For example, "1234 567890" becomes
        // "1234567890" and is cut to "1234", while the raw entry is passed as "original".
        if (number.length() == 4 || number.length() == 10) {
            if (number.length() == 10) {
                number = number.substring(0, 4);
            }

            i.putExtra("number", number);
            i.putExtra("original", adapter.items.get(this.position));
            adapter.context.startActivity(i);

            HistoryActivity activity = (HistoryActivity) adapter.context;
            if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
        }
    }
}
