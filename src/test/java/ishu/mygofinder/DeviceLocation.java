/*
 * Test helper that sets what the Robolectric location service reports, so screens that ask for the
 * device position see either a known GPS fix or location turned off.
 */
package ishu.mygofinder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/** Sets the location that the device's location service reports. */
final class DeviceLocation {

    /**
     * Only static helpers; no instances are made.
     */
    private DeviceLocation() {
    }

    /**
     * Grants fine-location permission, turns location on and stores a GPS fix with the current
     * time as the last known location, so a later getLastKnownLocation for the GPS provider
     * returns these coordinates.
     */
    static void fix(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        manager().setLocationEnabled(true);
        manager().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static void off() {
        // With location off, isProviderEnabled reports false, so screens take their location-off
        // path.
        manager().setLocationEnabled(false);
    }

    /**
     * Looks up the shadow of the application's location manager on each call, so fix and off both
     * act on the same service that the screens query.
     */
    private static org.robolectric.shadows.ShadowLocationManager manager() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }
}
