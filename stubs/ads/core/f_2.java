// Stand-in for the ad SDK class (an ad size): only the members its callers use.
package ads.core;

public final class f_2 {
    private final int width;
    private final int height;
    /** The size as text, "WIDTHxHEIGHT". */
    public final String c;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.c = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).width == width && ((f_2) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
