package app.ads;

import androidx.core.content.ContextCompat;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Reads a location fix once, in the constructor; latitude and longitude stay 0.0 when no cached
 * fix exists.
 */
public class LocationTracker extends Service implements LocationListener {

    public final Context context;
    public boolean canGetLocation = false;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public double latitude;
    public double longitude;
    public LocationManager locationManager;
    public Location location;

    public LocationTracker(Context context2) {
        context = context2;
        try {
            LocationManager locationManager2 = (LocationManager) context2.getSystemService(Context.LOCATION_SERVICE);
            locationManager = locationManager2;
            boolean isProviderEnabled = locationManager2.isProviderEnabled("gps");
            gpsEnabled = isProviderEnabled;
            boolean isProviderEnabled2 = locationManager.isProviderEnabled("network");
            networkEnabled = isProviderEnabled2;
            // canGetLocation only means a provider is enabled, not that a fix was found.
            if (isProviderEnabled || isProviderEnabled2) {
                canGetLocation = true;
                if (isProviderEnabled2) {
                    // Network updates are requested only when one of the two location permissions
                    // yields 0; otherwise the constructor stops here and GPS is not tried.
                    if (ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        // Zero interval and zero distance ask for every network update.
                        locationManager.requestLocationUpdates("network", 0, 0.0f, this);
                        LocationManager locationManager3 = locationManager;
                        if (locationManager3 != null) {
                            Location lastKnownLocation = locationManager3.getLastKnownLocation("network");
                            location = lastKnownLocation;
                            if (lastKnownLocation != null) {
                                latitude = lastKnownLocation.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    } else {
                        return;
                    }
                }
                // GPS is used only when the network provider gave no cached fix.
                if (gpsEnabled && location == null) {
                    // GPS updates come at most every 60 seconds (60000 ms) or every 10 metres
                    // moved.
                    locationManager.requestLocationUpdates("gps", 60000, 10.0f, this);
                    LocationManager locationManager4 = locationManager;
                    if (locationManager4 != null) {
                        Location lastKnownLocation2 = locationManager4.getLastKnownLocation("gps");
                        location = lastKnownLocation2;
                        if (lastKnownLocation2 != null) {
                            latitude = lastKnownLocation2.getLatitude();
                            longitude = location.getLongitude();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The service cannot be bound.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The first update ends the updates, and the fields keep the first fix.
     */
    public void onLocationChanged(Location location2) {
        locationManager.removeUpdates(this);
    }

    public void onProviderDisabled(String str) {

    }

    public void onProviderEnabled(String str) {

    }

    public void onStatusChanged(String str, int i, Bundle bundle) {

    }
}
