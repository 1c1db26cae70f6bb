/*
 * Confirm handler for deleting one history entry. It deletes the row through history.historyDb,
 * replaces SqlHis with a freshly started one, and shows a toast.
 */
package ishu.mygofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class SqlHisDeleteListener implements DialogInterface.OnClickListener {

        final SqlHis history;
        /**
         * The index into history.ids. Long.parseLong throws NumberFormatException if that entry is
         * not numeric.
         */
        final int position;

        SqlHisDeleteListener(SqlHis history,int position)
        {
            this.history=history;
            this.position=position;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Deletes the row by its own id, read in showHistory.
            history.historyDb.delete(Long.parseLong(history.ids.get(position)));
            // Finishing first and then starting a new SqlHis replaces this screen instead of
            // stacking a second copy on top of it.
            history.finish();
            Intent intent = new Intent(history, SqlHis.class);
            history.startActivity(intent);
            Toast.makeText(history.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
        }

}
