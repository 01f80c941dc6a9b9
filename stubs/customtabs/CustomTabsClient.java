// Stand-in for the browser SDK class (the custom tabs client): only the members its callers use.
package customtabs;

import android.content.ComponentName;

public abstract class CustomTabsClient {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsClient(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
