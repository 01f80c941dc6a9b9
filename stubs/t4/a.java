// Stand-in for the ad SDK class (a Binder stub base): only the members its callers use.
package t4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class a extends Binder implements IInterface {
    public a(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
