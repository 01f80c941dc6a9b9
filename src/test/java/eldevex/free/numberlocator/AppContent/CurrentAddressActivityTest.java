/*
 * Drives the current-address screen with Robolectric's location manager and a Geocoder shadow. A
 * test stores a last known network location and the address the Geocoder will return, then opens
 * the screen or taps refresh and reads the coordinate and address fields. Both providers are on
 * before each test, and permissions are granted or left denied through the application shadow.
 */
package eldevex.free.numberlocator.AppContent;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CurrentAddressActivityTest.GeocoderResult.class)
public class CurrentAddressActivityTest {

    /** The screen makes a new Geocoder per update, so the result is set for every instance. */
    @Implements(Geocoder.class)
    public static class GeocoderResult {
        /**
         * Static, so every new Geocoder the screen creates sees the address that reportPosition
         * set.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the maximum count and returns the prepared list as it
            // is.
            return addresses;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowLocationManager locations;

    @Before
    public void providersOn() {
        locations = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        // With both providers on, the screen's provider check passes unless a test turns one off.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    private void reportPosition(double latitude, double longitude, String line, String city) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stored as the network provider's last known location, which the test expects the screen
        // to read when it opens or refreshes.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, line);
        address.setLocality(city);
        address.setCountryName("United Kingdom");
        GeocoderResult.addresses = Collections.singletonList(address);
    }

    private static String text(CurrentAddressActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAddressOfEachReportedPosition() {
        // Permissions are granted before the screen opens, so the location is read at once without
        // a prompt.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        reportPosition(51.5007, -0.1246, "Westminster, London SW1A 0AA", "London");
        CurrentAddressActivity activity = FromHome.open(R.id.locationInfo, CurrentAddressActivity.class);
        // Coordinates must appear as plain decimal strings; for example, 51.5007 is shown
        // unchanged.
        assertEquals("51.5007", text(activity, R.id.latitude));
        assertEquals("-0.1246", text(activity, R.id.longitude));
        assertEquals("Westminster, London SW1A 0AA", text(activity, R.id.fieldAddressLine));
        assertEquals("London", text(activity, R.id.fieldCity));
        assertEquals("United Kingdom", text(activity, R.id.fieldCountry));

        // The new position and address are set before the refresh, and the checks below show the
        // screen reads both again.
        reportPosition(53.4808, -2.2426, "Albert Square, Manchester M2 5DB", "Manchester");
        activity.findViewById(R.id.iv_refresh).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("53.4808", text(activity, R.id.latitude));
        assertEquals("Albert Square, Manchester M2 5DB", text(activity, R.id.fieldAddressLine));
        assertEquals("Manchester", text(activity, R.id.fieldCity));

        // After the refresh the screen still listens for updates, and a single simulated update,
        // even a blank location, must make it remove every listener.
        assertFalse(locations.getLocationUpdateListeners().isEmpty());
        locations.simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        shadowOf(getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void asksForPermissionThenOffersSettingsWhenAProviderIsOff() {
        // No permissions are granted, so setup triggers the permission request.
        ActivityController<CurrentAddressActivity> controller =
                Robolectric.buildActivity(CurrentAddressActivity.class, FromHome.click(R.id.locationInfo)).setup();
        CurrentAddressActivity activity = controller.get();
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, prompt.requestedPermissions);
        controller.pause().resume(); // back from the prompt, denied
        // No second request after a denial: the last request is still the first one.
        assertSame(prompt, shadowOf(activity).getLastRequestedPermission());

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // With permission granted but the network provider off, refresh must show a dialog instead
        // of a location.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        activity.findViewById(R.id.iv_refresh).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The latitude field stays empty while a provider is off.
        assertEquals("", text(activity, R.id.latitude));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button must open the system location source settings.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
