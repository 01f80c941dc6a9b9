/*
 * RecyclerView adapter that shows each stored search number as a row. It binds two click listeners
 * per row, one on the arrow image and one on the whole row, and both carry the row's position. The
 * context must be a HistoryActivity, because those listeners cast it back to reach its
 * interstitial ad.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;
import eldevex.free.numberlocator.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> items;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public ImageView arrowImage;
        public TextView numberText;

        /**
         * Looks up the three list_row views once, so binding does not search the view hierarchy
         * again.
         */
        public HistoryViewHolder(View view) {
            super(view);
            this.numberText = view.findViewById(R.id.txtNumber);
            this.mainLayout = view.findViewById(R.id.llMain);
            this.arrowImage = view.findViewById(R.id.arrow);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;

        // Fresh listeners replace the old ones on every bind, because a recycled holder may now
        // show a different position.
        holder.arrowImage.setOnClickListener(
                new HistoryArrowClickListener(this, position)
        );
        holder.numberText.setText(this.items.get(position));
        holder.mainLayout.setOnClickListener(
                new HistoryRowClickListener(this, position)
        );
    }

    public HistoryAdapter(HistoryActivity historyActivity, ArrayList<String> items) {
        this.items = items;
        this.context = historyActivity;
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list directly, so items must not be null.
        return this.items.size();
    }
}
