/*
 * Shows operators as rows, each with an icon, a name and a click target that opens the detail
 * screen. The icon is taken from SimaActivity.operatorImages at the same position as the name in
 * the operators list, so that array needs at least as many entries as the list. The callback
 * passed to the constructor is not stored.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.numberlocator.AppContent.SimaActivity;
import eldevex.free.numberlocator.R;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;

    public Activity activity;

    public List<Operator> operators = new ArrayList<>();

    public OperatorAdapter(Activity activity, OperatorCallback callback, List<Operator> operators) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The list is kept by reference, so later changes to it show only after the adapter is
        // notified.
        this.operators = operators;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        return new OperatorViewHolder(inflater.inflate(R.layout.row_operator, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((OperatorViewHolder) holder).icon.setImageResource(SimaActivity.operatorImages[position]);

        ((OperatorViewHolder) holder).title.setText(operators.get(position).name);

        ((OperatorViewHolder) holder).layout.setOnClickListener(new OperatorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count comes from the list alone; operatorImages is never consulted here.
        return this.operators.size();
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {
        
        public final ImageView icon;
        public final LinearLayout layout;
        
        public final TextView title;

        public OperatorViewHolder(View viewRow) {
            super(viewRow);
            // The ids layoutMain, txtName and iv_img must exist in row_operator, or these fields
            // are null and binding throws.
            this.layout = viewRow.findViewById(R.id.layoutMain);

            this.title = viewRow.findViewById(R.id.txtName);

            this.icon = viewRow.findViewById(R.id.iv_img);
        }
    }

    public interface OperatorCallback {
    }
}
