// Stand-in for the browser SDK interface (the custom tabs service): only the members its callers use.
package b;

import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {
    abstract class a {
        public static int b;

        /** Proxy for a custom tabs service in another process. */
        public static final class a_2 implements b_2 {
            private final IBinder remote;

            public a_2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
