/*
 * Cancel callback that does nothing, so cancelling only closes the dialog.
 */
package ishu.mygofinder;

import android.content.DialogInterface;

class StartCancelListener implements DialogInterface.OnCancelListener {

        final Start start;
        StartCancelListener(Start start)
        {
            this.start=start;
        }

        public void onCancel(DialogInterface arg0) {}

}
