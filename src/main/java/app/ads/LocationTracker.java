/*
 * Reads the device's position once, in the constructor: it checks which of the network and GPS
 * providers are enabled, registers for updates, and copies the provider's last known location into
 * latitude and longitude. Network is tried first, and GPS only when network gave no fix. Callers
 * read canGetLocation, latitude and longitude after construction; latitude and longitude stay 0.0
 * when no fix was found. The first update callback unregisters the listener.
 */
package app.ads;

import androidx.core.content.ContextCompat;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

public class LocationTracker extends Service implements LocationListener {

    public final Context context;
    public boolean canGetLocation = false;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public double latitude;
    public double longitude;
    public LocationManager locationManager;
    public Location location;

    public LocationTracker(Context context) {
        this.context = context;
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled("gps");
            networkEnabled = locationManager.isProviderEnabled("network");
            if (gpsEnabled || networkEnabled) {
                // canGetLocation only means that a provider is enabled; it stays true even when no
                // permission is granted or no fix is found.
                canGetLocation = true;
                if (networkEnabled) {
                    // Network updates are requested only when one of the two location permissions
                    // is granted; otherwise the constructor stops here and GPS is not tried.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        // A minimum time of 0 ms and a distance of 0 m ask for every network
                        // update; registering this object is what lets onLocationChanged run
                        // later.
                        locationManager.requestLocationUpdates("network", 0, 0.0f, this);
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation("network");
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    } else {
                        return;
                    }
                }
                // GPS is the fallback: it runs when network is disabled or gave no last-known fix,
                // and only if GPS is enabled.
                if (gpsEnabled && location == null) {
                    // Updates come at most once every 60000 ms (one minute) or per 10 m of
                    // movement.
                    locationManager.requestLocationUpdates("gps", 60000, 10.0f, this);
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation("gps");
                        if (location != null) {
                            latitude = location.getLatitude();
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
     * Returns null, so this service accepts no bindings.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The first update ends the updates, and the fields keep the first fix.
     */
    public void onLocationChanged(Location newLocation) {
        locationManager.removeUpdates(this);
    }

    public void onProviderDisabled(String provider) {

    }

    public void onProviderEnabled(String provider) {

    }

    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
