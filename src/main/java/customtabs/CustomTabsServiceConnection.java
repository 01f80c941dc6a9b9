/*
 * Turns the binder received when a Custom Tabs service binds into a CustomTabsClient and hands
 * that client to the callback held by the connection. onServiceConnected is final, so subclasses
 * cannot change this path. It casts this to CustomTabsConnection, so every instance must be of
 * that type. onServiceDisconnected is left to the subclass.
 */
package customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import adsinternal.CustomTabsConnectionCallback;
import adsinternal.CustomTabsConnection;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    ICustomTabsService customTabsService;
    // A null binder gives a null service, and the client is still built and delivered.
    if (service == null) {
      customTabsService = null;
    } else {
      // The descriptor string has to equal the one the service's binder registers, or no local
      // object is found.
      IInterface localInterface = service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
      // A binder from this same process hands back its own object, which is used as is; any other
      // binder gets wrapped in a proxy.
      customTabsService = localInterface != null && localInterface instanceof ICustomTabsService
          ? (ICustomTabsService) localInterface
          : new ICustomTabsService.Stub.Proxy(service);
    }
    // The client is created through an anonymous subclass with an empty body, and it keeps the
    // component name of the bound service.
    CustomTabsClient client = new CustomTabsClient(customTabsService, name) {
    };

    // the only subclass keeps its callback behind a weak reference
    CustomTabsConnectionCallback callback = ((CustomTabsConnection) this).callback.get();
    // When the weak reference has been cleared, the new client is simply dropped and nobody is
    // notified.
    if (callback != null) {
      callback.onConnected(client);
    }

  }
}
