/*
 * Dialog button handler that cancels the dialog and leaves the history rows as they are.
 */
package ishu.mygofinder;

import android.content.DialogInterface;

class SqlHisCancelListener implements DialogInterface.OnClickListener {


        final SqlHis history;
        SqlHisCancelListener(SqlHis history)
        {
            this.history=history;
        }
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
}
