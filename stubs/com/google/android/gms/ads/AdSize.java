// Stand-in for the ad SDK class (an ad size): only the members its callers use.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;
    /** The size as text, "WIDTHxHEIGHT". */
    public final String sizeString;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.sizeString = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
