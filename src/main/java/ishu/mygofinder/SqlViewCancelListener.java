/*
 * Dialog button handler that cancels the dialog and leaves the favourite rows untouched.
 */
package ishu.mygofinder;

import android.content.DialogInterface;

class SqlViewCancelListener implements DialogInterface.OnClickListener {


        final SqlView view;
        SqlViewCancelListener(SqlView view)
        {
            this.view=view;
        }
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
}
