/*
 * onCreateView reads four values from TelephonyManager and writes each into its TextView through
 * setText, which falls back to info_unknown for null or empty text. SIM state and phone type are
 * ints that pick turns into names.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import eldevex.free.numberlocator.R;

/**
 * Shows what the phone knows for caller identification: network operator, country, SIM state and
 * phone type, read from TelephonyManager (none of these needs a permission).
 */
public class CallerInfoFragment extends Fragment {

    /**
     * Implemented by the hosting activity; the fragment calls nothing on it.
     */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_caller_info, container, false);
        // Values are read once per view creation and are never refreshed while the view is shown.
        TelephonyManager telephonyManager = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        setText(view, R.id.tv_operator, telephonyManager.getNetworkOperatorName());
        // Locale.ROOT keeps the upper-casing locale-neutral, so for example "tr" becomes "TR" even
        // on a Turkish-language device.
        setText(view, R.id.tv_country, telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ROOT));
        setText(view, R.id.tv_sim_state, pick(R.array.info_sim_states, telephonyManager.getSimState()));
        setText(view, R.id.tv_phone_type, pick(R.array.info_phone_types, telephonyManager.getPhoneType()));
        return view;
    }

    /**
     * The arrays list the platform's constants in order from 0; a value past their end (a newer
     * platform's) shows as unknown.
     */
    public String pick(int arrayId, int index) {
        String[] names = getResources().getStringArray(arrayId);
        // Negative and too-large indexes both fall back: with six names, index 6 or -1 gives
        // info_unknown.
        return index >= 0 && index < names.length ? names[index] : getString(R.string.info_unknown);
    }

    /**
     * For example, an empty string from getNetworkOperatorName shows info_unknown rather than a
     * blank line.
     */
    public void setText(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(value == null || value.isEmpty() ? getString(R.string.info_unknown) : value);
    }
}
