/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

/** Ad event listener under its obfuscated names: F loaded, u failed, H opened, n closed, y left the app. */
public abstract class c_2 {
    public void F() {
    }

    public void u(int errorCode) {
    }

    public void H() {
    }

    public void n() {
    }

    public void y() {
    }
}
