// Stand-in for the ad SDK interface (a custom tabs connection callback): only the members its callers use.
package q4;

public interface k22 {
    void a(o.b_2 client);
}
