package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import q4.k22;
import q4.l22;

public abstract class d_2 implements ServiceConnection {

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    int stubField = b.b_2.a.b;
    b.b_2 customTabsService;
    // A null binder gives a null service, and the session is still built and delivered.
    if (service == null) {
      customTabsService = null;
    } else {
      IInterface localInterface = service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
      // A binder from this same process hands back its own object, which is used as is; any other
      // binder gets wrapped in a proxy.
      customTabsService = localInterface != null && localInterface instanceof b.b_2
          ? (b.b_2) localInterface
          : new b.b_2.a.a_2(service);
    }
    b_2 session = new b_2(customTabsService, name) {
    };

    // the only subclass keeps its callback behind a weak reference
    k22 callback = ((l22) this).a.get();
    if (callback != null) {
      callback.a(session);
    }

  }
}
