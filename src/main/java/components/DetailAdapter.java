/*
 * Adapter over an operator's code list. onCreateViewHolder inflates a row_detail row,
 * DetailViewHolder looks up its two TextViews once, and onBindViewHolder copies the title and code
 * of the entry at the given position into them.
 */
package components;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Operator;
import eldevex.free.numberlocator.R;

import java.util.List;

/**
 * One row_detail row per code of an operator: its title and the code.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    public final LayoutInflater inflater;

    public final List<Operator.Entry> entries;

    public DetailAdapter(Activity activity, List<Operator.Entry> entries) {
        this.inflater = LayoutInflater.from(activity);
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.entries = entries;
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves the attaching to RecyclerView.
        return new DetailViewHolder(inflater.inflate(R.layout.row_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        Operator.Entry entry = entries.get(position);
        holder.title.setText(entry.title);
        holder.code.setText(entry.code);
    }

    @Override
    public int getItemCount() {
        // An empty entries list yields no rows, so onBindViewHolder is never called.
        return entries.size();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public final TextView code;

        public DetailViewHolder(View viewRow) {
            super(viewRow);
            this.title = viewRow.findViewById(R.id.txtTitle);
            this.code = viewRow.findViewById(R.id.txtCode);
        }
    }
}
