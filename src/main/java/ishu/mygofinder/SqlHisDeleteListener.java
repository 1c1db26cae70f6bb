package ishu.mygofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * Deletes one history row after the user confirms.
 */
class SqlHisDeleteListener implements DialogInterface.OnClickListener {

        final SqlHis history;
        final int position;

        SqlHisDeleteListener(SqlHis history,int position)
        {
            this.history=history;
            this.position=position;
        }

        public void onClick(DialogInterface dialog, int which) {
            // This assumes row id equals list position plus one, for example position 0 deletes id
            // 1.
            history.historyDb.delete(position + 1);
            // Finishing and restarting SqlHis reloads the list from the database.
            history.finish();
            Intent intent = new Intent(history, SqlHis.class);
            history.startActivity(intent);
            // Shown whether or not a row was removed.
            Toast.makeText(history.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
        }

}
