/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import android.content.Context;

/** Makes the ad loader builder for one ad unit. */
public class jj2 {
    public final String adUnitId;

    public jj2(bj2 clientApi, Context context, String adUnitId, eb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new uj2(adUnitId);
    }
}
