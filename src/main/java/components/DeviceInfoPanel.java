/*
 * Declares an empty Callback interface, so implementing it adds no methods.
 */
package components;

/**
 * Only its Callback interface is used, by Device_info_activity.
 */
public class DeviceInfoPanel {

    public interface Callback {
    }
}
