/*
 * Inflates fragment_bank and fills its ListView with one simple_list_item_1 row per string of
 * bank_services, in array order. No click listener is set, so the rows only display.
 */
package app.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import eldevex.free.numberlocator.R;

/**
 * Lists the banks with their balance-enquiry numbers from the bank_services array.
 */
public class BankFragment extends Fragment {

    /**
     * Implemented by the hosting activity.
     */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank, container, false);
        ListView list = view.findViewById(R.id.bank_list);
        // The inflater's context builds the rows, and ArrayAdapter puts each string's text into
        // the layout's single TextView.
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.bank_services)));
        return view;
    }
}
