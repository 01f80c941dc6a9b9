package o4;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface
{
    class a_2 extends t4.a implements a
    
    {

        /**
         * Null binder gives null. A local object implementing this interface is returned directly;
         * anything else gets wrapped in a proxy.
         */
        public static a N0(IBinder binder)
        {
            if(binder == null)
            {
                return null;
            }
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if(iinterface instanceof a)
            {
                return (a)iinterface;
            } else
            {
                return new a_3(binder);
            }
        }
        public static final class a_3 extends t4.b_2
        implements a
    {

        public a_3(IBinder ibinder)
        {
            // Proxy, stub and the lookup above all use the same descriptor string, so both ends of
            // the binder agree.
            super(ibinder, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
        public a_2()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }

}
