// Stand-in for the ad SDK class: only the members its callers use.
package csi;

public class CsiParam {
    public final String name;
    public final long defaultValue;

    public CsiParam(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
