// Stand-in for the browser SDK class (the custom tabs client): only the members its callers use.
package o;

import android.content.ComponentName;

public abstract class b_2 {
    public final b.b_2 service;
    public final ComponentName componentName;

    public b_2(b.b_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
