/*
 * Dialog button handler that only cancels the dialog, closing the prompt without opening any
 * settings screen.
 */
package ishu.mygofinder;

import android.content.DialogInterface;

class GpsCancelListener implements DialogInterface.OnClickListener {
        final GpsPrompt gpsPrompt;
        GpsCancelListener(GpsPrompt gpsPrompt)
        {
            this.gpsPrompt=gpsPrompt;
        }

        @Override
        public void onClick(DialogInterface dialog,
                            int id) {
            //cancel the dialog
            dialog.cancel();
        }

}
