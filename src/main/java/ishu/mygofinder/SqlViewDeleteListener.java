/*
 * Confirm handler for deleting one favourite. It removes the row through sqlView.favouritesDb,
 * restarts SqlView in place of the current one, and shows a toast.
 */
package ishu.mygofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class SqlViewDeleteListener implements DialogInterface.OnClickListener {

        final SqlView sqlView;
        /**
         * The index into sqlView.ids. A non-numeric entry makes Long.parseLong throw.
         */
        final int position;

        SqlViewDeleteListener(SqlView sqlView,int position)
        {
            this.sqlView=sqlView;
            this.position=position;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Deletes the row by its own id, read in showHistory.
            sqlView.favouritesDb.delete(Long.parseLong(sqlView.ids.get(position)));
            // Calls finish before starting the new SqlView, so only one copy of the list screen
            // remains.
            sqlView.finish();
            Intent intent = new Intent(sqlView, SqlView.class);
            sqlView.startActivity(intent);
            Toast.makeText(sqlView.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
        }

}
