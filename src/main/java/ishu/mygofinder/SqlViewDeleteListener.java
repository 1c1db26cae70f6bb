package ishu.mygofinder;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class SqlViewDeleteListener implements DialogInterface.OnClickListener {

        final SqlView view;
        final int position;

        SqlViewDeleteListener(SqlView view,int position)
        {
            this.view=view;
            this.position=position;
        }

        public void onClick(DialogInterface dialog, int which) {
            // Deletes the row by its own id, read in showHistory.
            view.historyDb.delete(Long.parseLong(view.ids.get(position)));
            // Restarting SqlView reloads the list after the delete.
            view.finish();
            Intent intent = new Intent(view, SqlView.class);
            view.startActivity(intent);
            // Shown regardless of delete's result.
            Toast.makeText(view.getApplicationContext(), "Yes", Toast.LENGTH_LONG).show();
        }

}
