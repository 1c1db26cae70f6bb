package ishu.mygofinder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location and, when location is off, asks the user to turn it on.
 */
class GpsPrompt {
        final Activity activity;
        private final LocationManager locationManager;
        private double latitude;
        private double longitude;

        GpsPrompt(Activity activity)
        {
            this.activity=activity;
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }

        /**
         * True when the GPS or network provider is on. The last fix of an enabled provider, GPS
         * first, is kept for getLatitude and getLongitude, which stay 0 while there is none.
         */
        boolean isAvailable() {
            boolean enabled = false;
            Location fix = null;
            for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
                if (locationManager.isProviderEnabled(provider)) {
                    enabled = true;
                    if (fix == null) {
                        fix = locationManager.getLastKnownLocation(provider);
                    }
                }
            }
            if (fix != null) {
                latitude = fix.getLatitude();
                longitude = fix.getLongitude();
            }
            return enabled;
        }

        double getLatitude() {
            return latitude;
        }

        double getLongitude() {
            return longitude;
        }

        /** Asks the user to open the location settings. */
        void showSettingsPrompt() {
            new AlertDialog.Builder(activity)
                    .setTitle("Location is off")
                    .setMessage("Turn on location to find places near you.")
                    .setPositiveButton("Settings", new GpsSettingsListener(this))
                    .setNegativeButton("Cancel", new GpsCancelListener(this))
                    .show();
        }
}
