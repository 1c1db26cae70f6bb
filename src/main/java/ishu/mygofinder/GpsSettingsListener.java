/*
 * Dialog button handler that opens the system location settings. It does not dismiss the dialog
 * itself.
 */
package ishu.mygofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class GpsSettingsListener implements DialogInterface.OnClickListener {

        final GpsPrompt gpsPrompt;

        GpsSettingsListener(GpsPrompt gpsPrompt)
        {
            this.gpsPrompt=gpsPrompt;
        }

        @Override
        public void onClick(DialogInterface dialog,
                            int id) {
            //open the system location settings
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Starts through gpsPrompt.activity because a DialogInterface listener has no Context
            // of its own.
            gpsPrompt.activity.startActivity(intent);
        }

}
