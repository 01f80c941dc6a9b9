/*
 * Declares an empty Listener interface, so implementing it adds no methods.
 */
package components;

/**
 * Only its Listener interface is used, by Device_info_activity.
 */
public class DeviceInfoDetails {

    public interface Listener {
    }
}
