/*
 * Click handler for a history row's arrow. It opens the details screen for the stored number, then
 * shows the activity's interstitial ad if one has loaded.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;
import eldevex.free.numberlocator.AppContent.searchhistory.TrackerHistoryDetails;

public class HistoryArrowClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;

    public final int position;


    public HistoryArrowClickListener(HistoryAdapter historyAdapter, int position) {

        this.adapter = historyAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {


        Intent i = new Intent(adapter.context, TrackerHistoryDetails.class);
        String number = adapter.items.get(this.position).replace(" ", "");
        // Only numbers of 4 or 10 digits, after spaces are removed, are opened. A 10-digit number
        // is cut to its first four digits, so "0301 234567" becomes "0301", while the raw entry
        // goes as "original". Other lengths do nothing.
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
