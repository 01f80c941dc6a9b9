/*
 * Reuses the whole city screen, swapping only the layout it shows and the asset of name and code
 * lines it reads.
 */
package eldevex.free.numberlocator.AppContent.searchcountrybymap;

import eldevex.free.numberlocator.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.numberlocator.R;

/**
 * Countries with their ISD codes: the city screen over its own layout and asset.
 */
public class DialcodeCountryActivity extends DialcodeCityActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_dialcode_country;
    }

    @Override
    public String assetName() {
        // This asset is parsed by the inherited loop, so it must also hold name,code lines.
        return "country_codes.csv";
    }
}
