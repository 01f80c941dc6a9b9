/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** Ad loader builder: it collects the native-ad listeners, the options and the ad listener for one ad unit. */
public class AdLoaderBuilder {
    public final String adUnitId;
    public final List<NativeAdLoadedListenerWrapper> nativeAdListeners = new ArrayList<>();
    public NativeAdOptionsParcel options;
    public AdListenerWrapper adListener;
    /** Set by a test to make build fail as an unreachable ad service does; null builds. */
    public static RemoteException buildFailure;

    public AdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeAdListeners.add(listener);
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoaderBuilder build() throws RemoteException {
        if (buildFailure != null) {
            throw buildFailure;
        }
        return this;
    }
}
