/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** Ad loader builder: z1 adds a native-ad listener, N2 sets the options, w1 the ad listener, E2 builds. */
public class uj2 {
    public final String adUnitId;
    public final List<g5_2> nativeAdListeners = new ArrayList<>();
    public o2_2 options;
    public li2 adListener;
    /** Set by a test to make E2 fail as an unreachable ad service does; null builds. */
    public static RemoteException buildFailure;

    public uj2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void z1(g5_2 listener) throws RemoteException {
        nativeAdListeners.add(listener);
    }

    public void N2(o2_2 options) throws RemoteException {
        this.options = options;
    }

    public void w1(li2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public uj2 E2() throws RemoteException {
        if (buildFailure != null) {
            throw buildFailure;
        }
        return this;
    }
}
