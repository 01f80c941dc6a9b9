// Stand-in for the ad SDK interface (a supplier): only the members its callers use.
package adsinternal;

public interface Supplier {
    Object get();
}
