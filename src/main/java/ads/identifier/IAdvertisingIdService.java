/*
 * Binder interface for reading the advertising ID and for reading or setting the limit-ad-tracking
 * flag; every call can throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException;

    String getId() throws RemoteException;
}
