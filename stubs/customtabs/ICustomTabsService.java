// Stand-in for the browser SDK interface (the custom tabs service): only the members its callers use.
package customtabs;

import android.os.IBinder;
import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
    abstract class Stub {
        /** Proxy for a custom tabs service in another process. */
        public static final class Proxy implements ICustomTabsService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
