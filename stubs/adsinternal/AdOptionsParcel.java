// Stand-in for the ad SDK class: only the members its callers use.
package adsinternal;

public class AdOptionsParcel {
    public boolean startMuted;
    public boolean requestCustomClickHandling;
    public boolean returnUrlsForAssets;
}
