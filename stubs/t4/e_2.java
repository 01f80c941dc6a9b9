// Stand-in for the ad SDK interface (a supplier): only the members its callers use.
package t4;

public interface e_2 {
    Object a();
}
