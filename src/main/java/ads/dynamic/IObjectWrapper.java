/*
 * Binder interface whose Stub turns an IBinder into an IObjectWrapper. asInterface prefers an
 * object living in the same process and otherwise wraps the binder in a Proxy. Stub and Proxy hand
 * the same descriptor to BaseStub and BaseProxy.
 */
package ads.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import adsinternal.BaseProxy;
import adsinternal.BaseStub;

public interface IObjectWrapper extends IInterface
{
    class Stub extends BaseStub implements IObjectWrapper
    
    {

        /**
         * Null binder gives null. A local object implementing this interface is returned directly;
         * anything else gets wrapped in a proxy.
         */
        public static IObjectWrapper asInterface(IBinder binder)
        {
            if(binder == null)
            {
                return null;
            }
            // queryLocalInterface yields the object only when it lives in this process under that
            // descriptor. Otherwise it returns null, which fails the instanceof check below and
            // leads to a Proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if(localInterface instanceof IObjectWrapper)
            {
                return (IObjectWrapper)localInterface;
            } else
            {
                return new Proxy(binder);
            }
        }
        public static final class Proxy extends BaseProxy
        implements IObjectWrapper
    {

        public Proxy(IBinder remote)
        {
            // Proxy, stub and the lookup above all use the same descriptor string, so both ends of
            // the binder agree.
            super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
        public Stub()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }

}
