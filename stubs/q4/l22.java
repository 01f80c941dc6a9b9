// Stand-in for the ad SDK class (the custom tabs connection): only the members its callers use.
package q4;

import java.lang.ref.WeakReference;

public class l22 extends o.d_2 {
    public final WeakReference<k22> a;

    public l22(k22 callback) {
        this.a = new WeakReference<>(callback);
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
    }
}
