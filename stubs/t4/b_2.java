// Stand-in for the ad SDK class (a Binder proxy base): only the members its callers use.
package t4;

import android.os.IBinder;
import android.os.IInterface;

public class b_2 implements IInterface {
    private final IBinder remote;

    public b_2(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
